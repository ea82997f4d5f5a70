/*
 * Builds one clock widget design in two forms: an inflated RelativeLayout for in-app display via
 * buildView, refreshed in place by updateView, and RemoteViews actions for the home-screen widget
 * via buildCompView. All three paths apply the entity's text colour to the same six text ids. Each
 * path also uses entity.time_format to choose which hour view shows and whether the AM/PM label
 * appears. updateView compares the incoming entity with the stored one and only touches views that
 * buildView has filled, so buildView must run first.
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

class ClockAirMiddleView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ClockViewBuilder(context, entity, channel) {
    /**
     * Filled only by buildView; until then these are null and updateView's safe calls on them do
     * nothing.
     */
    private var dateText: TextClock? = null
    private var hourText: TextClock? = null
    private var hourText2: TextClock? = null
    private var minuteText: TextClock? = null
    private var weekText: TextClock? = null
    /**
     * Unlike the TextClock fields, amText is a plain TextView, so its AM/PM text is worked out
     * from the current time only when buildView, updateView or buildCompView runs.
     */
    private var amText:TextView?=null
    companion object {
        // Layout per component scale ratio
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_clock_air_middle2,
            1.0f to R.layout.layout_clock_air_middle
        )
    }

    override fun buildView(): ClockViewBuilder {
        Log.i("ClockAirMiddleView", "buildView: extras=${entity.extra}")
        // The map is keyed by exact Float values, so comp_ratio must be 0.8f or 1.0f; any other
        // ratio yields null and the !! throws. The container size is the entity's dp size times
        // the same ratio, e.g. width 300 at ratio 0.8 gives 240 dp before ResManager converts it
        // to pixels.
        containView = LayoutInflater.from(context).inflate(
            LayoutIds[entity.comp_ratio]!!,
            null, false
        ) as RelativeLayout?
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        buildBgView(R.drawable.clock_air_middle_default_bg)
        dateText = containView?.findViewById(R.id.date_text)
        hourText = containView?.findViewById(R.id.hour_text)
        hourText2 = containView?.findViewById(R.id.hour_text2)
        minuteText = containView?.findViewById(R.id.minute_text)
        amText = containView?.findViewById(R.id.am_text)
        weekText = containView?.findViewById(R.id.week_text)
        val textColor = entity.textColor
        dateText?.setTextColor(textColor)
        hourText?.setTextColor(textColor)
        hourText2?.setTextColor(textColor)
        minuteText?.setTextColor(textColor)

        amText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)
        val time_format = entity.time_format
        val time = nowDateEntity(time_format)
        // A time_format of 0 shows hour_text2 plus the AM/PM label; any other value shows
        // hour_text and hides the label.
        if(time_format==0){
            hourText?.visibility = View.GONE
            hourText2?.visibility = View.VISIBLE
            amText?.visibility = View.VISIBLE
            amText?.text = if(time.isAm) "AM" else "PM"
        }else{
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
        Log.i("ClockAirMiddleView", "updateView: $updateEntity")
        // Each changed check compares against the old entity, which is still stored here; this is
        // why entity is replaced only at the very end.
        if (updateEntity.bgChanged(entity)) {
            setBg(
                updateEntity.bg_color_index,
                R.drawable.clock_air_middle_default_bg,
                updateEntity.bg_image
            )
        }
        if (updateEntity.textColorChanged(entity)) {
            val textColor = updateEntity.textColor
            dateText?.setTextColor(textColor)
            hourText?.setTextColor(textColor)
            hourText2?.setTextColor(textColor)
            minuteText?.setTextColor(textColor)
            amText?.setTextColor(textColor)
            weekText?.setTextColor(textColor)
        }
        // The time format is reapplied on every update, not only when it changed, and this also
        // refreshes the AM/PM label.
        val time_format = updateEntity.time_format
        val time = nowDateEntity(time_format)
        if(time_format==0){
            hourText?.visibility = View.GONE
            hourText2?.visibility = View.VISIBLE
            amText?.visibility = View.VISIBLE
            amText?.text = if(time.isAm) "AM" else "PM"
        }else{
            hourText?.visibility = View.VISIBLE
            hourText2?.visibility = View.GONE
            amText?.visibility = View.GONE
        }
        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        // The desk layout is added into the parent's widget_container before the colour and
        // visibility actions. Those actions address its child ids through parent, so the ids
        // resolve when the actions are applied in order.
        val cView = RemoteViews(context.packageName, R.layout.layout_clock_air_middle_desk)
        parent.addView(R.id.widget_container, cView)
        setRemoteBg(
            parent,
            R.id.bg_image,
            entity.bg_color_index,
            R.drawable.clock_air_middle_default_bg,
            entity.bg_image
        )
        val textColor = entity.textColor
        parent.setTextColor(R.id.date_text, textColor)
        parent.setTextColor(R.id.hour_text, textColor)
        parent.setTextColor(R.id.hour_text2, textColor)
        parent.setTextColor(R.id.minute_text, textColor)
        parent.setTextColor(R.id.am_text, textColor)
        parent.setTextColor(R.id.week_text, textColor)

        val time_format = entity.time_format
        val time = nowDateEntity(time_format)
        if(time_format==0){
            parent.setViewVisibility(R.id.hour_text,View.GONE)
            parent.setViewVisibility(R.id.hour_text2,View.VISIBLE)
            parent.setViewVisibility(R.id.am_text,View.VISIBLE)
            parent.setTextViewText(R.id.am_text,if(time.isAm) "AM" else "PM")
        }else{
            parent.setViewVisibility(R.id.hour_text,View.VISIBLE)
            parent.setViewVisibility(R.id.hour_text2,View.GONE)
            parent.setViewVisibility(R.id.am_text,View.GONE)
            amText?.visibility = View.INVISIBLE
        }

        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
    }

}
