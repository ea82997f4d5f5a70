/*
 * Builds the blue clock component in two forms: an inflated RelativeLayout shown inside Flutter,
 * and RemoteViews for a home-screen widget. buildView picks a layout from entity.mode and
 * comp_ratio, sizes the container, caches the text, clock and image views, and then hands off to
 * updateView for colors and visibility. updateView can run again later with a new entity: it
 * restyles the cached views and stores that entity. Because of this, buildView has to run first,
 * or the safe calls in updateView skip every view. buildCompView reads only the stored entity and
 * passes each part to CompLayoutImpl on the parent RemoteViews.
 */
package com.drarario.apu.mobile.component.clock

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompLayoutImpl
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.nowDateEntity
import io.flutter.plugin.common.MethodChannel

class ClockNormalBlueView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ClockViewBuilder(context, entity, channel) {

    private var am_text: TextView? = null
    private var time_hour_icon: TextView?=null
    private var time_minute_icon: TextView?=null
    private var hourText: TextClock?=null
    private var hourText2:TextClock?=null
    private var minuteText: TextClock?=null
    private var dateText: TextClock?=null
    private var weekText: TextClock?=null

    /**
     * A ratio of exactly 1f picks the base layout, and any other value, for example 0.8f, picks
     * the "2" variant of the same mode. A mode outside 1 to 3 falls back to the default container
     * layout.
     */
    fun layoutId(ratio:Float = 1f):Int {
        return when (entity.mode) {
            1 -> { //little
                if (ratio == 1f) R.layout.layout_blue_clock_little_widget else R.layout.layout_blue_clock_little_widget2
            }
            2 -> { //middle
                if (ratio == 1f) R.layout.layout_blue_clock_middle_widget else R.layout.layout_blue_clock_middle_widget2
            }
            3 -> { //big
                if (ratio == 1f) R.layout.layout_blue_clock_big_widget else R.layout.layout_blue_clock_big_widget2
            }

            else -> {
                R.layout.layout_contain_default
            }
        }
    }

    /**
     * The widget layouts have no ratio variants; buildCompView uses them.
     */
    fun layoutIdDesk(): Int {
        return when (entity.mode) {
            1 -> { //little
                R.layout.layout_blue_clock_little_widget_desk
            }
            2 -> { //middle
                R.layout.layout_blue_clock_middle_widget_desk
            }
            3 -> { //big
                R.layout.layout_blue_clock_big_widget_desk
            }

            else -> {
                R.layout.layout_contain_default
            }
        }
    }

    override fun buildView(): ClockViewBuilder {
        // The cast throws ClassCastException if the root of the chosen layout is not a
        // RelativeLayout.
        containView = LayoutInflater.from(context)
            .inflate(layoutId(entity.comp_ratio), null, false) as RelativeLayout
        // Width and height are scaled by comp_ratio before the dp-to-px conversion, so width 160
        // with ratio 0.5 becomes 80dp.
        containView?.setLayoutParams(
            RelativeLayout.LayoutParams(
                ResManager.dpToIntPx(entity.width*entity.comp_ratio),
                ResManager.dpToIntPx(entity.height*entity.comp_ratio)
            )
        )
        am_text = containView?.findViewById(R.id.am_text)
        time_hour_icon = containView?.findViewById(R.id.time_hour_icon)
        time_minute_icon = containView?.findViewById(R.id.time_minute_icon)
        hourText = containView?.findViewById(R.id.hourText)
        hourText2 = containView?.findViewById(R.id.hourText2)
        minuteText = containView?.findViewById(R.id.minuteText)
        dateText = containView?.findViewById(R.id.dateText)
        weekText = containView?.findViewById(R.id.weekText)
        // Both image views are assigned before updateView, so its setBg and setBorder calls find
        // them already in place.
        this.bgImage = containView?.findViewById<ImageView>(R.id.container_bg_image)
        this.borderImage = containView?.findViewById<ImageView>(R.id.border_image)
        updateView(entity)
        return this
    }

    override fun updateView(updateEntity: ComponentEntity) {
        val defaultBg = R.drawable.widget_bg_5
        setBg(
            updateEntity.bg_color_index,
            defaultBg,
            updateEntity.bg_image
        )
        val nowDate = nowDateEntity(updateEntity.time_format)
        // The palette entry is read even when index 0 replaces it with the picker color. An index
        // outside textColors throws.
        var textColor = ResManager.textColors[updateEntity.text_color_index].toInt()
        if (updateEntity.text_color_index == 0) {
            // picker_color is stored without '#', so "FF0000" becomes "#FF0000". A malformed value
            // makes parseColor throw IllegalArgumentException.
            textColor = Color.parseColor("#${updateEntity.picker_color}")
        }
        if (updateEntity.time_format == 0) {
            am_text?.visibility = View.VISIBLE
            am_text?.text =
                if (nowDate.isAm) "AM" else "PM"
            am_text?.setTextColor(textColor)
        } else {
            am_text?.visibility = View.GONE
        }
        time_hour_icon?.setTextColor(textColor)
        time_minute_icon?.setTextColor(textColor)
        // Format 0 shows hourText2 and any other format shows hourText, so exactly one hour clock
        // is visible and only that one is recolored.
        if (updateEntity.time_format==0) {
            hourText?.visibility = View.GONE
            hourText2?.visibility = View.VISIBLE
            hourText2?.setTextColor(textColor)
        } else {
            hourText?.visibility = View.VISIBLE
            hourText2?.visibility = View.GONE
            hourText?.setTextColor(textColor)
        }
        minuteText?.setTextColor(textColor)
        // Date and week text are only recolored in the middle and big modes.
        if(updateEntity.mode == 2||updateEntity.mode== 3) {
            dateText?.setTextColor(textColor)
            weekText?.setTextColor(textColor)
        }
        setBorder(
            updateEntity.border_color_index,
            updateEntity.border_image
        )
        // The entity is replaced last, so a later buildCompView draws with the latest update.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("blue clock", "buildCompView: entity=${entity.mode}")
        val views = RemoteViews(context.packageName, layoutIdDesk())
        // The child layout is added to widget_container before CompLayoutImpl writes into the
        // parent views.
        parent.addView(R.id.widget_container, views)
        val compLayoutImpl = CompLayoutImpl(context, parent, entity.mode)
        val bgIndex = entity.bg_color_index
        val borderIndex = entity.border_color_index
        compLayoutImpl.setBg(bgIndex, getDefaultBgImage(), entity.bg_image)
        compLayoutImpl.setBorder(borderIndex, entity.border_image)
        val timeFormat = entity.time_format
        val now = nowDateEntity(timeFormat)
        var textColor = ResManager.textColors[entity.text_color_index].toInt()
        if (entity.text_color_index == 0) {
            textColor = Color.parseColor("#${entity.picker_color}")
        }
        compLayoutImpl.amText(textColor, now.isAm, timeFormat)
        compLayoutImpl.hourIconImg(textColor)
        compLayoutImpl.minIconImg(textColor)
        compLayoutImpl.hourAndMinTextComp(textColor, timeFormat, true)
        when (entity.mode) {
            2, 3 -> {
                compLayoutImpl.dateText(textColor)
                compLayoutImpl.weekText(textColor)
            }

            else->{}
        }
    }

    /**
     * Every mode returns null, so setBg in buildCompView never gets a default background image.
     */
    private fun getDefaultBgImage(): Int? {
        return when (entity.mode){
            1->null
            2->null
            3->null
            else->null
        }
    }

}
