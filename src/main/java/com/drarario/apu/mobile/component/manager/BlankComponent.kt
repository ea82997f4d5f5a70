/*
 * Renders a blank widget: picks a layout from the entity's mode, attaches a click intent through
 * CompLayoutImpl and pushes the views to the widget manager.
 */
package com.drarario.apu.mobile.component.manager

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.widget.RemoteViews

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.model.ComponentEntity

class BlankComponent(
    component: ComponentEntity,
    widgetId: Int
) : CompBuilderImpl(component, widgetId) {

    companion object {
        val LayoutIdLittle = R.layout.layout_widget_blank_little
        val LayoutIdMiddle = R.layout.layout_widget_blank_middle
        val LayoutIdBig = R.layout.layout_widget_blank_big
    }

    /**
     * Mode 1, 2 and 3 map to the little, middle and big layouts; any other mode leaves layoutId at
     * 0 and yields null.
     */
    override fun getViews(context: Context): RemoteViews? {
        var layoutId = 0
        when (component.mode) {
            1 -> layoutId = LayoutIdLittle
            2 -> layoutId = LayoutIdMiddle
            3 -> layoutId = LayoutIdBig
        }
        if (layoutId != 0) return RemoteViews(context.packageName, layoutId)
        return null
    }

    override fun update(context: Context, appWidgetManager: AppWidgetManager) {
        // With no layout, the widget is left untouched.
        val views = getViews(context) ?: return
        val layout = CompLayoutImpl(context, views, component.mode)

        // The measured size is only logged and does not affect the layout.
        val size = WidgetSize(context).getWidgetsSize(widgetId)
        Log.i("blank update", "update: widgetId=$widgetId")
        Log.i("blank update", "update: size=$size")

        layout.setOnClickIntent(widgetId, component.mode,"blank")

        appWidgetManager.updateAppWidget(widgetId, views)
    }
}
