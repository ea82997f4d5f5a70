/*
 * Renders the big Air clock component in two forms. buildView inflates a live view sized by
 * comp_ratio, and updateView patches that view from a new entity. buildCompView writes the same
 * styling into RemoteViews for a home-screen widget. All three paths apply the background, one
 * text colour for every text, the hour and AM layout chosen by time_format, and the border. The
 * view fields are filled only by buildView, so updateView changes no text until buildView has run.
 */
package com.drarario.apu.mobile.component.clock

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.nowDateEntity
import io.flutter.plugin.common.MethodChannel

class ClockAirBigView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ClockViewBuilder(context, entity, channel) {
    companion object {
        /**
         * Keys match by exact Float equality, so comp_ratio must be exactly 0.4f or 1.0f. Any
         * other value makes the !! lookup in buildView throw.
         */
        val LayoutIds: HashMap<Float, Int> = hashMapOf(
            0.4f to R.layout.layout_clock_air_big2,
            1.0f to R.layout.layout_clock_air_big1,
        )
    }

    private var dateText: TextClock? = null
    private var hourText: TextClock? = null
    private var hourText2: TextClock? = null
    private var minuteText: TextClock? = null
    /**
     * This is a plain TextView, not a TextClock, so its AM/PM text stays fixed. It changes only
     * when buildView, updateView or buildCompView runs again.
     */
    private var amText: TextView? = null

    private var weekText: TextClock? = null

    override fun buildView(): ClockViewBuilder {
        Log.i("ClockAirBigView", "buildView: extras=${entity.extra}")
        val inflater = LayoutInflater.from(context)
        // comp_ratio picks the layout and also scales the entity's dp size. For example, a width
        // of 300 at ratio 0.4 becomes dpToIntPx(120).
        containView =
            inflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout?
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        buildBgView(R.drawable.clock_air_big_default_bg)

        dateText = containView?.findViewById(R.id.date_text)
        hourText = containView?.findViewById(R.id.hour_text)
        hourText2 = containView?.findViewById(R.id.hour_text2)
        minuteText = containView?.findViewById(R.id.minute_text)
        amText = containView?.findViewById(R.id.am_text)
        weekText = containView?.findViewById(R.id.week_text)
        var textColor = entity.textColor
        dateText?.setTextColor(textColor)
        hourText?.setTextColor(textColor)
        hourText2?.setTextColor(textColor)
        minuteText?.setTextColor(textColor)
        amText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)

        val timeFormat = entity.time_format
        val nowDateEntity = nowDateEntity(timeFormat)
        // A time_format of 0 shows the second hour text plus an AM/PM label taken from the current
        // time. Any other value shows the first hour text and hides the label.
        if (timeFormat == 0) {
            hourText?.visibility = View.GONE
            hourText2?.visibility = View.VISIBLE
            amText?.visibility = View.VISIBLE
            amText?.text = if (nowDateEntity.isAm) "AM" else "PM"
        } else {
            hourText?.visibility = View.VISIBLE
            hourText2?.visibility = View.GONE
            amText?.visibility = View.GONE
        }
        buildBorderView()
        return this
    }

    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // Each check compares the incoming entity with the one still held. Background, text colour
        // and border are reapplied only when they differ.
        if (updateEntity.bgChanged(entity)) {
            setBg(
                updateEntity.bg_color_index,
                R.drawable.clock_air_big_default_bg,
                updateEntity.bg_image
            )
        }
        if (updateEntity.textColorChanged(entity)) {
            var textColor = updateEntity.textColor
            dateText?.setTextColor(textColor)
            hourText?.setTextColor(textColor)
            hourText2?.setTextColor(textColor)
            minuteText?.setTextColor(textColor)
            amText?.setTextColor(textColor)
            weekText?.setTextColor(textColor)
        }

        // Time format is reapplied on every update, which also refreshes the AM/PM label.
        val timeFormat = updateEntity.time_format
        val nowDateEntity = nowDateEntity(timeFormat)
        if (timeFormat == 0) {
            hourText?.visibility = View.GONE
            hourText2?.visibility = View.VISIBLE
            amText?.visibility = View.VISIBLE
            amText?.text = if (nowDateEntity.isAm) "AM" else "PM"
        } else {
            hourText?.visibility = View.VISIBLE
            hourText2?.visibility = View.GONE
            amText?.visibility = View.GONE
        }
        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        // Assigned last so the checks above see the previous state. Assigning earlier would
        // compare the new entity with itself.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("ClockAirBigView ", "buildCompView: entity=$entity")
        // The widget path always uses layout_clock_air_big, whatever comp_ratio is. It nests that
        // layout in widget_container, so the ids below are styled through parent.
        val views =
            RemoteViews(context.packageName, R.layout.layout_clock_air_big)
        parent.addView(R.id.widget_container, views)

        setRemoteBg(
            parent,
            R.id.bg_image,
            entity.bg_color_index,
            R.drawable.clock_air_big_default_bg,
            entity.bg_image
        )

        var textColor = entity.textColor
        parent.setTextColor(R.id.date_text, textColor)
        parent.setTextColor(R.id.hour_text, textColor)
        parent.setTextColor(R.id.hour_text2, textColor)
        parent.setTextColor(R.id.minute_text, textColor)
        parent.setTextColor(R.id.am_text, textColor)
        parent.setTextColor(R.id.week_text, textColor)
        val timeFormat = entity.time_format

        val nowDateEntity = nowDateEntity(timeFormat)
        // Uses the same format rule as buildView, expressed as RemoteViews visibility and text
        // calls.
        if (timeFormat == 0) {
            parent.setViewVisibility(R.id.hour_text, View.GONE)
            parent.setViewVisibility(R.id.hour_text2, View.VISIBLE)
            parent.setViewVisibility(R.id.am_text, View.VISIBLE)
            parent.setTextViewText(R.id.am_text, if (nowDateEntity.isAm) "AM" else "PM")
        } else {
            parent.setViewVisibility(R.id.hour_text, View.VISIBLE)
            parent.setViewVisibility(R.id.hour_text2, View.GONE)
            parent.setViewVisibility(R.id.am_text, View.GONE)
        }

        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
    }
}
