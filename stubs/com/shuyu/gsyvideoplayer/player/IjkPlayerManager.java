/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. Written from the app's callers (wallpaper/FullScreenVideoView, LockScreenActivity); playback is handed to android.media.MediaPlayer.
 * The IJK native player does not exist here: this manager plays through android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

/**
 * Wraps one android.media.MediaPlayer, made anew by each initVideoPlayer, and forwards its
 * callbacks to the given Listener; other calls do nothing until a player exists.
 */
public class IjkPlayerManager implements IPlayerManager {
    private MediaPlayer player;
    private boolean needMute;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, Listener listener) {
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> listener.onPrepared());
        mp.setOnCompletionListener(p -> listener.onCompletion());
        mp.setOnErrorListener((p, what, extra) -> {
            listener.onError(what, extra);
            // Returning true marks the error handled, so MediaPlayer does not also call
            // onCompletion.
            return true;
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> listener.onVideoSizeChanged(w, h));
        try {
            // Strings with a scheme go through Uri; others are opened as file paths.
            if (url.contains("://")) mp.setDataSource(context, Uri.parse(url));
            else mp.setDataSource(url);
            mp.setLooping(looping);
            applyVolume();
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e("IjkPlayerManager", "cannot open " + url, e);
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override public void setDisplay(Surface surface) {
        if (player != null) player.setSurface(surface);
    }

    @Override public void setLooping(boolean looping) {
        if (player != null) player.setLooping(looping);
    }

    @Override public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyVolume();
    }

    private void applyVolume() {
        float v = needMute ? 0f : 1f;
        if (player != null) player.setVolume(v, v);
    }

    @Override public void start() {
        if (player != null) player.start();
    }

    @Override public void pause() {
        if (player != null) player.pause();
    }

    @Override public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
