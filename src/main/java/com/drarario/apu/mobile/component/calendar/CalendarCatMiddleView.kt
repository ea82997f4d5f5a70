/*
 * Renders a middle-size calendar component both in the app and as a home-screen widget. In the
 * app, buildView inflates a ratio-specific layout, colors the texts and icon, and fills a GridView
 * through an adapter with the dates of the current month. updateView reapplies colors and the icon
 * on every call, but reapplies the background and border only when they changed. For the widget,
 * buildCompView adds the desk layout to a parent RemoteViews and points its date grid at
 * CalendarCatService. The service's factory then builds each grid cell, using textColor2 passed as
 * an intent extra.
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel
import java.time.LocalDate

class CalendarCatMiddleView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) : CalendarViewBuilder(context, entity, channel) {

    private var iconImage : ImageView? = null
    private var monthText : TextClock? = null
    private var dayText   : TextClock? = null
    private var weekText  : TextClock? = null
    private var listView  : GridView? = null
    private var adapter   : CalendarZhStyleMiddleAdapter? = null

    override fun buildView(): CalendarViewBuilder {
        Log.i("CalendarCatMiddleView", "buildView: extras=" + entity.extra)
        // comp_ratio must equal 0.8f or 1.0f exactly, or the !! throws.
        containView = LayoutInflater.from(context).inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width*entity.comp_ratio),
            ResManager.dpToIntPx(entity.height*entity.comp_ratio)
        )

        buildBgView(R.drawable.calendar_cat_default_bg_middle)

        iconImage = containView?.findViewById(R.id.icon_image)
        monthText = containView?.findViewById(R.id.month_text)
        dayText = containView?.findViewById(R.id.day_text)
        weekText = containView?.findViewById(R.id.week_text)
        listView = containView?.findViewById(R.id.date_grid)

        val textColor = entity.textColor
        dayText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)

        // textColor2 colors the month label and every grid cell, while textColor covers only the
        // day and week clocks.
        val textColor2 = entity.textColor2
        monthText?.setTextColor(textColor2)

        setIcon(iconImage, R.drawable.calendar_cat_default_icon_middle, entity.iconImage)

        // The date list is built once here from today's month; updateView recolors the grid but
        // does not rebuild it.
        val today = LocalDate.now()
        val allDays: MutableList<LocalDate> = mutableListOf()
        CalendarViewBuilder.getMondaysOfMonth(today.year, today.monthValue).forEach {
            allDays.addAll(CalendarViewBuilder.getDaysOfWeek(it))
        }
        // The grid's cell color is passed in here and replaced later by setTextColor in
        // updateView.
        adapter = CalendarZhStyleMiddleAdapter(context, allDays, textColor2, entity.comp_ratio)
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
                R.drawable.calendar_cat_default_bg_middle,
                updateEntity.bg_image
            )
        }

        // Unlike the background and border, the colors and icon are reapplied on every update,
        // even when unchanged.
        val textColor = updateEntity.textColor
        dayText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)

        val textColor2 = updateEntity.textColor2
        monthText?.setTextColor(textColor2)
        adapter?.setTextColor(textColor2)
        // invalidateViews redraws the cells already shown so they pick up the adapter's new color.
        listView?.invalidateViews()

        setIcon(iconImage, R.drawable.calendar_cat_default_icon_middle, updateEntity.iconImage)

        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        // Stored only after the comparisons above, which need the previous entity.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("CalendarCatMiddleView", "buildCompView:${entity}" )
        val view = RemoteViews(context.packageName, R.layout.layout_calendar_cat_middle_desk)
        // The layout is added before the id-based actions below so that they can find its views.
        parent.addView(
            R.id.widget_container, view
        )
        setRemoteBg(
            parent,
            R.id.bg_image,
            entity.bg_color_index,
            R.drawable.calendar_cat_default_bg_middle,
            entity.bg_image
        )

        val textColor = entity.textColor
        parent.setTextColor(R.id.week_text, textColor)
        parent.setTextColor(R.id.day_text, textColor)

        val textColor2 = entity.textColor2
        parent.setTextColor(R.id.month_text, textColor2)

        // The widget id and grid color travel to the service's factory as extras.
        val intent = Intent(context, CalendarCatService().javaClass).also {
            it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, entity.widget_id)
            it.putExtra("text_color", textColor2)
            // Intent comparison ignores extras, so the intent is encoded into its own data URI.
            // This keeps intents for different widgets or colors distinct when the host picks a
            // factory.
            it.data = Uri.parse(it.toUri(Intent.URI_INTENT_SCHEME))
        }

        // The host binds CalendarCatService and fills the date grid with the cells its factory
        // returns.
        parent.setRemoteAdapter(R.id.date_grid, intent)

        setOnClickIntent(parent, R.id.overlay_view)

        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
        setRemoteIcon(parent, R.id.icon_image, R.drawable.calendar_cat_default_icon_middle, entity.iconImage)
    }

    companion object {
         val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_calendar_cat_middle2,
            1.0f to R.layout.layout_calendar_cat_middle
        )
    }
}
