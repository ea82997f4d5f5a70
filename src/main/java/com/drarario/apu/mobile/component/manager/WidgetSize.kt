package com.drarario.apu.mobile.component.manager

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration

class WidgetSize(private val context:Context) {
    private val appWidgetManager = AppWidgetManager.getInstance(context);


    /**
     * Reads the provider's declared minimum size, not the size the host placed, so it is the same
     * for every instance and ignores orientation.
     */
    fun getWidgetsSize2(widgetId: Int): Pair<Int, Int> {
        val width = appWidgetManager.getAppWidgetInfo(widgetId).minWidth
        val height = appWidgetManager.getAppWidgetInfo(widgetId).minHeight
        return Pair(width,height)
    }

    /**
     * The result is in dp, as reported by the host in the widget's options.
     */
    fun getWidgetsSize(widgetId: Int): Pair<Int, Int> {

        val screenOrientation = context.resources.configuration.orientation
        val isPortrait = screenOrientation == Configuration.ORIENTATION_PORTRAIT
        val width = getWidgetWidth(isPortrait,widgetId)
        val height = getWidgetHeight(isPortrait,widgetId)

        return Pair(width,height)
    }

    /**
     * Method to access the widget width from AppWidgetManager based on orientation
     *
     * @param isPortrait true if device is in portrait mode, false if device is in landscape orientation.
     * @return widget width in dp
     */
    private fun getWidgetWidth(isPortrait: Boolean,widgetId: Int): Int {
        // Portrait widens the cell grid least, so portrait width is the minimum and landscape
        // width is the maximum.
        return if (isPortrait) {
            getWidgetSizeInDp(widgetId,AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        } else {
            getWidgetSizeInDp(widgetId,AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        }
    }

    /**
     * Method to access widget height from AppWidgetManager based on orientation
     *
     * @param isPortrait true if device is in portrait mode, false if device is in landscape orientation.
     * @return widget height in dp
     */
    private fun getWidgetHeight(isPortrait: Boolean,widgetId: Int): Int {
        // Heights are the reverse of widths: portrait gives the maximum height, landscape the
        // minimum.
        return if (isPortrait) {
            getWidgetSizeInDp(widgetId,AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        } else {
            getWidgetSizeInDp(widgetId,AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        }
    }

    /**
     * Accesses and returns the widget sizes from App Widget Manager in dp.
     *
     * @param key key to access values based on orientation
     * @return widget size in dp
     */
    private fun getWidgetSizeInDp(widgetId: Int,key: String): Int {
        // Returns 0 when the host has not yet reported this key, so callers must treat 0 as "size
        // unknown".
        return appWidgetManager.getAppWidgetOptions(widgetId).getInt(key, 0)
    }

    private fun getCellSize() {
        val packageManager = context.applicationContext.packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val info1 = info?.activityInfo
        val size = IntArray(2)
        Math.ceil(size[0].toDouble() / (info1?.windowLayout?.minWidth as Double))
        Math.ceil(size[1].toDouble() / (info1?.windowLayout?.minHeight as Double))
    }
}
