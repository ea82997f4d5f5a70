/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. Written from the app's callers (wallpaper/FullScreenVideoView, LockScreenActivity); playback is handed to android.media.MediaPlayer.
 * A media player behind the video view.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

public interface IPlayerManager {
    interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    /** Opens url (a path or a URI) and prepares it asynchronously; Listener.onPrepared follows. */
    void initVideoPlayer(Context context, String url, boolean looping, Listener listener);

    void setDisplay(Surface surface);

    void setLooping(boolean looping);

    void setNeedMute(boolean needMute);

    void start();

    void pause();

    boolean isPlaying();

    void release();
}
