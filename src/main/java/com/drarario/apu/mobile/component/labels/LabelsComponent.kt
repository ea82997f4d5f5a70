/*
 * Redraws one home-screen widget that shows a labels component, and toggles a label's checked
 * state when a row is tapped. Both update and onItemClick build a LabelsLayoutManager for the
 * widget's current size and set its container before filling it. Both then push the result through
 * AppWidgetManager. onItemClick first writes the toggled state to the database, so the stored
 * extra matches what is drawn.
 */
package com.drarario.apu.mobile.component.labels

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.drarario.apu.mobile.component.DbHelper
import com.drarario.apu.mobile.component.manager.WidgetSize
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.LabelExtras

class LabelsComponent(
    val component: ComponentEntity,
    val widgetId: Int
) {
    companion object {
        private const val TAG = "LabelsComponent"
    }

    fun update(context: Context, appWidgetManager: AppWidgetManager, extra: String = "") {
        Log.i(
            TAG,
            "update:component =$component；extra=$extra"
        )
        val widgetSize = WidgetSize(context).getWidgetsSize(widgetId)
        val layout = LabelsLayoutManager(
            context, component.mode,
        )
        layout.setContainerView(widgetSize, component.type)
        // The widget id is stamped on the entity before it is handed to the layout.
        component.widget_id = widgetId
        layout.setView(component, layout.containViews)
        // Only components with exactly this name get a click intent for the widget.
        if (component.name == "com.drarario.apu.mobile/LabelsView") {
            layout.setOnClickIntent(widgetId, component.type)
        }
        layout.updateWidget(widgetId, appWidgetManager)

    }

    fun onItemClick(context: Context, position: Int, dbHelper: DbHelper) {
        val extra = Gson().fromJson(
            component.extra,
            LabelExtras::class.java
        )
        // A state of 0 becomes 1, and any other value becomes 0; for example, both 1 and 2 become
        // 0.
        if (extra.labels[position].state == 0) {
            extra.labels[position].state = 1
        } else {
            extra.labels[position].state = 0
        }
        // The toggled extras are serialised back into the entity before saving, so the database
        // and the layout built below both see the new state.
        component.extra = Gson().toJson(extra)
        dbHelper.updateCompExtra(component)
        val widgetSize = WidgetSize(context).getWidgetsSize(widgetId)
        val layout = LabelsLayoutManager(
            context, component.mode,
        )
        layout.setContainerView(widgetSize, component.type)
        component.widget_id = widgetId
        layout.setOnItemClick(component, layout.containViews)
        layout.updateWidget(widgetId, AppWidgetManager.getInstance(context))
    }
}
