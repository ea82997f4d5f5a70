/*
 * Renders a small calendar component twice: as a live in-app view and as RemoteViews for a
 * home-screen widget. buildView inflates a layout chosen by comp_ratio and colors the day and week
 * TextClocks. updateView compares the new entity with the stored one to decide what to reapply,
 * and only then stores it. buildCompView adds the widget layout to a parent RemoteViews and
 * applies the background, colors and border by view id.
 */
package com.drarario.apu.mobile.component.calendar

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

class CalendarCatLittleView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) : CalendarViewBuilder(context, entity, channel) {

    private var dayText : TextClock? = null
    private var weekText : TextClock? = null
    override fun buildView(): CalendarViewBuilder {
        Log.i("CalendarCatLittleView", "buildView: extras=" + entity.extra)
        // comp_ratio must equal 0.8f or 1.0f exactly. Any other value makes the !! throw.
        containView = LayoutInflater.from(context).inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout
        // Size is scaled by the ratio before the dp-to-px conversion, so a width of 160 at ratio
        // 0.8 becomes 128 dp.
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width*entity.comp_ratio),
            ResManager.dpToIntPx(entity.height*entity.comp_ratio)
        )

        buildBgView(R.drawable.calendar_cat_default_bg_little)

        dayText = containView?.findViewById(R.id.day_text)
        weekText = containView?.findViewById(R.id.week_text)

        val textColor = entity.textColor
        dayText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)

        buildBorderView()
        // Returning this lets callers chain getView after buildView.
        return this
    }

    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // Each check compares against the current entity, so entity must be replaced only at the
        // end, after every check has run.
        if (updateEntity.bgChanged(entity)) {
            setBg(
                updateEntity.bg_color_index,
                R.drawable.calendar_cat_default_bg_little,
                updateEntity.bg_image
            )
        }

        if (updateEntity.textColorChanged(entity)) {
            val color = updateEntity.textColor
            dayText?.setTextColor(color)
            weekText?.setTextColor(color)
        }

        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("FunnyWoodenFishScaleView", "buildCompView:${entity} " )
        val view = RemoteViews(context.packageName, R.layout.layout_calendar_cat_little_desk)
        // The layout is added first, so the id-based actions recorded on parent afterwards can
        // reach its views.
        parent.addView(
            R.id.widget_container, view
        )
        setRemoteBg(
            parent,
            R.id.bg_image,
            entity.bg_color_index,
            R.drawable.calendar_cat_default_bg_little,
            entity.bg_image
        )

        val textColor = entity.textColor
        parent.setTextColor(R.id.week_text, textColor)
        parent.setTextColor(R.id.day_text, textColor)

        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
    }

    companion object {
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_calendar_cat_little2,
            1.0f to R.layout.layout_calendar_cat_little
        )
    }
}
