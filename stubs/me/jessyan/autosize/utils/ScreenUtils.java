/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves. Screen facts
 * read from the system resources.
 */
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The status bar height in pixels (system dimen status_bar_height), 0 if the system has none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
