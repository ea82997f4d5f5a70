/*
 * Renders the little Air clock component as a live view or as home-screen widget RemoteViews.
 * buildView inflates and styles a view sized by comp_ratio, and updateView patches that view from
 * a new entity. buildCompView applies the same styling by id to a RemoteViews parent. time_format
 * decides which of two hour texts is visible, and there is no AM/PM label. The view fields are set
 * only in buildView, so updateView has no effect on them before that.
 */
package com.drarario.apu.mobile.component.clock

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
import com.drarario.apu.mobile.component.model.nowDateEntity
import io.flutter.plugin.common.MethodChannel

class ClockAirLittleView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ClockViewBuilder(context, entity, channel) {
    companion object {
        /**
         * Lookup uses exact Float equality, so comp_ratio must be exactly 0.8f or 1.0f, or the !!
         * in buildView throws.
         */
        val LayoutIds: HashMap<Float, Int> = hashMapOf(
            0.8f to R.layout.layout_clock_air_little2,
            1.0f to R.layout.layout_clock_air_little,
        )
    }

    private var dateText: TextClock? = null
    private var hourText: TextClock? = null
    private var hourText2: TextClock? = null
    private var minuteText: TextClock? = null

    override fun buildView(): ClockViewBuilder {
        Log.i("ClockAirLittleView", "buildView: extras=${entity.extra}")
        val inflater = LayoutInflater.from(context)
        // The root is sized to the entity's dp size times comp_ratio. For example, a height of 150
        // at 0.8 gives dpToIntPx(120).
        containView =
            inflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout?
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        buildBgView(R.drawable.clock_air_little_default_bg)

        dateText = containView?.findViewById(R.id.date_text)
        hourText = containView?.findViewById(R.id.hour_text)
        hourText2 = containView?.findViewById(R.id.hour_text2)
        minuteText = containView?.findViewById(R.id.minute_text)
        var textColor = entity.textColor
        dateText?.setTextColor(textColor)
        hourText?.setTextColor(textColor)
        hourText2?.setTextColor(textColor)
        minuteText?.setTextColor(textColor)
        val timeFormat = entity.time_format
        nowDateEntity(timeFormat)
        // A time_format of 0 shows hour_text2 and hides hour_text, and any other value does the
        // reverse.
        if (timeFormat == 0) {
            hourText?.visibility = View.GONE
            hourText2?.visibility = View.VISIBLE
        } else {
            hourText?.visibility = View.VISIBLE
            hourText2?.visibility = View.GONE
        }
        buildBorderView()
        return this
    }

    override fun getView(): View? {
        Log.i("CountdownCatLittleView", "getView: containView=${containView}")
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        Log.i("ClockAirLittleView", "updateView: ${updateEntity}")

        // Background, text colour and border are reapplied only when the incoming entity differs
        // from the held one. Time format is reapplied every time.
        if (updateEntity.bgChanged(entity)) {
            setBg(
                updateEntity.bg_color_index,
                R.drawable.clock_air_little_default_bg,
                updateEntity.bg_image
            )
        }
        if (updateEntity.textColorChanged(entity)) {
            var textColor = updateEntity.textColor
            dateText?.setTextColor(textColor)
            hourText?.setTextColor(textColor)
            hourText2?.setTextColor(textColor)
            minuteText?.setTextColor(textColor)
        }
        val timeFormat = updateEntity.time_format
        nowDateEntity(timeFormat)
        if (timeFormat == 0) {
            hourText?.visibility = View.GONE
            hourText2?.visibility = View.VISIBLE
        } else {
            hourText?.visibility = View.VISIBLE
            hourText2?.visibility = View.GONE
        }
        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        // Stored last so the change checks above compare against the previous entity.
        entity = updateEntity
    }

    /**
     * The widget layout is always layout_clock_air_little_desk, regardless of comp_ratio. After it
     * is nested in widget_container, its ids are styled through parent.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val views =
            RemoteViews(context.packageName, R.layout.layout_clock_air_little_desk)
        parent.addView(R.id.widget_container, views)
        setRemoteBg(
            parent,
            R.id.bg_image,
            entity.bg_color_index,
            R.drawable.clock_air_little_default_bg,
            entity.bg_image
        )

        var textColor = entity.textColor
        parent.setTextColor(R.id.date_text, textColor)
        parent.setTextColor(R.id.hour_text, textColor)
        parent.setTextColor(R.id.hour_text2, textColor)
        parent.setTextColor(R.id.minute_text, textColor)
        val timeFormat = entity.time_format

        nowDateEntity(timeFormat)
        // Mirrors the hour-text choice in buildView using RemoteViews visibility calls.
        if (timeFormat == 0) {
            parent.setViewVisibility(R.id.hour_text, View.GONE)
            parent.setViewVisibility(R.id.hour_text2, View.VISIBLE)
        } else {
            parent.setViewVisibility(R.id.hour_text, View.VISIBLE)
            parent.setViewVisibility(R.id.hour_text2, View.GONE)
        }

        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
    }
}
