/*
 * Stand-in for UltimateBarX (com.zackratos.ultimatebarx), which no registry here serves. Written from the app's callers (wallpaper/BaseActivity, LockScreenActivity).
 * The settings of one system bar, set inside statusBar { } / navigationBar { }: a Java class with
 * get/set pairs so that both setFitWindow(false) and fitWindow = false compile.
 * fitWindow: the content is laid out clear of the bar (true, the default) or drawn behind it.
 * light: the bar has a light background, so its icons are drawn dark.
 * transparent(): the bar's background color becomes transparent.
 */
package com.zackratos.ultimatebarx.ultimatebarx;

import android.graphics.Color;

public class BarConfig {
    private boolean fitWindow = true;
    private boolean light = false;
    private Integer color = null; // null: leave the window's color as it is

    public boolean getFitWindow() { return fitWindow; }

    public void setFitWindow(boolean fitWindow) { this.fitWindow = fitWindow; }

    public boolean getLight() { return light; }

    public void setLight(boolean light) { this.light = light; }

    public void transparent() { color = Color.TRANSPARENT; }

    /** The background color to set, or null to keep the current one. */
    public Integer getColor() { return color; }
}
