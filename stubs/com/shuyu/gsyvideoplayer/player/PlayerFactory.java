/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. Written from the app's callers (wallpaper/FullScreenVideoView, LockScreenActivity); playback is handed to android.media.MediaPlayer.
 * Which IPlayerManager class the next playback uses.
 */
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = IjkPlayerManager.class;

    private PlayerFactory() {
    }

    public static synchronized void setPlayManager(Class<? extends IPlayerManager> managerClass) {
        playManager = managerClass;
    }

    public static synchronized IPlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + playManager.getName(), e);
        }
    }
}
