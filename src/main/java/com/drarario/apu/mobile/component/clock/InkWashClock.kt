/*
 * Renders the ink-wash clock home-screen widget. update first runs the inherited update, then
 * picks a child layout for the mode and stops if there is none. It places that layout in the
 * parent views and sets background, border, AM/PM, time and week text and the click intent through
 * CompLayoutImpl. It then sends the finished views to AppWidgetManager.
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

class InkWashClock(component: ComponentEntity, widgetId: Int)
    : CompBuilderImpl(component, widgetId) {
    override fun getViews(context: Context): RemoteViews? {
        val layoutId = when(component.mode){
            1-> R.layout.layout_ink_wash_clock_little_widget
            2-> R.layout.layout_ink_wash_clock_middle_widget
            3-> R.layout.layout_ink_wash_clock_big_widget
            else -> null
        }
        // The inner return leaves getViews directly with the new RemoteViews. An unknown mode
        // yields null.
        return layoutId?.let {
            return RemoteViews(context.packageName, it)
        }
    }
    /**
     * Only the little mode gets an explicit time size: width 200 gives 60. The other modes pass
     * null to timeTextComp.
     */
    private fun getTimeSize(width:Float?):Float?{
        if(width == null){
            return null
        }
        return when(component.mode){
            1, -> width * 0.3f
            2,3 -> null
            else -> null
        }
    }
    /**
     * The 0 for unknown modes is never used in update, because getViews has already returned null
     * and update has stopped.
     */
    private fun bgImageResourceId():Int{
        return when(component.mode){
            1, -> R.drawable.ink_wash_default_little_bg
            2 -> R.drawable.ink_wash_default_middle_bg
            3 -> R.drawable.ink_wash_default_big_bg
            else -> 0
        }
    }
    override fun update(context: Context, appWidgetManager: AppWidgetManager){
        super.update(context, appWidgetManager)
        // Modes outside 1 to 3 return here, after super.update has already run.
        val views = getViews(context)?:return

        val parentViews = getParentViews(context,component.mode)
        parentViews.addView(R.id.widget_container, views)
        val compLayoutImpl = CompLayoutImpl(context, parentViews, component.mode, size)
        compLayoutImpl.setBg(component.bg_color_index,bgImageResourceId(), component.bg_image)
        compLayoutImpl.setBorder(component.border_color_index, component.border_image)
        val timeFormat = component.time_format
        val now = nowDateEntity(timeFormat)
        var textColor = ResManager.textColors[component.text_color_index].toInt()
        if(component.text_color_index == 0){
            textColor = Color.parseColor("#${component.picker_color}")
        }
        compLayoutImpl.amText(textColor,now.isAm, timeFormat)
        // The third argument is true only in the middle mode.
        compLayoutImpl.timeTextComp(textColor, timeFormat, component.mode==2, getTimeSize(compLayoutImpl.size?.width))
        compLayoutImpl.weekText(textColor)
        compLayoutImpl.setOnClickIntent(widgetId,component.mode,component.type)
        // This call comes last, so every setting above reaches the widget in one update.
        appWidgetManager.updateAppWidget(widgetId, parentViews)
    }
}
