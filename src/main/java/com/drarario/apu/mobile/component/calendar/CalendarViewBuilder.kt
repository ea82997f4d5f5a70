/*
 * Base builder for the calendar views. It finds the background and border images in the container
 * view and styles them from the entity. It also offers week helpers laid out from Sunday to
 * Saturday for the calendar grids.
 */
package com.drarario.apu.mobile.component.calendar

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.labels.LabelsViewBuilder
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

open class CalendarViewBuilder(context: Context, entity: ComponentEntity, channel: MethodChannel?) : LabelsViewBuilder(context, entity, channel) {

    /**
     * Returns this builder without creating a view, so CalendarView can chain it directly after
     * the constructor.
     */
    override fun buildView(): CalendarViewBuilder {
        return this
    }
    override fun buildBgView(defaultId: Int) {
        // If containView is null or has no bg_image, bgImage is set to null before setBg runs.
        val view = containView?.findViewById<ImageView>(R.id.bg_image)
        this.bgImage = view
        setBg(entity.bg_color_index, defaultId, entity.bg_image)
    }

    override fun buildBorderView() {
        val view = containView?.findViewById<ImageView>(R.id.border_image)
        this.borderImage = view
        setBorder(entity.border_color_index, entity.border_image)
    }
    companion object {
        private const val TAG = "CalendarViewBuilder"
        /**
         * Day names start on Sunday, matching the order returned by getDaysOfWeek.
         */
        val weekStr = mutableListOf("日", "一", "二", "三", "四", "五", "六")
        /**
         * Returns the Sundays that start each of six grid rows. For example, if the 1st is a
         * Wednesday, with(SUNDAY) moves to the 5th, because the ISO week runs Monday to Sunday.
         * Since the 5th is past the 1st, stepping back one week gives the Sunday three days before
         * the 1st.
         */
        fun getMondaysOfMonth(year: Int, month: Int): List<LocalDate> {
            val mondays = mutableListOf<LocalDate>()

            // Sunday on or before the first day of the month
            var date = LocalDate.of(year, month, 1).with(DayOfWeek.SUNDAY)
            if (date.dayOfMonth > 1) {
                date = date.minusWeeks(1)
            }
            //按6行计算
            var day = date
            mondays.add(date)
            for (i in 0..4) {
                day = day.plusWeeks(1)
                mondays.add(day)
            }
            return mondays
        }

        fun getDaysOfWeek(date: LocalDate): List<LocalDate> {
            // previousOrSame keeps a Sunday as it is, so a Sunday date begins its own week.
            val firstDayOfWeek =
                date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            val daysOfWeek = mutableListOf<LocalDate>()
            for (i in 0..6) {
                val dayOfWeek = firstDayOfWeek.plusDays(i.toLong())
                daysOfWeek.add(dayOfWeek)
            }
            return daysOfWeek
        }
    }

}
