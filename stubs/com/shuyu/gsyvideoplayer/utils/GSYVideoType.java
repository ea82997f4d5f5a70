/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. Written from the app's callers (wallpaper/FullScreenVideoView, LockScreenActivity); playback is handed to android.media.MediaPlayer.
 * Global render and show settings. Only TextureView rendering exists here. Show types: SHOW_FIT
 * (default, whole frame visible), SHOW_FILL_CROP (4: frame covers the view, keeping its aspect,
 * edges cropped); any other value stretches the frame to the view.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SHOW_FIT = 0;
    public static final int SHOW_FILL_CROP = 4;

    private static int renderType = TEXTURE;
    private static int showType = SHOW_FIT;

    private GSYVideoType() {
    }

    public static int getRenderType() { return renderType; }

    public static int getShowType() { return showType; }

    public static void setShowType(int type) { showType = type; }
}
