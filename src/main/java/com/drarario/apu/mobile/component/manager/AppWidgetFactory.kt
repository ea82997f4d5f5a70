/*
 * Routes widget work for one component entity: each render builds the matching renderer for a
 * widget id and pushes its views, choosing it first by the entity's name and then again by its
 * type. Lifecycle calls also broadcast an ACTION_CONFIGURE_WIDGET intent with the widget ids, an
 * action code from the companion constants and the entity id, so a listener can react to creation,
 * update or deletion.
 */
package com.drarario.apu.mobile.component.manager

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.SizeF

import com.drarario.apu.mobile.component.DbHelper
import com.drarario.apu.mobile.component.calendar.CalendarComponent
import com.drarario.apu.mobile.component.clock.BlackClock
import com.drarario.apu.mobile.component.clock.ClockComponent
import com.drarario.apu.mobile.component.clock.InkWashClock
import com.drarario.apu.mobile.component.clock.SimplePlateClock
import com.drarario.apu.mobile.component.countdown.CountdownComponent
import com.drarario.apu.mobile.component.labels.LabelsComponent
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.DesktopWidgetEntity
import com.drarario.apu.mobile.component.shortcuts.ShortcutComponent

import tech.noxasch.app_widget.AppWidgetPlugin

class AppWidgetFactory(
    private val context: Context, private val comp: ComponentEntity, private val appWidgetManager: AppWidgetManager
) {

    //更新
    fun update(widgets: List<DesktopWidgetEntity>) {

        // Every widget is rendered first, each with its own stored extra.
        for (w in widgets) {
            updateWidget(w.widget_id, w.extra)
        }

        // Ids keep list order; an empty list still reaches the check below and can broadcast an
        // empty id array.
        val widgetIds: MutableList<Int> = mutableListOf()
        for (w in widgets) widgetIds.add(w.widget_id)


        Log.i("AppWidgetFactory", "update: comp.widget_action=${comp.widget_action}")
        // The broadcast is sent only when widget_action equals one of these codes, and it always
        // reports UPDATE, even when the stored action is CREATE.
        val actions: Array<Int> = arrayOf(CREATE, UPDATE, 4)
        if (actions.contains(comp.widget_action)) {
            sendAction(UPDATE, widgetIds.toIntArray(), comp.id, context)
        }
    }

    fun create(widgetId: Int, size: SizeF?) {

        // Rendering uses an empty extra here, unlike update, which passes each widget's stored
        // extra.
        updateWidget(widgetId, "")

        Log.e("AppWidgetFactory", "create: comp.widget_action=${comp.widget_action}")
        // Only CREATE triggers the broadcast here, and it carries just this one id.
        if (comp.widget_action == CREATE) {
            sendAction(CREATE, intArrayOf(widgetId), comp.id, context)
        }
    }

    fun optionUpdate(widgetId: Int, extra: String = "") {
        updateWidget(widgetId, extra)
    }

    private fun updateWidget(widgetId: Int, extra: String = "") {

        // A name matching no branch renders nothing in this block; the shortcut and plate clock
        // renderers never receive extra.
        when (comp.name) {
            "com.drarario.apu.mobile/FunnyView",
            "com.drarario.apu.mobile/CalendarView",
            -> CalendarComponent(this.comp, widgetId).update(context, appWidgetManager, extra)
            "com.drarario.apu.mobile/ClockView", "clock" -> ClockComponent(this.comp, widgetId).update(
                context, appWidgetManager, extra
            )
            "com.drarario.apu.mobile/LabelsView" -> LabelsComponent(this.comp, widgetId).update(
                context, appWidgetManager, extra
            )
            "com.drarario.apu.mobile/ShortcutView" -> ShortcutComponent(
                this.comp, widgetId
            ).update(context, appWidgetManager)
            "com.drarario.apu.mobile/CountdownView" -> CountdownComponent(
                this.comp, widgetId
            ).update(context, appWidgetManager, extra)

            "plate_clock" ->
                SimplePlateClock(this.comp, widgetId)
                    .update(context, appWidgetManager)

        }

        // Type dispatch runs after the name dispatch and independently of it, so an entity
        // matching both is rendered twice, type renderer last.
        when (comp.type) {
            "blank" ->
                BlankComponent(this.comp, widgetId).update(context, appWidgetManager)
            "black" ->
                BlackClock(this.comp, widgetId).update(context, appWidgetManager)
            "ink_wash" ->
                InkWashClock(this.comp, widgetId).update(context, appWidgetManager)
        }
    }

    /**
     * Only labels and countdown are refreshed on this path; any other name makes it a no-op.
     */
    fun updateRepeat(widgetId: Int, extra: String = "") {
        when (comp.name) {
            "com.drarario.apu.mobile/LabelsView" -> LabelsComponent(this.comp, widgetId).update(
                context, appWidgetManager, extra
            )
            "com.drarario.apu.mobile/CountdownView" -> CountdownComponent(
                this.comp, widgetId
            ).update(context, appWidgetManager, extra)
        }
    }

    fun delete(widgetIds: IntArray) {
        sendAction(DELETE, widgetIds, comp.id, context)
    }

    private fun sendAction(
        widgetAction: Int,
        ids: IntArray,
        compId: Int,
        context: Context
    ) {
        // No component or package is set on the intent, so delivery depends on which receivers are
        // registered for this action.
        val intent = Intent(AppWidgetPlugin.ACTION_CONFIGURE_WIDGET).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            putExtra("widgetAction", widgetAction)
            putExtra("dataId", compId)
        }
        //发送广播，通知更新Widget
        context.sendBroadcast(intent)
    }

    /**
     * Labels also gets the DbHelper; names other than shortcut and labels ignore the tap.
     */
    fun onItemClick(widgetId: Int, position: Int, dbHelper: DbHelper) {
        when (comp.name) {
            "com.drarario.apu.mobile/ShortcutView" -> ShortcutComponent(
                this.comp, widgetId
            ).onItemClick(context, position)
            "com.drarario.apu.mobile/LabelsView" -> LabelsComponent(this.comp, widgetId).onItemClick(
                context, position, dbHelper
            )
        }
    }

    // 图片点击后交给趣味组件处理
    fun onAnimationClick(widgetId: Int) {
        // The shared entity is stamped with this widget id before delegating, so later calls on
        // the same entity see it.
        comp.widget_id = widgetId
        if (comp.name == "com.drarario.apu.mobile/FunnyView") {
            CalendarComponent(comp, widgetId).onAnimationClick(context)
        }
    }

    /**
     * Codes written into the widgetAction extra and compared with comp.widget_action.
     */
    companion object {
        const val DELETE = 0
        const val CREATE = 1
        const val UPDATE = 2
        const val NO_ACTION = 3
    }

}
