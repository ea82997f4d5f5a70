/*
 * Refreshes one home-screen clock widget. A ClockLayoutManager for the component's mode prepares
 * the container, builds the clock design into it, attaches the click intent and pushes the result
 * through AppWidgetManager.
 */
package com.drarario.apu.mobile.component.clock

import android.appwidget.AppWidgetManager
import android.content.Context
import com.drarario.apu.mobile.component.manager.WidgetSize
import com.drarario.apu.mobile.component.model.ComponentEntity

class ClockComponent(val component: ComponentEntity, val widgetId: Int) {
    companion object {
        private const val TAG = "ClockComponent"
    }

    fun update(context: Context, appWidgetManager: AppWidgetManager, extra: String = "") {
        WidgetSize(context).getWidgetsSize(widgetId)
        val layoutManager = ClockLayoutManager(context,component.mode)
        layoutManager.setContainerView2()
        // The widget id is stored on the entity before setView so that the view builder receives
        // it.
        component.widget_id = widgetId
        layoutManager.setView(component,layoutManager.containViews)
        layoutManager.setOnClickIntent(widgetId,component.type)
        layoutManager.updateWidget(widgetId,appWidgetManager)
    }
}
