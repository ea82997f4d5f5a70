/*
 * Builds a widget's RemoteViews: it chooses a container layout, appends background and border
 * child views to its widget_container, attaches a click action and pushes the result to
 * AppWidgetManager. containViews is the shared state. setContainerView and setContainerView2
 * replace it and drop anything added before, so one of them runs first, then setBg, setBorder and
 * an intent setter, and updateWidget last. The container and intent methods are open for
 * subclasses to override.
 */
package com.drarario.apu.mobile.component.manager

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.FileProvider
import com.drarario.apu.mobile.MainActivity
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.provider.LittleAppWidgetProvider
import com.drarario.apu.mobile.utils.FileManager
import com.drarario.apu.mobile.utils.Rom
import tech.noxasch.app_widget.AppWidgetPlugin
import java.io.File

open class CompLayoutManager constructor(
    val context: Context?, val mode: Int) {

    companion object{
        const val TAG = "CompLayoutManager"
        //用宽高中较小的值确定layout id
        val LayoutMap = hashMapOf(
            0 to R.layout.layout_contain_default,
            128 to R.layout.layout_contain_128,
            154 to R.layout.layout_contain_2x2_desk,
        )
    }


    /**
     * Starts as the default container with widget_container emptied, so children added later are
     * its only content. Context must be non-null at construction.
     */
    var containViews:RemoteViews =  RemoteViews(context!!.packageName, R.layout.layout_contain_default).apply {
        removeAllViews(R.id.widget_container)
    }


    open fun setContainerView(size: Pair<Int, Int>){
        // Example: (150, 200) gives minSide 150, and the sorted keys 0, 128, 154 yield 154, the
        // 2x2 desk layout. (100, 300) yields 128. (200, 200) exceeds every key and falls back to
        // 0, the default layout, as does any size with a side of 0 or less.
        val minSide = if (size.first <= size.second) {
            size.first
        }else {
            size.second
        }
        val layoutKey = if (minSide > 0) {
            // Key 0 never matches a positive minSide, so it is reached only through the fallback.
            LayoutMap.keys.toList().sorted().firstOrNull() { minSide <= it } ?: 0
        } else {
            0
        }
        val layoutId = LayoutMap[layoutKey]
        if (layoutId == null){
            Log.e(TAG, "setContainerView: contain layout id get fail")
        }else{
            containViews =  RemoteViews(context!!.packageName, layoutId).apply {
                removeAllViews(R.id.widget_container)
            }
        }
    }

    fun setContainerView2(): RemoteViews {
        // Mode picks the container directly: 1 gives the 2x2, 2 the 2x4, and 3 the 4x4 unless
        // Rom.isVivo is true. That case and any other mode use the default desk layout.
        val layoutId = when(mode) {
            1 -> R.layout.layout_contain_2x2_desk
            2 -> R.layout.layout_contain_2x4_desk
            3 -> {
                if (Rom.isVivo) {
                    R.layout.layout_contain_default_desk
                } else {
                    R.layout.layout_contain_4x4_desk
                }
            }
            else -> R.layout.layout_contain_default_desk
        }
        containViews =  RemoteViews(context!!.packageName, layoutId).apply {
            removeAllViews(R.id.widget_container)
        }
        // Returns the same object stored in containViews, so later setters still change what the
        // caller holds.
        return containViews
    }


    //背景
    fun setBg(bgColorIndex: Int, resourceId: Int?, bgImg: String = "") {
        // Each call inflates a new background view and appends it, so repeated calls stack several
        // backgrounds. The image follows the same three cases as CompLayoutImpl.setBg.
        val views = RemoteViews(context!!.packageName, R.layout.layout_widget_bg)

        if (bgColorIndex == 0 && bgImg.isNotEmpty()) {
            views.setImageViewUri(R.id.container_bg_image, getImageUri(context,bgImg))
        } else if (bgColorIndex == 1 && resourceId != null) {
            views.setImageViewResource(R.id.container_bg_image, resourceId)
        } else {
            views.setImageViewResource(R.id.container_bg_image, ResManager.bgDrawables[bgColorIndex])
        }
        containViews.addView(R.id.widget_container, views)
    }


    fun setBorder(borderIndex: Int, borderImg: String = "") {
        // Each call appends a new border view, chosen with the same index rules as
        // CompLayoutImpl.setBorder.
        val views = RemoteViews(context!!.packageName, R.layout.layout_widget_border)

        if (borderIndex == 0 && borderImg.isNotEmpty()) {
            views.setViewVisibility(R.id.border_image, android.view.View.VISIBLE)
            views.setImageViewUri(R.id.border_image, getImageUri(context,borderImg))
        } else if (borderIndex == 1) {
            views.setViewVisibility(R.id.border_image, View.GONE)
        } else {
            views.setViewVisibility(R.id.border_image, android.view.View.VISIBLE)
            views.setImageViewResource(R.id.border_image, ResManager.borderDrawables[borderIndex])
        }
        containViews.addView(R.id.widget_container, views)
    }

    private fun isAndroidS():Boolean{
        return Build.VERSION.SDK_INT >= 31
    }

    private fun getImageUri(context: Context?, path: String): Uri {

        val authority = context?.packageName + ".fileprovider"
        // Only the file name of path is used inside the cache directory. Launcher read access is
        // then granted because the launcher draws these views.
        val imageUri = FileProvider.getUriForFile(context!!,
            authority, File(context.cacheDir,
                FileManager.getFileNameFromPath(path)))
        grantUriAccessToWidget(context, imageUri)
        return imageUri
    }

    /**
     * Puts the constructor's mode into the extras. Using widgetId as the request code gives one
     * PendingIntent per widget, and FLAG_UPDATE_CURRENT refreshes its extras.
     */
    open fun setOnClickIntent(widgetId: Int, type: String) {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = AppWidgetPlugin.CLICK_WIDGET_ACTION
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.putExtra("mode", mode)
        intent.putExtra("type", type)
        val pendingIntent =
            PendingIntent.getActivity(context, widgetId,intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        containViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent)
    }


    fun updateWidget(widgetId: Int, appWidgetManager: AppWidgetManager) {
        // Sends the whole containViews tree, which replaces what the host shows for widgetId, so
        // call it after all setters.
        appWidgetManager.updateAppWidget(widgetId, containViews)
    }



    // 授予所有桌面应用读取该图片Uri的权限
    private fun grantUriAccessToWidget(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // Every package with a home activity gets read access to the URI. If no home app resolves,
        // none is granted.
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * Sends a broadcast to LittleAppWidgetProvider instead of opening MainActivity. It sets the
     * same click target as setOnClickIntent, so whichever runs last decides what a tap does.
     */
    open fun setOnUpdateIntent(widgetId: Int, type: String) {
        val intent = Intent(context, LittleAppWidgetProvider::class.java)
        // 当Widget被点击时，会发送这个广播
        intent.action = "com.drarario.apu.VIEW_CLICK_ACTION"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.putExtra("mode", mode)
        intent.putExtra("type", type)
        val pendingIntent =  PendingIntent.getBroadcast(context, widgetId,intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
        containViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent);
    }


}
