/*
 * Supplies the cells of a home-screen month grid through a RemoteViewsService. Each bound intent
 * gets a new factory, which reads one text color from the intent and keeps a list of dates. The
 * factory fills the list when it is built and again on every onDataSetChanged, then answers
 * getCount and getViewAt from it. Weekday labels come first, then day numbers, and days outside
 * today's month are drawn at half alpha.
 */
package com.drarario.apu.mobile.component.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.drarario.apu.mobile.R
import java.time.LocalDate

class CalZhStyleService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return MiddleRemoteViewsFactory(applicationContext, intent)
    }

    class MiddleRemoteViewsFactory(
        private val context: Context, intent: Intent?
    ) : RemoteViewsFactory {
        private val cDays: MutableList<LocalDate> = mutableListOf()
        private var today: LocalDate = LocalDate.now()
        /**
         * Read once at construction. A missing intent or extra gives 0, so every cell is then
         * drawn in color 0.
         */
        var textColor = intent?.getIntExtra(
            "text_color",
            0
        ) ?: 0

        override fun onCreate() {
            Log.e("CatMiddleService", "onCreate")
        }

        override fun onDataSetChanged() {
            // today is refreshed along with the list, so the month test and the today highlight in
            // getViewAt use the date of the latest refresh.
            today = LocalDate.now()
            cDays.clear()
            CalendarViewBuilder.getMondaysOfMonth(today.year, today.monthValue).forEach {
                cDays.addAll(CalendarViewBuilder.getDaysOfWeek(it))
            }
        }
        override fun onDestroy() {}

        override fun hasStableIds(): Boolean = false

        override fun getViewAt(position: Int): RemoteViews {
            val row = RemoteViews(context.packageName, R.layout.layout_calendar_zh_style_middle_item_desk).also {cell ->
                if (position in 0..<7) {
                    cell.setTextViewText(R.id.day_text, CalendarViewBuilder.weekStr[position])
                    cell.setTextColor(R.id.day_text, textColor)
                } else {
                    val date = cDays[position - 7]
                    cell.setTextViewText(R.id.day_text, (date.dayOfMonth).toString())
                    if (date.monthValue == today.monthValue) {
                        cell.setTextColor(R.id.day_text, textColor)
                        if (date.dayOfMonth == today.dayOfMonth) {
                            // Only today's cell gets this background. Each call builds a fresh
                            // RemoteViews, so no other cell needs it reset.
                            cell.setInt(
                                R.id.day_rel,
                                "setBackgroundResource",
                                R.drawable.widget_bg_cal_item
                            )
                        }
                    } else {
                        // Keeps the color channels and halves alpha. For example, 0xFF336699 gives
                        // alpha 127 (255 * 0.5 = 127.5, truncated), red 51, green 102 and blue
                        // 153.
                        val alpha = (textColor shr 24 and 255) * 0.5
                        val red = textColor shr 16 and 255
                        val green = textColor shr 8 and 255
                        val blue = textColor and 255
                        cell.setTextColor(R.id.day_text, Color.argb(alpha.toInt(), red, green, blue))
                    }
                }
            }
            return row
        }

        /**
         * Every position uses the same item layout.
         */
        override fun getViewTypeCount(): Int  = 1
        override fun getLoadingView(): RemoteViews? = null

        /**
         * This block is declared below cDays and today, so both are set before it runs. cDays is
         * filled here through onDataSetChanged, which refills it whenever the host asks, so the
         * grid follows the current month.
         */
        init {
            onDataSetChanged()
            // Looper.prepare throws if the thread already has a looper, so it is called only when
            // myLooper returns null.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
        }

        /**
         * Header cells plus day cells. getViewAt assumes the header fills the first seven
         * positions.
         */
        override fun getCount(): Int = cDays.size + CalendarViewBuilder.weekStr.size
        override fun getItemId(position: Int) = position.toLong()
    }
}
