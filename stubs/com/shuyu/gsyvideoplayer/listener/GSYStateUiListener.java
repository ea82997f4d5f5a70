/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. Written from the app's callers (wallpaper/FullScreenVideoView, LockScreenActivity); playback is handed to android.media.MediaPlayer.
 * Told each state the player view enters (StandardGSYVideoPlayer.CURRENT_STATE_*).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
