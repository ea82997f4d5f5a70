/*
 * Refreshes one home-screen widget: it reads the widget's size, builds the countdown RemoteViews
 * through CountdownLayoutManager, then attaches a click intent and pushes the result through
 * AppWidgetManager.
 */
package com.drarario.apu.mobile.component.countdown

import android.appwidget.AppWidgetManager
import android.content.Context
import com.drarario.apu.mobile.component.manager.WidgetSize
import com.drarario.apu.mobile.component.model.ComponentEntity

class CountdownComponent(val component: ComponentEntity, val widgetId: Int) {
    companion object {
        private const val TAG = "CountdownComponent"
    }

    fun update(context: Context, appWidgetManager: AppWidgetManager, extra: String = "") {
        val size = WidgetSize(context).getWidgetsSize(widgetId)

        val layoutManager = CountdownLayoutManager(context, component.mode)
        layoutManager.setContainerView(size, component.type)
        // The widget id is written onto the entity before setView hands that entity to a view
        // builder.
        component.widget_id = widgetId
        layoutManager.setView(component, layoutManager.containViews)

        layoutManager.setOnClickIntent(widgetId, component.type)
        layoutManager.updateWidget(widgetId, appWidgetManager)
    }
}
