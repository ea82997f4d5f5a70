/*
 * Refreshes one placed shortcut widget: update has a ShortcutCompLayoutManager build its
 * RemoteViews in a fixed order (container, background, content, border, tap action) and then
 * pushes the result to AppWidgetManager. The private type checks decide which optional steps each
 * type gets; ShortcutTwoView, for example, gets a border but no background and no tap action.
 * onItemClick forwards a tapped row position to a fresh layout manager.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.appwidget.AppWidgetManager
import android.content.Context
import com.drarario.apu.mobile.component.CompConfig
import com.drarario.apu.mobile.component.manager.WidgetSize
import com.drarario.apu.mobile.component.model.ComponentEntity

class ShortcutComponent(
    val component: ComponentEntity,
    val widgetId: Int,
) {
    /**
     * Types listed here get a widget-level background before content is added, with the default
     * drawable taken from CompConfig.shortcutDefaultBgResources by type.
     */
    private fun isBuildBg(): Boolean {
        val aliPay = "com.drarario.apu.mobile/AliPayView"
        val wechatScan = "com.drarario.apu.mobile/WechatScanView"
        val shortcutFive = "com.drarario.apu.mobile/ShortcutFiveView"
        val shortcutContacts = "com.drarario.apu.mobile/ShortcutContactsView"
        val shortcutContactsFour = "com.drarario.apu.mobile/ShortcutContactsFourView"
        return listOf(aliPay, wechatScan, shortcutFive, shortcutContacts, shortcutContactsFour).contains(component.type)
    }

    private fun isBuildBorder(): Boolean {
        val aliPay = "com.drarario.apu.mobile/AliPayView"
        val wechatScan = "com.drarario.apu.mobile/WechatScanView"
        val shortcutFive = "com.drarario.apu.mobile/ShortcutFiveView"
        val shortcutTwoView = "com.drarario.apu.mobile/ShortcutTwoView"
        val shortcutContacts = "com.drarario.apu.mobile/ShortcutContactsView"
        val shortcutContactsFour = "com.drarario.apu.mobile/ShortcutContactsFourView"
        return listOf(aliPay, wechatScan, shortcutTwoView, shortcutFive, shortcutContacts, shortcutContactsFour).contains(component.type)
    }

    /**
     * This list and isToEdit share no type, so update attaches at most one container tap action.
     */
    private fun isSetClick(): Boolean {
        val aliPay = "com.drarario.apu.mobile/AliPayView"
        val wechatScan = "com.drarario.apu.mobile/WechatScanView"
        val shortcutContacts = "com.drarario.apu.mobile/ShortcutContactsView"
        return listOf(aliPay, wechatScan, shortcutContacts).contains(component.type)
    }

    private fun isToEdit(): Boolean {
        val shortcutFive = "com.drarario.apu.mobile/ShortcutFiveView"
        return listOf(shortcutFive).contains(component.type)
    }

    fun update(context: Context, appWidgetManager: AppWidgetManager) {
        // The size only matters for types setContainerView does not list, which fall back to the
        // base layout choice.
        val widgetSize = WidgetSize(context).getWidgetsSize(widgetId)
        val layoutManager = ShortcutCompLayoutManager(context,component.mode)
        layoutManager.setContainerView(widgetSize,component.type)
        if (isBuildBg()) {
            layoutManager.setBg(component.bg_color_index, CompConfig.shortcutDefaultBgResources[component.type], component.bg_image)
        }
        // set view
        component.widget_id = widgetId
        // The entity handed to the builders now carries this widget's id.
        layoutManager.setView(component, layoutManager.containViews)
        if (isBuildBorder()) {
            layoutManager.setBorder(component.border_color_index, component.border_image)
        }
        if (isSetClick()) {
            layoutManager.setOnClickIntent2(widgetId, component.type, component.extra)
        }
        if (isToEdit()) {
            layoutManager.setOnClickIntent(widgetId, component.type)
        }
        // The assembled RemoteViews is handed over here, so every step above has to come before
        // this call.
        layoutManager.updateWidget(widgetId, appWidgetManager)
    }

    fun onItemClick(context: Context, position: Int) {
        val layoutManager = ShortcutCompLayoutManager(context,component.mode)
        layoutManager.setOnItemClick(component, widgetId, position)
    }

}
