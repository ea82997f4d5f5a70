/*
 * Builds and refreshes a clock widget in one of three sizes, chosen by the component's mode (1, 2
 * or 3). update picks the layout through getViews and wraps the RemoteViews in CompLayoutImpl,
 * which applies the background, border, AM marker, time, weekday and click intent. It then pushes
 * the views to AppWidgetManager. Any other mode yields no views, and update stops before drawing.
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
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.nowDateEntity

class InkWashClock2 (component: ComponentEntity, widgetId: Int): CompBuilderImpl(component, widgetId){
    companion object {
        @JvmField
        val LittleLayoutId = R.layout.layout_ink_wash_clock_little_widget2
        @JvmField
        val MiddleLayoutId = R.layout.layout_ink_wash_clock_middle_widget2
        @JvmField
        val BigLayoutId = R.layout.layout_ink_wash_clock_big_widget2
    }
    /**
     * Returns null for modes outside 1 to 3, and update takes that as nothing to draw.
     */
    override fun getViews(context: Context): RemoteViews? {
        val layoutId = when (getComponent().mode) {
            1 -> R.layout.layout_ink_wash_clock_little_widget2
            2 -> R.layout.layout_ink_wash_clock_middle_widget2
            3 -> R.layout.layout_ink_wash_clock_big_widget2
            else -> 0
        }
        if (layoutId == 0) {
            return null
        }
        return RemoteViews(context.packageName, layoutId)
    }

    /**
     * Only mode 1 scales the time text from the widget width, so a width of 200 gives 60. Other
     * modes pass null.
     */
    private fun getTimeSize(width: Float?): Float? {
        if (width == null) return null
        return when (getComponent().mode) {
            1 -> width * 0.3f
            else -> null
        }
    }

    private fun bgImageResourceId(): Int{
        return when (getComponent().mode) {
            1 -> R.drawable.ink_wash_default_little_bg
            2 -> R.drawable.ink_wash_default_middle_bg
            3 -> R.drawable.ink_wash_default_big_bg
            else -> 0
        }
    }

    override fun update(context: Context, appWidgetManager: AppWidgetManager) {
        super.update(context, appWidgetManager)
        val views = this.getViews(context) ?: return
        val layoutManager = CompLayoutImpl(context, views, getComponent().mode, getSize())
        layoutManager.setBg(getComponent().bg_color_index, bgImageResourceId(), getComponent().bg_image)
        layoutManager.setBorder(getComponent().border_color_index, getComponent().border_image)
        val format = getComponent().time_format
        val dateEntity = nowDateEntity(format)
        // Index 0 means a custom colour: "#" is prepended to picker_color, so it must be bare hex
        // digits, or parseColor throws.
        var textColor = ResManager.textColors[getComponent().text_color_index].toInt()
        if (getComponent().text_color_index == 0) {
            textColor = Color.parseColor("#" + getComponent().picker_color)
        }
        layoutManager.amText(textColor, dateEntity.isAm, format)
        // Only the middle layout (mode 2) draws the time vertically.
        val vertical = getComponent().mode == 2

        layoutManager.timeTextComp(textColor, format, vertical, getTimeSize(layoutManager.getSize()?.width))

        //星期
        layoutManager.weekText(textColor)
        layoutManager.setOnClickIntent(getWidgetId(), getComponent().mode, getComponent().type)
        // Comes last because the calls above only change the local views until they are sent here.
        appWidgetManager.updateAppWidget(getWidgetId(), views)
    }

}
