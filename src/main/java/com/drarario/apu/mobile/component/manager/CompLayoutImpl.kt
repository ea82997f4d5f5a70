/*
 * Applies colours, images, text sizes, visibility and a click action to one RemoteViews tree that
 * the caller passes in, keeps and later pushes to the widget host. The constructor turns the
 * optional size into a square. On API 31 and above with mode 1, the background and border image
 * views are resized to that square before their image is chosen. Image paths become FileProvider
 * URIs in the app cache, and every home-screen app gets read access to them, because the launcher
 * draws these views. The hour, time and AM/PM methods share the format value to decide which view
 * of each pair is shown.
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
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.FileProvider
import com.drarario.apu.mobile.MainActivity
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.utils.FileManager
import tech.noxasch.app_widget.AppWidgetPlugin
import java.io.File

/**
 * The constructor's size is read only in init, and the size property stays null unless a positive
 * width was given.
 */
class CompLayoutImpl(
    private var context: Context?,
    private var views: RemoteViews,
    private var mode:Int,
    size: SizeF? = null) {

    private fun isAndroidS():Boolean{
        return Build.VERSION.SDK_INT >= 31
    }

    /**
     * Square size in dp, or null. Every resize step below is skipped while it is null.
     */
    var size: SizeF? = null

    companion object{
        const val TAG = "CompLayoutImpl"

        @JvmField
        val BgId = R.id.container_bg_image
        @JvmField
        val BorderId = R.id.border_image

        @JvmField
        val HourIconId = R.id.time_hour_icon
        @JvmField
        val MinuteIconId = R.id.time_minute_icon

        @JvmField
        val HourId = R.id.hourText
        @JvmField
        val HourId2 = R.id.hourText2
        @JvmField
        val MinuteId = R.id.minuteText
        @JvmField
        val DateTextId = R.id.dateText
        @JvmField
        val WeekTextId = R.id.weekText

        @JvmField
        val TimeTextId = R.id.timeText
        @JvmField
        val TimeTextId2 = R.id.timeText2
        @JvmField
        val AmTextId = R.id.am_text

        /**
         * Each of the keys 1, 2 and 3 maps to the same 2x2 container layout.
         */
        val DefaultLayoutId = hashMapOf(
            1 to R.layout.layout_contain_2x2_desk,
            2 to R.layout.layout_contain_2x2_desk,
            3 to R.layout.layout_contain_2x2_desk,
        )
    }

    init {
        // 取宽高中较小的值，得到正方形尺寸
        if ((size != null) && size.width > 0) {
            // Example: a 160x120 size gives side 120 and a 120x120 square. Equal sides take the
            // height, which is the same value.
            val side = if (size.width < size.height) size.width else size.height
            this.size = SizeF(side, side)
        }
    }

    //背景
    fun setBg(bgColorIndex: Int, resourceId: Int?, bgImg: String = "") {

        // RemoteViews has setViewLayoutWidth and setViewLayoutHeight only from API 31, hence the
        // version check. Other modes keep the dimensions set in the layout.
        if (isAndroidS() && (size != null && mode==1)) {
            Log.i(TAG, "setBgDrawable: width=${size!!.width};height=${size!!.height}")
            views.setViewLayoutWidth(BgId, size!!.width, TypedValue.COMPLEX_UNIT_DIP)
            views.setViewLayoutHeight(BgId, size!!.height, TypedValue.COMPLEX_UNIT_DIP)
        }
        // Index 0 with a path uses the user image, and index 1 with a resource id uses that
        // resource. Every other case, including 0 with an empty path or 1 with a null id, falls
        // back to ResManager.bgDrawables at that index.
        if (bgColorIndex == 0 && bgImg.isNotEmpty()) {
            views.setImageViewUri(BgId, getImageUri(context, bgImg))
        } else if (bgColorIndex == 1 && resourceId != null) {
            views.setImageViewResource(BgId, resourceId)
        } else {
            views.setImageViewResource(BgId, ResManager.bgDrawables[bgColorIndex])
        }

    }

    /**
     * Only the file name of path is kept, so the image must sit directly in the cache directory.
     * Context must be non-null, and getUriForFile throws if the file lies outside the paths
     * configured for this authority.
     */
    private fun getImageUri(context: Context?, path: String): Uri {
        val authority = context?.packageName + ".fileprovider"
        val imageUri = FileProvider.getUriForFile(context!!,
            authority, File(context.cacheDir,
                FileManager.getFileNameFromPath(path)))
        // The launcher process draws the RemoteViews, so it needs read permission on this content
        // URI to load the image.
        grantUriAccessToWidget(context, imageUri)
        return imageUri
    }

    fun setBorder(borderIndex: Int, borderImg: String = "") {

        if (isAndroidS() && (size != null && mode==1)) {
            Log.i(TAG, "setBgDrawable: width=${size!!.width};height=${size!!.height}")
            views.setViewLayoutWidth(BorderId, size!!.width, TypedValue.COMPLEX_UNIT_DIP)
            views.setViewLayoutHeight(BorderId, size!!.height, TypedValue.COMPLEX_UNIT_DIP)
        }
        // Index 0 with a path shows a custom border, and index 1 removes the border view with
        // GONE. Any other index, including 0 with an empty path, shows the drawable from
        // ResManager.borderDrawables.
        if (borderIndex == 0 && borderImg.isNotEmpty()) {
            views.setViewVisibility(BorderId, android.view.View.VISIBLE)
            views.setImageViewUri(BorderId, getImageUri(context, borderImg))
        } else if (borderIndex == 1) {
            views.setViewVisibility(BorderId, View.GONE)
        } else {
            views.setViewVisibility(BorderId, android.view.View.VISIBLE)
            views.setImageViewResource(BorderId, ResManager.borderDrawables[borderIndex])
        }

    }

    /**
     * Appends a new analog clock layout to widget_container on each call, so calling it twice adds
     * two clocks. Context must be non-null.
     */
    fun addAnalogClock() {
        views.addView(R.id.widget_container, RemoteViews(context!!.packageName,
            R.layout.layout_plate_simple_analog_black))
    }

    /**
     * Sets a border by index without the custom-image or hide cases of setBorder. Height is used
     * for both sides, which equals width because size is always square.
     */
    fun setBorderDrawable(bgColorIndex: Int) {
        if (isAndroidS() && (size != null && mode==1)) {
            views.setViewLayoutWidth(BorderId, size!!.height, TypedValue.COMPLEX_UNIT_DIP)
            views.setViewLayoutHeight(BorderId, size!!.height, TypedValue.COMPLEX_UNIT_DIP)
        }
        views.setImageViewResource(BorderId, ResManager.borderDrawables[bgColorIndex])
    }

    /**
     * Uses the same resize rule as setBg, then always shows the given resource.
     */
    fun setBgImg(resourceId: Int) {
        if (isAndroidS() && (size != null && mode==1)) {
            Log.i(TAG, "setBgDrawable: width=${size!!.width};height=${size!!.height}")
            views.setViewLayoutWidth(BgId, size!!.width, TypedValue.COMPLEX_UNIT_DIP)
            views.setViewLayoutHeight(BgId, size!!.height, TypedValue.COMPLEX_UNIT_DIP)
        }
        views.setImageViewResource(BgId, resourceId)
    }


    //小时 分钟
    fun hourAndMinTextComp(color: Int, format: Int, isGone: Boolean = false) {
        // Passes a null text size, so only colours and visibility change.
        hourAndMinTextComp(color, format, null, isGone)
    }

    //小时 分钟
    fun hourAndMinTextComp(color: Int, format: Int, textSize: Float?, isGone: Boolean = false) {
        // Format 0 shows HourId2 and hides HourId, and any other format does the reverse. isGone
        // picks GONE, which frees the hidden view's space, over INVISIBLE, which keeps it.
        // MinuteId takes the colour in both cases.
        if (format == 0) {
            views.setViewVisibility(HourId, if(isGone) View.GONE else View.INVISIBLE)
            views.setViewVisibility(HourId2, View.VISIBLE)
            views.setTextColor(HourId2, color)
        } else {
            views.setViewVisibility(HourId, View.VISIBLE)
            views.setViewVisibility(HourId2, if(isGone) View.GONE else View.INVISIBLE)
            views.setTextColor(HourId, color)
        }
        views.setTextColor(MinuteId, color)
        // A null textSize keeps the sizes from the layout. A value is applied in dp to both hour
        // views and the minute view, so the hidden hour view matches if the format later switches.
        if (textSize != null) {
            views.setTextViewTextSize(HourId, TypedValue.COMPLEX_UNIT_DIP, textSize)
            views.setTextViewTextSize(HourId2, TypedValue.COMPLEX_UNIT_DIP, textSize)
            views.setTextViewTextSize(MinuteId, TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
    }

    //24小时文字
    fun timeTextComp(color: Int, format: Int, isGone: Boolean = false, textSize: Float? = null) {
        Log.i(TAG, "timeTextComp: textSize=$textSize")
        if (textSize != null) {
            Log.i(TAG, "timeTextComp: textSize=$textSize")
            views.setTextViewTextSize(TimeTextId, TypedValue.COMPLEX_UNIT_DIP, textSize)
            views.setTextViewTextSize(TimeTextId2, TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        // Uses the same pairing as the hour views: format 0 shows TimeTextId2, other values show
        // TimeTextId, and only the shown view gets the colour.
        if (format == 0) {
            views.setViewVisibility(TimeTextId2, View.VISIBLE)
            views.setViewVisibility(TimeTextId, if(isGone) View.GONE else View.INVISIBLE)
            views.setTextColor(TimeTextId2, color)
        } else {
            views.setViewVisibility(TimeTextId, View.VISIBLE)
            views.setViewVisibility(TimeTextId2, if(isGone) View.GONE else View.INVISIBLE)
            views.setTextColor(TimeTextId, color)
        }
    }

    //日期文字
    fun dateText(color: Int) {
        views.setTextColor(DateTextId, color)
    }

    //星期文字
    fun weekText(color: Int) {
        views.setTextColor(WeekTextId, color)
    }

    //am文字
    fun amText(color: Int, isAm: Boolean, format: Int) {
        // Format 0 is the only case that shows the label, which matches the format 0 branch of the
        // hour and time methods. Otherwise the label is removed with GONE.
        if (format == 0) {
            views.setViewVisibility(AmTextId, View.VISIBLE)
            views.setTextViewText(AmTextId, if (isAm) "AM" else "PM")
            views.setTextColor(AmTextId, color)
        } else {
            views.setViewVisibility(AmTextId, View.GONE)
        }
    }

    /**
     * The mode parameter, not the constructor's mode, goes into the extras.
     */
    fun setOnClickIntent(widgetId: Int, mode: Int, type: String) {
        Log.i(TAG, "setOnClickIntent: widgetId:$widgetId;mode:$mode;type:$type")
        val intent = Intent(context, MainActivity::class.java)
        intent.action = AppWidgetPlugin.CLICK_WIDGET_ACTION
        // If MainActivity is already on top, it receives the intent through onNewIntent instead of
        // starting a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.putExtra("mode", mode)
        intent.putExtra("type", type)
        // Using widgetId as the request code keeps one PendingIntent per widget.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one, and FLAG_IMMUTABLE is
        // required when targeting API 31 and above.
        val pendingIntent =
            PendingIntent.getActivity(context, widgetId,intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.widget_container, pendingIntent)
    }

    /**
     * Tints the icon through setTextColor, so the view at HourIconId must be a TextView or a
     * subclass of it. The same holds for minIconImg.
     */
    fun hourIconImg(color: Int) {
        views.setTextColor(HourIconId, color)
    }

    fun minIconImg(color: Int) {
        views.setTextColor(MinuteIconId, color)
    }


    // 授予所有桌面应用读取该图片Uri的权限
    private fun grantUriAccessToWidget(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // Every package with a matching home activity gets read access. If no home app resolves,
        // nothing is granted.
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }


}
