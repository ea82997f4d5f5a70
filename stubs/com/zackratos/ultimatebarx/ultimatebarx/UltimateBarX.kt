/*
 * Stand-in for UltimateBarX (com.zackratos.ultimatebarx), which no registry here serves. Written from the app's callers (wallpaper/BaseActivity, LockScreenActivity).
 * statusBar { } and navigationBar { } on an Activity: the block fills a BarConfig, which is then
 * applied to the window for real (bar color, decor fitting system windows, light-bar appearance).
 */
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.statusBar(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    config.color?.let { window.statusBarColor = it }
    applyFit(config.fitWindow)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = config.light
}

fun Activity.navigationBar(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    config.color?.let { window.navigationBarColor = it }
    applyFit(config.fitWindow)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = config.light
}

/** Content clear of the system bars (true) or drawn behind them (false). */
private fun Activity.applyFit(fitWindow: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, fitWindow)
    window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = fitWindow
}
