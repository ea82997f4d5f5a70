/*
 * Contract for a widget renderer: build its RemoteViews, then push them to the manager.
 */
package com.drarario.apu.mobile.component.manager

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

interface CompBuilder {

    fun getViews(context: Context): RemoteViews?

    fun update(context: Context, appWidgetManager: AppWidgetManager)

}
