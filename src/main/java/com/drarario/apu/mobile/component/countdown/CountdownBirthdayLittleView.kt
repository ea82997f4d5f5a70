/*
 * Builds and refreshes a small birthday countdown card, both as an inflated in-app view and as a
 * home-screen RemoteViews layout. Each path reads the first item of the JSON in entity.extra and
 * parses its target_date. It compares that date with the current time through diffInDays, then
 * writes either the days remaining or the days elapsed plus the days until the next yearly
 * recurrence. buildView must run before updateView, because updateView only touches the TextView
 * fields that buildView looks up.
 */
package com.drarario.apu.mobile.component.countdown

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.CountdownExtras
import io.flutter.plugin.common.MethodChannel
import java.time.LocalDateTime
import java.time.Year
import java.time.format.DateTimeFormatter

/**
 * Takes context, entity and channel through CountdownViewBuilder; containView and diffInDays are
 * not declared here and come from that base class.
 */
class CountdownBirthdayLittleView(
    context: Context,
    entity: ComponentEntity, channel: MethodChannel?
) : CountdownViewBuilder(context, entity, channel) {

    /**
     * Filled by buildView from containView and null until then, so an updateView before buildView
     * changes no text.
     */
    private var titleText: TextView? = null
    private var countdownText: TextView? = null
    private var dayText: TextView? = null
    private var nextBirthdayText: TextView? = null

    companion object {
        /**
         * Maps comp_ratio to a layout. Only 0.8 and 1 are registered, so any other ratio makes the
         * !! lookup in buildView throw. Float keys must match exactly.
         */
        val layoutIds = HashMap<Float, Int>()

        init {
            layoutIds[0.8f] = R.layout.layout_countdown_birthday_little2
            layoutIds[1f] = R.layout.layout_countdown_birthday_little
        }
    }

    override fun buildView(): CountdownViewBuilder {
        Log.i("CountdownBirthdayLittleView", "buildView: extras=" + entity.extra)
        containView =
            LayoutInflater.from(context).inflate(layoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout
        // The layout is inflated without a parent, so its size is set here: dp sizes are scaled by
        // comp_ratio before conversion, e.g. a width of 100 at ratio 0.8 becomes 80 dp.
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        super.buildBgView(R.drawable.countdown_birthday_little_bg)
        titleText = containView?.findViewById(R.id.countdown_title_text)
        countdownText = containView?.findViewById(R.id.countdown_day_text)
        nextBirthdayText = containView?.findViewById(R.id.next_birthday_text)
        dayText = containView?.findViewById(R.id.day_text)
        // Only the reduced layout overrides text sizes; at ratio 1 the sizes from the layout XML
        // stay.
        if (entity.comp_ratio == 0.8f){
            titleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            countdownText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        }
        val color = entity.textColor
        titleText?.setTextColor(color)
        countdownText?.setTextColor(color)
        dayText?.setTextColor(color)
        nextBirthdayText?.setTextColor(color)
        // Only the first item is shown, and an empty items list throws at get(0).
        val extras = Gson().fromJson(entity.extra, CountdownExtras::class.java)
        val item = extras.items.get(0)
        if (item.target_date.isNotEmpty()) {
            // target_date must match this pattern exactly, or parse throws DateTimeParseException.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val targetDate = LocalDateTime.parse(item.target_date, formatter)
            val nowTime = LocalDateTime.now()
            val diffDays = diffInDays(nowTime, targetDate)
            // Zero or less is treated as the date already reached, so the count shows the absolute
            // value and the next recurrence is worked out below.
            if (diffDays <= 0) {
                titleText?.text = item.title + "已经"
                countdownText?.text = Math.abs(diffDays).toString()
                //获取下一个生日
                val tempTime =
                    targetDate.toLocalDate().withYear(nowTime.year).atStartOfDay()
                val nextBirthDiffDay = diffInDays(nowTime, tempTime)
                // Positive is treated as this year's recurrence still ahead, zero as today,
                // negative as already passed this year, which moves to the next year.
                if (nextBirthDiffDay > 0) {
                    nextBirthdayText?.text = "生日还有 " + nextBirthDiffDay + "  天"
                } else if (nextBirthDiffDay == 0L) {
                    nextBirthdayText?.text = "今天生日哦"
                } else {
                    // For example, a March 10 birth date checked on May 1 lands here, so the count
                    // runs to March 10 of the following year.
                    var nextYear = nowTime.year + 1
                    // For a Feb 29 date the next occurrence is the first leap year after the
                    // current year.
                    if (targetDate.month.value == 2 && targetDate.dayOfMonth == 29) {
                        // If the current year is itself a leap year, this loop steps three times,
                        // e.g. from year+1 to year+4.
                        while (!Year.isLeap(nextYear.toLong())) nextYear++
                    }
                    val nextTempTime =
                        targetDate.toLocalDate().withYear(nextYear).atStartOfDay()
                    val nextBirthDiffDay = diffInDays(nowTime, nextTempTime)
                    nextBirthdayText?.text = "生日还有 " + nextBirthDiffDay + "  天"
                }
            } else {
                // A future target is a plain countdown, so the next-birthday line repeats the same
                // day count.
                titleText?.text = item.title + "还有"
                countdownText?.text = diffDays.toString()
                nextBirthdayText?.text = "生日还有 " + diffDays + "  天"
            }
        } else {
            // Without a target_date the card shows 0 and the bare title, and nextBirthdayText
            // keeps whatever text it already had.
            countdownText?.text = "0"
            titleText?.text = item.title
        }
        super.buildBorderView()
        // Returns itself so a caller can chain getView after building.
        return this
    }

    /**
     * Null until buildView has inflated containView.
     */
    override fun getView(): View? {
        Log.i("CountdownCatLittleView", "getView: containView=" + containView)
        return containView
    }

    /**
     * Restyles background, text colour and border only when they differ from the stored entity,
     * but always re-parses extra and rewrites the text with the same rules as buildView, so a new
     * date or a passing day shows up on each update.
     */
    override fun updateView(updateEntity: ComponentEntity) {
        // The change checks compare against the old entity, so they must run before entity is
        // replaced at the end.
        if (updateEntity.bgChanged(entity)) {
            super.setBg(
                updateEntity.bg_color_index,
                R.drawable.countdown_birthday_little_bg,
                updateEntity.bg_image
            )
        }
        if (updateEntity.textColorChanged(entity)) {
            val color = updateEntity.textColor
            titleText?.setTextColor(color)
            countdownText?.setTextColor(color)
            dayText?.setTextColor(color)
            nextBirthdayText?.setTextColor(color)
        }
        if (updateEntity.borderChanged(entity)) {
            super.setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        val extras = Gson().fromJson(updateEntity.extra, CountdownExtras::class.java)
        val item = extras.items.get(0)
        // Bare title first; the dated branches below overwrite it with a suffix.
        titleText?.text = item.title
        if (item.target_date.isNotEmpty()) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val targetDate = LocalDateTime.parse(item.target_date, formatter)
            val nowTime = LocalDateTime.now()
            val diffDays = diffInDays(nowTime, targetDate)
            if (diffDays <= 0) {
                titleText?.text = item.title + "已经"
                countdownText?.text = Math.abs(diffDays).toString()
                //获取下一个生日
                val tempTime =
                    targetDate.toLocalDate().withYear(nowTime.year).atStartOfDay()
                val nextBirthDiffDay = diffInDays(nowTime, tempTime)
                if (nextBirthDiffDay > 0) {
                    nextBirthdayText?.text = "生日还有 " + nextBirthDiffDay + " 天"
                } else if (nextBirthDiffDay == 0L) {
                    nextBirthdayText?.text = "今天生日哦"
                } else {
                    var nextYear = nowTime.year + 1
                    if (targetDate.month.value == 2 && targetDate.dayOfMonth == 29) {
                        while (!Year.isLeap(nextYear.toLong())) nextYear++
                    }
                    val nextTempTime =
                        targetDate.toLocalDate().withYear(nextYear).atStartOfDay()
                    val nextBirthDiffDay = diffInDays(nowTime, nextTempTime)
                    nextBirthdayText?.text = "生日还有 " + nextBirthDiffDay + " 天"
                }
            } else {
                titleText?.text = item.title + "还有"
                countdownText?.text = diffDays.toString()
                nextBirthdayText?.text = "生日还有 " + diffDays + " 天"
            }
        } else {
            countdownText?.text = "0"
            titleText?.text = item.title
        }
        // Stored last so the next update's bgChanged, textColorChanged and borderChanged compare
        // against this one.
        this.entity = updateEntity
    }

    /**
     * Writes the widget through RemoteViews, so each value is set by view id on parent rather than
     * through the TextView fields, which this path neither reads nor fills.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val compView = RemoteViews(context.packageName, R.layout.layout_countdown_birthday_little_desk)
        // compView is added to widget_container first, so the ids set below on parent refer to
        // views inside it.
        parent.addView(R.id.widget_container, compView)
        super.setRemoteBg(
            parent, R.id.bg_image,
            entity.bg_color_index, R.drawable.countdown_birthday_little_bg, entity.bg_image
        )
        val textColor = entity.textColor
        parent.setTextColor(R.id.countdown_title_text, textColor)
        parent.setTextColor(R.id.countdown_day_text, textColor)
        parent.setTextColor(R.id.day_text, textColor)
        parent.setTextColor(R.id.next_birthday_text, textColor)
        //解析数据
        val extras = Gson().fromJson(entity.extra, CountdownExtras::class.java)
        val item = extras.items.get(0)
        // Same elapsed, today and next-year rules as buildView, applied by view id.
        if (item.target_date.isNotEmpty()) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val targetDate = LocalDateTime.parse(item.target_date, formatter)
            val nowTime = LocalDateTime.now()
            // Only the widget shows the target date, reduced to yyyy-MM-dd with the time of day
            // dropped.
            val formatterDate = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            parent.setTextViewText(
                R.id.targetDateText,
                LocalDateTime.of(targetDate.year, targetDate.month, targetDate.dayOfMonth, 0, 0)
                    .format(formatterDate)
            )
            val diffDays = diffInDays(nowTime, targetDate)
            if (diffDays <= 0) {
                parent.setTextViewText(R.id.countdown_title_text, item.title + "已经")
                parent.setTextViewText(R.id.countdown_day_text, Math.abs(diffDays).toString())
                //获取下一个生日
                val tempTime =
                    targetDate.toLocalDate().withYear(nowTime.year).atStartOfDay()
                val nextBirthDiffDay = diffInDays(nowTime, tempTime)
                if (nextBirthDiffDay > 0) {
                    parent.setTextViewText(
                        R.id.next_birthday_text,
                        "生日还有 " + nextBirthDiffDay + " 天"
                    )
                } else if (nextBirthDiffDay == 0L) {
                    parent.setTextViewText(R.id.next_birthday_text, "今天生日哦~")
                } else {
                    var nextYear = nowTime.year + 1
                    if (targetDate.month.value == 2 && targetDate.dayOfMonth == 29) {
                        while (!Year.isLeap(nextYear.toLong())) nextYear++
                    }
                    val nextTempTime =
                        targetDate.toLocalDate().withYear(nextYear).atStartOfDay()
                    val nextBirthDiffDay = diffInDays(nowTime, nextTempTime)
                    parent.setTextViewText(
                        R.id.next_birthday_text,
                        "生日还有 " + nextBirthDiffDay + " 天"
                    )
                }
            } else {
                parent.setTextViewText(R.id.countdown_title_text, item.title + "还有")
                parent.setTextViewText(R.id.countdown_day_text, diffDays.toString())
                parent.setTextViewText(R.id.next_birthday_text, "生日还有 " + diffDays + " 天")
            }

        } else {
            // Without a date, targetDateText and next_birthday_text keep whatever the layout gives
            // them.
            parent.setTextViewText(R.id.countdown_title_text, item.title)
            parent.setTextViewText(R.id.countdown_day_text, "0")
        }
        // Border is applied last, after background and text, using the entity's border index and
        // image.
        setRemoteBorder(
            parent, R.id.border_image, entity.border_color_index,
            entity.border_image
        )
    }
}
