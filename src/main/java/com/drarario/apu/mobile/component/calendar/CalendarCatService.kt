/*
 * Feeds the date grid of the middle calendar widget through a RemoteViewsService. Each bound
 * intent gets a new factory, which reads the grid color from the "text_color" extra and keeps a
 * list of dates. The list is rebuilt from today's month at construction and on every
 * onDataSetChanged. getViewAt then turns a position into a weekday label or a day number, and days
 * outside today's month are drawn with half the color's alpha.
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

class CalendarCatService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return MiddleRemoteViewsFactory(applicationContext, intent)
    }

    class MiddleRemoteViewsFactory(
        private val context: Context, intent: Intent?
    ) : RemoteViewsFactory {
        private val cDays: MutableList<LocalDate> = mutableListOf()
        private var today: LocalDate = LocalDate.now()
        /**
         * Read once at construction. A missing intent or extra gives 0, so every cell gets color
         * 0.
         */
        var textColor = intent?.getIntExtra(
            "text_color",
            0
        ) ?: 0

        override fun onCreate() {
            Log.e("CatMiddleService", "onCreate")
        }

        override fun onDataSetChanged() {
            // today is refreshed too, so the month test and the highlight in getViewAt follow the
            // latest refresh rather than the construction time.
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
                // the first seven cells are the weekday header row
                if (position in 0..<7) {
                    cell.setTextViewText(R.id.day_text, CalendarViewBuilder.weekStr[position])
                    cell.setTextColor(R.id.day_text, textColor)
                } else {
                    // Subtracting 7 skips the header, so position 7 is cDays[0].
                    val date = cDays[position - 7]
                    cell.setTextViewText(R.id.day_text, (date.dayOfMonth).toString())
                    if (date.monthValue == today.monthValue) {
                        cell.setTextColor(R.id.day_text, textColor)
                        if (date.dayOfMonth == today.dayOfMonth) {
                            // Only the cell for today gets this background. Each call builds a new
                            // RemoteViews, so other cells need no reset.
                            cell.setInt(
                                R.id.day_rel,
                                "setBackgroundResource",
                                R.drawable.widget_bg_cal_item
                            )
                        }
                    } else {
                        // Keeps red, green and blue and halves alpha. For example, 0x80FFFFFF
                        // gives alpha 64 (128 * 0.5), with red, green and blue each 255.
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
         * All positions share one item layout.
         */
        override fun getViewTypeCount(): Int  = 1
        override fun getLoadingView(): RemoteViews? = null

        /**
         * Runs after cDays and today are set, because it is declared below them. The day list is
         * filled here through onDataSetChanged, which rebuilds it for the current date each time
         * it runs.
         */
        init {
            onDataSetChanged()
            // Looper.prepare throws on a thread that already has a looper, which this check
            // avoids.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
        }

        /**
         * Header cells plus day cells. getViewAt assumes the header takes the first seven
         * positions.
         */
        override fun getCount(): Int = cDays.size + CalendarViewBuilder.weekStr.size
        override fun getItemId(position: Int) = position.toLong()
    }
}
