/*
 * Base for widget renderers, holding the entity, the widget id and a size read from the database;
 * subclasses build their own views and can reuse its container layouts.
 */
package com.drarario.apu.mobile.component.manager

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.SizeF
import android.widget.RemoteViews

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.DbHelper
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.utils.Rom

abstract class CompBuilderImpl : CompBuilder {
    var component: ComponentEntity
    var widgetId: Int
    var size: SizeF? = null

    constructor(component: ComponentEntity, widgetId: Int) {
        this.component = component
        this.widgetId = widgetId
    }

    fun getParentViews(context: Context, mode: Int): RemoteViews {

        // Mode 3 falls back to the default container when Rom.isVivo is true, and unknown modes
        // also get the default.
        val id = when (mode) {
            1 -> R.layout.layout_contain_2x2_desk
            2 -> R.layout.layout_contain_2x4_desk
            3 -> if (Rom.isVivo) {
               R.layout.layout_contain_default_desk
            } else {
               R.layout.layout_contain_4x4_desk
            }
            else -> R.layout.layout_contain_default_desk
        }

        val parent = RemoteViews(context.packageName, id)
        // Clearing the container lets callers add child views without stacking them on the
        // layout's own children.
        parent.removeAllViews(R.id.widget_container)
        return parent
    }

    // 从数据库读取组件尺寸
    override fun update(context: Context, appWidgetManager: AppWidgetManager) {

        val widget = DbHelper(context).queryWidgetByWidgetId(widgetId)

        // If no row matches, size keeps its previous value, which is null on a fresh instance.
        if (widget != null) {
            this.size = SizeF(widget.width.toFloat(), widget.height.toFloat())
        }

    }

}
