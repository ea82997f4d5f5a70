/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. Written from the app's callers (wallpaper/FullScreenVideoView, LockScreenActivity); playback is handed to android.media.MediaPlayer.
 * The one playback at a time: its player (made by PlayerFactory), the surface it draws on, and the
 * pause/resume/release that activities call from their lifecycle.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.Surface;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IPlayerManager player;
    private Surface surface;
    private IPlayerManager.Listener viewListener;
    private boolean pausedByLifecycle;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The current player, or null before playback starts / after release. */
    public IPlayerManager getPlayer() {
        return player;
    }

    /** Starts a new playback of url, replacing any other; viewListener hears prepared (after start), completion, errors and size. */
    public void prepare(Context context, String url, boolean looping, IPlayerManager.Listener viewListener) {
        releasePlayer();
        this.viewListener = viewListener;
        final IPlayerManager p = PlayerFactory.getPlayManager();
        player = p;
        p.initVideoPlayer(context, url, looping, new IPlayerManager.Listener() {
            @Override public void onPrepared() {
                if (player != p) return;
                if (surface != null) p.setDisplay(surface);
                p.start();
                if (GSYVideoManager.this.viewListener != null) GSYVideoManager.this.viewListener.onPrepared();
            }

            @Override public void onCompletion() {
                if (player == p && GSYVideoManager.this.viewListener != null) GSYVideoManager.this.viewListener.onCompletion();
            }

            @Override public void onError(int what, int extra) {
                if (player == p && GSYVideoManager.this.viewListener != null) GSYVideoManager.this.viewListener.onError(what, extra);
            }

            @Override public void onVideoSizeChanged(int width, int height) {
                if (player == p && GSYVideoManager.this.viewListener != null) GSYVideoManager.this.viewListener.onVideoSizeChanged(width, height);
            }
        });
        if (player == p && surface != null) p.setDisplay(surface);
    }

    /** The surface frames go to (null when it is gone). */
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (player != null) player.setDisplay(surface);
    }

    public boolean pausePlayback() {
        if (player == null || !player.isPlaying()) return false;
        player.pause();
        return true;
    }

    public boolean resumePlayback() {
        if (player == null || player.isPlaying()) return false;
        player.start();
        return true;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        viewListener = null;
        pausedByLifecycle = false;
    }

    /** Pauses the playback (activity paused). */
    public static void onPause() {
        GSYVideoManager m = INSTANCE;
        if (m.pausePlayback()) m.pausedByLifecycle = true;
    }

    /** Resumes a playback that onPause paused. */
    public static void onResume() {
        GSYVideoManager m = INSTANCE;
        if (m.pausedByLifecycle) {
            m.pausedByLifecycle = false;
            m.resumePlayback();
        }
    }

    /** Stops and releases the playback. */
    public static void releaseAllVideos() {
        INSTANCE.releasePlayer();
    }
}
