/*
 * Builds the home-screen widget for the black clock component and pushes it to AppWidgetManager.
 * The component's mode (1, 2 or 3) picks the layout, the default background and the hour/minute
 * text size. update nests the mode's layout inside the parent views and then styles the result
 * through CompLayoutImpl.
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

class BlackClock(
    component: ComponentEntity,
    widgetId: Int,
) : CompBuilderImpl(component, widgetId) {
    /**
     * Modes 1 to 3 map to little, middle and big layouts. Any other mode yields null, so update
     * returns before anything is sent to AppWidgetManager.
     */
    override fun getViews(context: Context): RemoteViews? {
        val layoutId = when (component.mode) {
            1 -> R.layout.layout_black_clock_little_widget
            2 -> R.layout.layout_black_clock_middle_widget
            3 -> R.layout.layout_black_clock_big_widget
            else -> null
        }
        return layoutId?.let { RemoteViews(context.packageName, it) }
    }

    private fun getDefaultBgImage(): Int? {
        return when (component.mode) {
            1 -> R.drawable.black_clock_default_bg_little
            2 -> R.drawable.black_clock_default_bg_middle
            3 -> R.drawable.black_clock_default_bg_big
            else -> null
        }
    }

    /**
     * Returns a text size for the hour and minute texts, or null. In mode 1 a width of 120 gives
     * 52 and a width of 150 gives 68. In mode 3 a width of 200 gives 200 × 0.45 = 90, and a width
     * of 300 or more gives null. Mode 2, other modes and a null width also give null.
     */
    private fun getTimeSize(width: Float?): Float? {
        if (width == null) return null
        return when (component.mode) {
            1 -> {
                if (136f > width) 52f else 68f
            }

            2 -> {
                null
            }

            3 -> {
                if (300f > width) width * 0.45f else null
            }

            else -> {
                null
            }
        }
    }

    override fun update(context: Context, appWidgetManager: AppWidgetManager) {
        super.update(context, appWidgetManager)
        val views = getViews(context) ?: return
        val parentView = getParentViews(context, component.mode)
        parentView.addView(R.id.widget_container, views)
        val compView = CompLayoutImpl(context, parentView, component.mode, size)

        val bgColor = component.bg_color_index
        val borderColor = component.border_color_index
        compView.setBg(bgColor, getDefaultBgImage(), component.bg_image)
        compView.setBorder(borderColor, component.border_image)
        val timeFormat = component.time_format
        val nowDateEntity = nowDateEntity(timeFormat)
        // textColors is indexed even when the index is 0, so entry 0 must exist. Index 0 then
        // swaps in picker_color, which is parsed as hex after a leading # is added.
        val textColor = ResManager.textColors[component.text_color_index].toInt().let {
            if (component.text_color_index == 0) Color.parseColor("#${component.picker_color}") else it
        }
        // Keeps the RGB and scales alpha to 40%. Opaque white 0xFFFFFFFF gets alpha 255 × 0.4 =
        // 102, so the time texts draw fainter than the date and week texts.
        val a = (textColor shr 24) and 0xFF
        val dimmedColor =
            Color.argb((a * 0.4).toInt(), (textColor shr 16) and 0xFF, (textColor shr 8) and 0xFF, textColor and 0xFF)
        compView.amText(textColor, nowDateEntity.isAm, timeFormat)

        // Mode 2 uses one time text with no computed size. The other modes size separate hour and
        // minute texts from the layout width.
        if (component.mode == 2) {
            compView.timeTextComp(dimmedColor, timeFormat)
        } else {
            val size = compView.size
            compView.hourAndMinTextComp(dimmedColor, timeFormat, getTimeSize(size?.width))
        }

        compView.dateText(textColor)
        compView.weekText(textColor)
        compView.setOnClickIntent(widgetId,component.mode, component.type)
        // Nothing appears on the widget until the whole parent tree is sent here.
        appWidgetManager.updateAppWidget(widgetId, parentView)
    }
}
