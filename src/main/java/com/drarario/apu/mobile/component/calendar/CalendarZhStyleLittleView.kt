/*
 * Renders the small Chinese-style calendar card in two forms: an in-app RelativeLayout that
 * buildView creates and updateView keeps in sync, and a home-screen widget layout that
 * buildCompView fills through RemoteViews. Both paths read size, colors, background and border
 * from the ComponentEntity, and both compute the lunar month-and-day label at call time. buildView
 * must run before updateView, because updateView only touches the views that buildView looked up.
 * updateView replaces entity last, so each change test compares against the previously applied
 * state.
 */
package com.drarario.apu.mobile.component.calendar

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView

import com.drarario.apu.mobile.R
import com.nlf.calendar.Lunar
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity

import io.flutter.plugin.common.MethodChannel

class CalendarZhStyleLittleView(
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
         * Maps comp_ratio to its layout; any ratio other than exactly 0.8f or 1.0f makes the !!
         * lookup in buildView throw.
         */
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_calendar_zh_style_little2,
            1.0f to R.layout.layout_calendar_zh_style_little
        )
    }

    /**
     * These stay null until buildView finds them, so text updates made before the view is built
     * have no effect.
     */
    private var monthText: TextClock? = null
    private var dayText: TextClock? = null
    private var lunarText: TextView? = null
    private var weekText: TextClock? = null

    override fun buildView(): CalendarViewBuilder {
        val layoutInflater = LayoutInflater.from(context)
        containView =
            layoutInflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout

        // The dp size is scaled by the ratio before conversion. For example, width 100 at ratio
        // 0.8 requests dpToIntPx(80).
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )

        buildBgView(R.drawable.calendar_zh_little_default_bg)

        monthText = containView?.findViewById(R.id.month_text)
        dayText = containView?.findViewById(R.id.day_text)
        lunarText = containView?.findViewById(R.id.lunar_text)
        weekText = containView?.findViewById(R.id.week_text)

        // A new Lunar is created on each call, so the label reflects when the view was built;
        // updateView does not refresh it.
        val lunar = Lunar()
        lunarText?.text =
            toUtf("${lunar.monthInChinese}\u6708${lunar.dayInChinese}\u65e5")

        val textColor = entity.textColor
        val textColor2 = entity.textColor2

        monthText?.setTextColor(textColor)
        // Only the day text uses the second color; the other three texts share the first.
        dayText?.setTextColor(textColor2)
        lunarText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)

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
                R.drawable.calendar_zh_little_default_bg,
                updateEntity.bg_image
            )
        }

        if (updateEntity.textColorChanged(entity)) {

            val textColor = updateEntity.textColor

            monthText?.setTextColor(textColor)
            lunarText?.setTextColor(textColor)
            weekText?.setTextColor(textColor)
        }

        // The second color is applied on every update, while the first color waits for
        // textColorChanged.
        val textColor2 = updateEntity.textColor2
        dayText?.setTextColor(textColor2)

        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }

        // Assigned only after all the comparisons above, which need to see the old entity.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {

        Log.i("CalendarZhStyleLittleView", "buildCompView:$entity ")
        val remoteViews =
            RemoteViews(context.packageName, R.layout.layout_calendar_zh_style_little_desk)

        // The desk layout is nested in widget_container, and the setters below reach its ids
        // through parent after this add.
        parent.addView(R.id.widget_container, remoteViews)

        setRemoteBg(
            parent, R.id.bg_image,
            entity.bg_color_index,
            R.drawable.calendar_zh_little_default_bg,
            entity.bg_image
        )

        val textColor = entity.textColor
        parent.setTextColor(R.id.month_text, textColor)
        parent.setTextColor(R.id.lunar_text, textColor)
        parent.setTextColor(R.id.week_text, textColor)

        val textColor2 = entity.textColor2
        parent.setTextColor(R.id.day_text, textColor2)

        val lunar = Lunar()
        val tip = toUtf("${lunar.monthInChinese}\u6708${lunar.dayInChinese}\u65e5")
        parent.setTextViewText(R.id.lunar_text, tip)

        setOnClickIntent(parent, R.id.overlay_view)
        setRemoteBorder(
            parent,
            R.id.border_image,
            entity.border_color_index,
            entity.border_image
        )

    }

}
