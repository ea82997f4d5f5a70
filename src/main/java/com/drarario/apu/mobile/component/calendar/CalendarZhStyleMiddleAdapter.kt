/*
 * Feeds the calendar GridView. Positions 0 to 6 are weekday header cells taken from
 * CalendarViewBuilder.weekStr, and every later position shows the day number of data[position -
 * 7]. Colors and data live in mutable fields, and the setters only store new values. The grid
 * therefore shows them only after its views are refreshed, which the middle view does with
 * invalidateViews.
 */
package com.drarario.apu.mobile.component.calendar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import com.drarario.apu.mobile.R

import java.time.LocalDate

class CalendarZhStyleMiddleAdapter(
    private val context: Context,
    private var data: List<LocalDate>,
    private var textColor: Int,
    private var ratio: Float,
) :
    BaseAdapter() {

    companion object {

        /**
         * The layout is chosen by ratio; a ratio missing from this map makes getView throw when it
         * inflates a cell.
         */
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_calendar_zh_style_middle_item2,
            1.0f to R.layout.layout_calendar_zh_style_middle_item
        )

    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setData(data: ArrayList<LocalDate>) {
        this.data = data
    }

    override fun getCount(): Int {
        // Counts headers plus dates. For example, 35 dates and seven weekday strings give 42
        // cells.
        return data.size + CalendarViewBuilder.weekStr.size
    }

    override fun getItem(position: Int): Any {
        if (position >= 0 && position < 7) {
            return CalendarViewBuilder.weekStr
        }
        return data[position - 7]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ViewHolder
        val view: View
        if (convertView == null) {

            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(
                LayoutIds[ratio]!!, parent, false
            )
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // Recycled cells may still carry today's highlight, so the original background is restored
        // before each bind.
        holder.dayRel.background = holder.defaultBackground

        // The first seven cells show the weekday headers
        if (position >= 0 && position < 7) {
            holder.dayText.text = CalendarViewBuilder.weekStr[position]
            holder.dayText.setTextColor(textColor)
        } else {
            buildItem(data[position - 7], holder)
        }

        return view
    }

    private fun buildItem(date: LocalDate, holder: ViewHolder) {

        holder.dayText.text = date.dayOfMonth.toString()
        val curDate = LocalDate.now()

        // Same color at half alpha for days outside the current month
        val dimmedColor = Color.argb(
            ((textColor shr 24 and 0xff) * 0.5).toInt(),
            textColor shr 16 and 0xff,
            textColor shr 8 and 0xff,
            textColor and 0xff
        )

        // Only month values are compared here. A cell in that month whose day of month also
        // matches today's gets the highlight drawable.
        if (date.monthValue == curDate.monthValue) {
            holder.dayText.setTextColor(textColor)
            if (date.dayOfMonth == curDate.dayOfMonth) {
                holder.dayRel.setBackgroundResource(R.drawable.widget_bg_cal_item)
            }
        } else {
            // Halving alpha keeps the hue. For example, 0xFF336699 becomes 0x7F336699, since 255 *
            // 0.5 truncates to 127.
            holder.dayText.setTextColor(dimmedColor)
        }

    }


    private class ViewHolder(view: View) {
        val dayText: TextView = view.findViewById(R.id.day_text)
        val dayRel: RelativeLayout = view.findViewById(R.id.day_rel)
        /**
         * Captured at inflation, before any highlight is set, so it is the layout's own
         * background.
         */
        val defaultBackground = dayRel.background
    }

}
