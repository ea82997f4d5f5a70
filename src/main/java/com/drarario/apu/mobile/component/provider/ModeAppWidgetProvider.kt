package com.drarario.apu.mobile.component.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Provider of the widgets of one size (mode 1, 2 or 3); ProviderManager does the work.
 */
open class ModeAppWidgetProvider(mode: Int) : AppWidgetProvider() {
    private val providerManager = ProviderManager(mode)

    override fun onReceive(context: Context?, intent: Intent?) {
        // AppWidgetProvider's dispatch calls the methods below for update, options changed and
        // deleted. receive() then draws for APPWIDGET_UPDATE (onUpdate only logs) and handles boot
        // and clicks, which the dispatch ignores, so no intent is handled twice.
        super.onReceive(context, intent)
        providerManager.receive(context, intent)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        providerManager.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        providerManager.optionsChanged2(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        providerManager.delete(context, appWidgetIds)
    }
}
