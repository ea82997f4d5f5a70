/*
 * Keeps one home-screen widget in step with its stored component. On each refresh it first resets
 * a daily click count if the day has changed, then sizes and fills the widget layout through
 * CalendarLayoutManager and pushes it to AppWidgetManager. On a click it raises the count and
 * starts the component's animation on a new layout. The count and last date are kept as JSON in
 * component.extra and are used only for the wooden-fish type. They are written back through
 * DbHelper after each change.
 */
package com.drarario.apu.mobile.component.calendar

import android.appwidget.AppWidgetManager
import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarario.apu.mobile.component.DbHelper
import com.drarario.apu.mobile.component.manager.WidgetSize
import com.drarario.apu.mobile.component.model.ComponentEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class CalendarComponent(val component: ComponentEntity, val widgetId: Int) {
    companion object {
        private const val TAG = "CalendarComponent"
    }

    private var mMediaPlayer: MediaPlayer? = null
    fun update(context: Context, appWidgetManager: AppWidgetManager, extra: String = "") {
        // 非点击刷新：跨天时重置计数
        resetCompData(context)
        val widgetSize = WidgetSize(context).getWidgetsSize(widgetId)
        // The widget id is copied into the entity before setView, so the entity handed to the
        // builder carries this widget's id.
        component.widget_id = widgetId
        val layout = CalendarLayoutManager(context, component.mode)
        layout.setContainerView(widgetSize, component.type)
        layout.setView(component, layout.containViews)
        // 仅 CalendarView 设置整体单击事件
        if (component.name == "com.drarario.apu.mobile/CalendarView") {
            layout.setOnClickIntent(widgetId, component.type)
        }
        // For the two electronic types the layout is built here but not pushed; updateWidget is
        // skipped for them.
        if (!arrayOf(
                "com.drarario.apu.mobile/FunnyElectronicCircleView",
                "com.drarario.apu.mobile/FunnyElectronicHeartView"
            ).contains(component.type)
        ) {
            layout.updateWidget(widgetId, appWidgetManager)
        }
    }

    fun onAnimationClick(context: Context) {
        // 点击产生动画，记录点击数
        saveCompData(context)
        val layout = CalendarLayoutManager(context, component.mode)
        // A new layout is made on each click, so animationStart creates its own builder and draws
        // into a newly cleared container.
        layout.setContainerView(WidgetSize(context).getWidgetsSize(widgetId), component.type)
        layout.animationStart(component)

    }

    /**
     *    更新组件设置
     */
    private fun saveCompData(context: Context) {
        if (component.type == "com.drarario.apu.mobile/FunnyWoodenFishScaleView") {
            Log.i(TAG, "saveCompData:saveCompData=null " )
            val dbHelper = DbHelper(context)
            val typeToken = object : TypeToken<MutableMap<String, Any>>() {}.type
            val ext: MutableMap<String, Any?> = Gson().fromJson(component.extra, typeToken)
            val count = ext["count"].toString().toDouble().toInt()
            val str = ext["lastDate"].toString()

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // lastDate must match the pattern. A missing key becomes the text "null", and the
            // parse then throws.
            val lastDay: LocalDateTime = LocalDateTime.parse(str,formatter)
            val nowDay = LocalDateTime.now()
            // Only the calendar dates are compared, so 23:59 and 00:01 on the next day count as
            // different days.
            if (nowDay.toLocalDate() != lastDay.toLocalDate()) {
                ext["lastDate"] = nowDay.format(formatter)
                // On a new day the count starts again, with this click counted as the first.
                ext["count"] = 1
            } else {
                ext["count"] = count + 1
            }
            component.extra = Gson().toJson(ext)
            dbHelper.updateCompExtra(component)
        }
    }

    /**
     *    跨天时重置计数并保存
     */
    private fun resetCompData(context: Context) {
        if (component.type == "com.drarario.apu.mobile/FunnyWoodenFishScaleView") {
            val dbHelper = DbHelper(context)
            val typeToken = object : TypeToken<MutableMap<String, Any>>() {}.type
            val ext: MutableMap<String, Any?> = Gson().fromJson(component.extra, typeToken)
            val str = ext["lastDate"].toString()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val lastDay: LocalDateTime = LocalDateTime.parse(str,formatter)
            val nowDay = LocalDateTime.now()
            if (nowDay.toLocalDate() != lastDay.toLocalDate()) {
                ext["lastDate"] = nowDay.format(formatter)
                ext["count"] = 0
            }
            // The extra is serialized and saved on every refresh of this type, whether or not the
            // count was reset.
            component.extra = Gson().toJson(ext)
            dbHelper.updateCompExtra(component)
        }
    }

}
