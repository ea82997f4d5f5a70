/*
 * Renders the middle Chinese-style calendar card, which adds a month grid to the small card's
 * date, weekday and lunar texts. buildView inflates the layout for the current ratio, sizes it,
 * colors the texts and fills a CalendarZhStyleMiddleAdapter with the month's dates; updateView
 * then restyles those views and the adapter. For the home-screen widget, buildCompView fills
 * RemoteViews and binds the grid to CalZhStyleService through a remote adapter intent. updateView
 * depends on buildView having set the view fields. It assigns entity last, so each change check
 * compares against the prior state.
 */
package com.drarario.apu.mobile.component.calendar

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView

import com.drarario.apu.mobile.R
import com.nlf.calendar.Lunar
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity

import io.flutter.plugin.common.MethodChannel

import java.time.LocalDate

class CalendarZhStyleMiddleView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) :
    CalendarViewBuilder(
        context,
        entity,
        channel
    ) {

    companion object {

        /**
         * Keyed by comp_ratio; any other ratio makes the !! lookup in buildView throw.
         */
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_calendar_zh_style_middle2,
            1.0f to R.layout.layout_calendar_zh_style_middle
        )

    }

    private var monthText: TextClock? = null
    private var dayText: TextClock? = null
    private var lunarText: TextView? = null
    private var weekText: TextClock? = null

    /**
     * The adapter and grid stay paired: updateView changes the adapter's color and then
     * invalidates the grid so the cells redraw.
     */
    private var adapter: CalendarZhStyleMiddleAdapter? = null
    private var listView: GridView? = null

    override fun buildView(): CalendarViewBuilder {

        Log.i("CalendarZhStyleMiddleView", "buildView: extras=${entity.extra}")

        val layoutInflater = LayoutInflater.from(context)
        containView =
            layoutInflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout

        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )

        buildBgView(R.drawable.calendar_zh_middle_default_bg)

        monthText = containView?.findViewById(R.id.month_text)
        dayText = containView?.findViewById(R.id.day_text)
        lunarText = containView?.findViewById(R.id.lunar_text)
        weekText = containView?.findViewById(R.id.week_text)
        listView = containView?.findViewById(R.id.date_grid)

        val lunar = Lunar()
        lunarText?.text = "${lunar.monthInChinese!!}\u6708${lunar.dayInChinese}\u65e5"

        val textColor = entity.textColor
        val textColor2 = entity.textColor2

        monthText?.setTextColor(textColor)
        dayText?.setTextColor(textColor2)
        lunarText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)

        // Collect every day of each week that starts in the current month
        val date = LocalDate.now()
        // Each Monday's days from getDaysOfWeek are appended in the order the Mondays are
        // returned. The adapter reads this list as position - 7, after the header cells.
        val mondaysOfMonth = CalendarViewBuilder.getMondaysOfMonth(date.year, date.monthValue)
        val dates = ArrayList<LocalDate>()
        mondaysOfMonth.forEach {
            dates.addAll(CalendarViewBuilder.getDaysOfWeek(it))
        }

        // The grid uses only the first text color; the second color goes only to dayText.
        adapter = CalendarZhStyleMiddleAdapter(context, dates, textColor,entity.comp_ratio)
        listView?.adapter = adapter

        buildBorderView()
        return this
    }

    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {

        if (updateEntity.bgChanged(entity)) {
            setBg(
                updateEntity.bg_color_index,
                R.drawable.calendar_zh_middle_default_bg,
                updateEntity.bg_image
            )
        }

        if (updateEntity.textColorChanged(entity)) {

            val textColor = updateEntity.textColor
            monthText?.setTextColor(textColor)
            lunarText?.setTextColor(textColor)
            weekText?.setTextColor(textColor)
            adapter?.setTextColor(textColor)
            // This call is needed because setTextColor only stores the color; existing cells keep
            // the old color until they are rebound.
            listView?.invalidateViews()
        }

        val textColor2 = updateEntity.textColor2
        // The second color is set on every update, with no change check.
        dayText?.setTextColor(textColor2)

        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }

        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {

        Log.i("CalendarZhStyleMiddleView", "buildCompView:$entity ")
        val remoteViews =
            RemoteViews(context.packageName, R.layout.layout_calendar_zh_style_middle_desk)

        parent.addView(R.id.widget_container, remoteViews)

        setRemoteBg(
            parent, R.id.bg_image,
            entity.bg_color_index,
            R.drawable.calendar_zh_middle_default_bg,
            entity.bg_image
        )

        val textColor = entity.textColor
        parent.setTextColor(R.id.month_text, textColor)
        parent.setTextColor(R.id.lunar_text, textColor)
        parent.setTextColor(R.id.week_text, textColor)

        val textColor2 = entity.textColor2
        parent.setTextColor(R.id.day_text, textColor2)

        // Recomputed on each call, so the widget label is current as of each buildCompView.
        val lunar = Lunar()
        val tip = toUtf("${lunar.monthInChinese}\u6708${lunar.dayInChinese}\u65e5")
        parent.setTextViewText(R.id.lunar_text, tip)

        val intent = Intent(context, CalZhStyleService().javaClass)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, entity.widget_id)
        // Only the first color is passed to the service; the grid rows receive no second color.
        intent.putExtra("text_color",textColor)
        // Intent equality ignores extras. Storing the intent's own URI form as its data makes each
        // widget id and color produce a distinct intent, and so a separate remote adapter.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        parent.setRemoteAdapter(R.id.date_grid, intent)

        setOnClickIntent(parent, R.id.overlay_view)
        setRemoteBorder(
            parent,
            R.id.border_image,
            entity.border_color_index,
            entity.border_image
        )

    }

}
