/*
 * Renders the blue clock app widget in one of three sizes. The size is chosen by the component's
 * mode: 1 small, 2 middle, 3 big. update inflates the mode's layout and nests it inside a parent
 * layout. It then applies the background, border, text color, time, and (for modes 2 and 3) the
 * date and week through a CompLayoutImpl. Finally it pushes the result to the AppWidgetManager.
 */
package com.drarario.apu.mobile.component.clock

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompBuilderImpl
import com.drarario.apu.mobile.component.manager.CompLayoutImpl
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.nowDateEntity

class BlueClock(
    component: ComponentEntity,
    widgetId: Int
) : CompBuilderImpl(component, widgetId) {

    /**
     * Any mode outside 1 to 3 maps to resource id 0, which yields null so update stops before
     * touching the widget.
     */
    override fun getViews(context: Context): RemoteViews? {
        val resId = when (component.mode) {
            1 -> R.layout.layout_blue_clock_little_widget
            2 -> R.layout.layout_blue_clock_middle_widget
            3 -> R.layout.layout_blue_clock_big_widget
            else -> 0
        }
        return if (resId != 0) RemoteViews(context.packageName, resId) else null
    }

    private fun getDefaultBgImage(): Int? {
        return when (component.mode) {
            1 -> null
            2 -> null
            3 -> null
            else -> null
        }
    }

    /**
     * Only the small mode gets an explicit size. Half the width is compared to 64, so the cut-off
     * is a width of 128: width 100 gives 50 and 24f, while width 200 gives 100 and 32f. A null
     * width or any other mode returns null.
     */
    private fun getTimeSize(width: Float?): Float? {
        return when {
            width == null -> null
            component.mode == 1 -> {  // 小组件
                if (width/2 < 64f) 24f else 32f
            }
            else -> null
        }
    }

    /**
     * Uses the same 128-wide threshold as getTimeSize, picking a 48 or 64 box. Width 120 gives 60
     * < 64, so 48f.
     */
    private fun getTimeBoxSize(width: Float?): Float? {
        return when {
            width == null -> null
            component.mode == 1 -> {  // 小组件
                if (width/2 < 64f) 48f else 64f
            }
            else -> null
        }
    }

    /**
     * super.update runs first. Nothing is sent to the AppWidgetManager until the final
     * updateAppWidget call, so every setter on compLayout only edits the local RemoteViews tree.
     */
    override fun update(context: Context, appWidgetManager: AppWidgetManager) {
        super.update(context, appWidgetManager)

        val views = getViews(context) ?: return

        val parentViews = getParentViews(context, component.mode)
        parentViews.addView(R.id.widget_container, views)
        val compLayout = CompLayoutImpl(context, parentViews, component.mode, size)

        // setBg
        compLayout.setBg(component.bg_color_index, getDefaultBgImage(), component.bg_image)

        // setBorder
        compLayout.setBorder(component.border_color_index, component.border_image)

        // time
        val timeFormat = component.time_format
        val dateEntity = nowDateEntity(timeFormat)
        // The palette entry is read even for index 0, then replaced. Index 0 means a custom color:
        // picker_color is prefixed with "#" and parsed, and parseColor throws
        // IllegalArgumentException if the string is not a valid color.
        val textColor = ResManager.textColors[component.text_color_index].toInt().let {
            if (component.text_color_index == 0) {  // 自定义
                Color.parseColor("#${component.picker_color}")
            }else {
                it
            }
        }
        compLayout.amText(
            color = textColor,
            isAm = dateEntity.isAm,
            format = timeFormat
        )

        // hourIcon
        compLayout.hourIconImg(textColor)

        // minIcon
        compLayout.minIconImg(textColor)

        // timeIcon 尺寸
        setTimeBoxSize(views, getTimeBoxSize(size?.width))

        // time
        compLayout.hourAndMinTextComp(
            color = textColor,
            format = timeFormat,
            textSize = getTimeSize(size?.width),
            isGone = true
        )

        // date
        if (component.mode == 2 || component.mode == 3) {
            // dateText
            compLayout.dateText(textColor)

            // week
            compLayout.weekText(textColor)
        }

        // intent
        compLayout.setOnClickIntent(widgetId, component.mode, component.type)

        appWidgetManager.updateAppWidget(widgetId, parentViews)

    }

    /**
     * Resizing layout dimensions from RemoteViews needs Android 12 (API S) or newer. On older
     * versions, and when no size was computed, the layout keeps its own dimensions.
     */
    private fun setTimeBoxSize(views: RemoteViews, size: Float?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (size == null) return

            // The size is treated as dp, so 48f means 48 density-independent pixels. The same
            // value is used for width and height, making both boxes square.
            val xDimen = TypedValue.COMPLEX_UNIT_DIP
            views.setViewLayoutWidth(
                R.id.hourLin,
                size,
                xDimen
            )
            views.setViewLayoutHeight(
                R.id.hourLin,
                size,
                xDimen
            )

            views.setViewLayoutWidth(
                R.id.minLin,
                size,
                xDimen
            )
            views.setViewLayoutHeight(
                R.id.minLin,
                size,
                xDimen
            )

        }
    }

}
