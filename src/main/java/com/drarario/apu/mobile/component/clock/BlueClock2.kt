/*
 * Builds the blue clock home-screen widget, choosing its layout by component mode in the same way
 * as the other clock builders. update fills in the background, border, AM marker, hour and minute
 * icons and the boxed hour and minute texts, adding date and weekday only in modes 2 and 3. In
 * mode 1 the text size and the box size both follow the widget width, and every other mode passes
 * null for them. The boxes are resized only on Android 12 (API 31) or later.
 */
package com.drarario.apu.mobile.component.clock

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompBuilderImpl
import com.drarario.apu.mobile.component.manager.CompLayoutImpl
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.nowDateEntity

class BlueClock2(
    component: ComponentEntity,
    widgetId: Int
) : CompBuilderImpl(component, widgetId) {

    override fun getViews(context: Context): RemoteViews? {
        val layoutId = when(this.component.mode){
            1 -> LittleLayoutId
            2 -> MiddleLayoutId
            3 -> BigLayoutId
            else -> null
        }
        return if (layoutId != null) RemoteViews(context.packageName, layoutId) else null
    }

    /**
     * Only mode 1 gives a size: 24 when half the width is under 64 (width under 128), otherwise
     * 32. For example, width 120 halves to 60, which gives 24.
     */
    private fun getTimeSize(width: Float?) : Float? {
        if (width == null) return null
        return if (1 == this.component.mode) ( if(width/2 < 64f) 24f else 32f) else null
    }

    /**
     * Uses the same width threshold as getTimeSize, so each box (48 or 64) is always twice the
     * size of its text (24 or 32).
     */
    private fun getTimeBoxSize(width: Float?) : Float?  {
        if (width == null) return null
        return if (1 == this.component.mode) ( if(width/2 < 64f) 48f else 64f) else null
    }

    override fun update(context: Context, appWidgetManager: AppWidgetManager) {
        super.update(context, appWidgetManager)
        val views = getViews(context) ?: return
        val compLayoutImpl =
            CompLayoutImpl(context, views, this.component.mode, this.size)
        //1.设置背景
        compLayoutImpl.setBg(component.bg_color_index,null, component.bg_image)
        //2.设置边框
        compLayoutImpl.setBorder(component.border_color_index, component.border_image)
        //3.设置时间
        val time_format = component.time_format
        val dateEntity = nowDateEntity(time_format)
        val timeColor =
            if (component.text_color_index==0) Color.parseColor("#${component.picker_color}") else ResManager.textColors[component.text_color_index].toInt()
        compLayoutImpl.amText(timeColor,dateEntity.isAm, time_format)
        compLayoutImpl.hourIconImg(timeColor)
        compLayoutImpl.minIconImg(timeColor)
        // Mode 1 boxes are sized here before their texts are filled in; with a null size the
        // layout's own box size stays.
        setTimeBoxSize(views, getTimeBoxSize(this.size?.width))
        compLayoutImpl.hourAndMinTextComp(timeColor,time_format,getTimeSize(this.size?.width),true)
        // The date and weekday are drawn only in modes 2 and 3, so mode 1 shows just the time.
        if (2 == this.component.mode || 3 == this.component.mode){
            //5.设置日期
            compLayoutImpl.dateText(timeColor)
            //6.设置星期
            compLayoutImpl.weekText(timeColor)
        }
        //7.设置点击
        compLayoutImpl.setOnClickIntent(widgetId, component.mode, component.type)
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    /**
     * Sets width and height to the same dp value, so each box is square. The SDK check is needed
     * because RemoteViews.setViewLayoutWidth and setViewLayoutHeight only exist from API 31, and
     * older devices skip the resize.
     */
    private fun setTimeBoxSize(views: RemoteViews, size: Float?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (size != null) {
                views.setViewLayoutWidth(HourBoxLin, size, TypedValue.COMPLEX_UNIT_DIP)
                views.setViewLayoutHeight(HourBoxLin, size, TypedValue.COMPLEX_UNIT_DIP)
                views.setViewLayoutWidth(MinBoxLin, size, TypedValue.COMPLEX_UNIT_DIP)
                views.setViewLayoutHeight(MinBoxLin, size, TypedValue.COMPLEX_UNIT_DIP)
            }
        }
    }

    companion object {
        val LittleLayoutId = R.layout.layout_blue_clock_little_widget2
        /**
         * View ids of the hour and minute boxes that setTimeBoxSize resizes.
         */
        val HourBoxLin = R.id.hourLin
        val MinBoxLin = R.id.minLin
        val BigLayoutId = R.layout.layout_blue_clock_big_widget2
        val MiddleLayoutId = R.layout.layout_blue_clock_middle_widget2
    }
}
