/*
 * Builds the black clock home-screen widget. getViews picks one of three layouts by component mode
 * (1, 2 or 3) and returns null for any other mode. update hands those views, with the mode and
 * widget size, to CompLayoutImpl, which fills in the background, border, AM marker, time, date,
 * weekday and click intent. It then pushes the views to AppWidgetManager, and the time digits use
 * a dimmer copy of the text colour.
 */
package com.drarario.apu.mobile.component.clock

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompBuilderImpl
import com.drarario.apu.mobile.component.manager.CompLayoutImpl
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.manager.WidgetSize
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.nowDateEntity

class BlackClock2(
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
        val views  = if (layoutId != null) RemoteViews(context.packageName, layoutId) else null
        return views
    }

    /**
     * Mode 1 gives 52 below width 136 and 68 otherwise. Mode 3 gives 0.45 × width only below 300,
     * so 200 gives 90. Mode 2, mode 3 at width 300 or more, and a null width all give null.
     */
    private fun getTimeSize(width: Float?) : Float? {
        if (width == null) return null
        when(component.mode){
            1 -> {
                return if(136f > width) 52f else 68f
            }
            2 -> {
            }
            3 -> {
                if (300f > width) return 0.45f * width
            }
        }
        return null
    }

    override fun update(context: Context, appWidgetManager: AppWidgetManager) {
        super.update(context, appWidgetManager)
        // Any mode outside 1–3 stops here, so nothing is pushed to the widget.
        val views = getViews(context) ?: return
        val compLayoutImpl =
            CompLayoutImpl(context, views, this.component.mode, this.getSize())
        WidgetSize(context).getWidgetsSize(widgetId)
        //1.设置背景
        compLayoutImpl.setBg(component.bg_color_index,null, component.bg_image)
        //2.设置边框
        compLayoutImpl.setBorder(component.border_color_index, component.border_image)
        //3.设置时间
        val time_format = component.time_format
        val dateEntity = nowDateEntity(time_format)
        // Index 0 means the user-picked hex colour, which gets a '#' prefix so parseColor can read
        // it; a malformed string makes parseColor throw.
        val timeColor =
            if (component.text_color_index==0) Color.parseColor("#${component.picker_color}") else ResManager.textColors[component.text_color_index].toInt()
        // Keeps the RGB channels and cuts alpha to 40%, truncated, so an opaque 0xFF becomes 102.
        val subTimeColor = Color.argb((0.4*((timeColor shr 24) and 0xFF)).toInt(), (timeColor shr 16) and 0xFF, (timeColor shr 8) and 0xFF, timeColor and 0xFF)
        compLayoutImpl.amText(timeColor,dateEntity.isAm, time_format)
        // Mode 2 draws the time as one text, while modes 1 and 3 use separate hour and minute
        // texts sized from the width.
        if (this.component.mode == 2){
            compLayoutImpl.timeTextComp(subTimeColor,time_format)
        }else{
            compLayoutImpl.hourAndMinTextComp(subTimeColor,time_format,getTimeSize(compLayoutImpl.size?.width))
        }

        //4.设置日期
        compLayoutImpl.dateText(timeColor)
        //5.设置星期
        compLayoutImpl.weekText(timeColor)
        //6.设置点击
        compLayoutImpl.setOnClickIntent(widgetId, component.mode, component.type)
        // This must come last, because everything set on the views before this call is what gets
        // sent to the widget.
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    companion object {
        const val LittleLayoutId = R.layout.layout_black_clock_little_widget2
        const val BigLayoutId = R.layout.layout_black_clock_big_widget2
        const val MiddleLayoutId = R.layout.layout_black_clock_middle_widget2
    }
}
