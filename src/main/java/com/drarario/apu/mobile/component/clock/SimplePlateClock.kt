/*
 * Renders one plate clock home-screen widget for its widgetId. It calls layout-manager steps in a
 * fixed order: container setup, background, analog face, border and click intent. It ends with
 * updateWidget for this id. getViews returns null.
 */
package com.drarario.apu.mobile.component.clock

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.drarario.apu.mobile.component.manager.CompBuilderImpl
import com.drarario.apu.mobile.component.manager.WidgetSize
import com.drarario.apu.mobile.component.model.ComponentEntity

class SimplePlateClock(component: ComponentEntity, widgetId: Int) :
    CompBuilderImpl(component, widgetId) {


    override fun update(context: Context, appWidgetManager: AppWidgetManager) {

        WidgetSize(context).getWidgetsSize(widgetId)
        val layoutManager = PlateCompLayoutManager(context, component.mode)
        layoutManager.setContainerView2()
        layoutManager.setBg(
            component.bg_color_index,
            layoutManager.getDefaultBgImage(
                component.type,
                component.comp_theme,
                component.mode
            ), component.bg_image
        )
        // This throws if the theme is missing from the chosen style's face table, because
        // setAnalogClock force-unwraps the lookup. An unknown style adds no face.
        layoutManager.setAnalogClock(component.type, component.comp_theme)
        layoutManager.setBorder(component.border_color_index, component.border_image)
        layoutManager.setOnClickIntent(widgetId, component.type)


        // Runs after every set call above, so the widget receives the background, face, border and
        // click intent together.
        layoutManager.updateWidget(widgetId, appWidgetManager)
    }

    override fun getViews(context: Context): RemoteViews? {
        return null
    }


}
