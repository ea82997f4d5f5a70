/*
 * Builds and refreshes a birthday countdown card in two forms: an inflated view tree for display
 * inside the app, and RemoteViews for a home-screen widget. Each path reads the first item of the
 * entity's JSON extra and parses its target_date. It then takes a day difference from diffInDays
 * against the current time. A non-positive difference is shown as days elapsed plus days to the
 * birthday's next anniversary, with a leap-day rule for February 29; a positive one is shown as
 * days remaining. buildView must run before updateView, because updateView only touches the
 * TextView fields that buildView looks up.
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
import com.drarario.apu.mobile.component.model.CountdownItem
import io.flutter.plugin.common.MethodChannel
import java.time.LocalDateTime
import java.time.Year
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * buildView, updateView and buildCompView each repeat the same date branching, so a change to the
 * countdown or birthday rules has to be made in all three.
 */
class CountdownBirthdayMiddleView(context: Context, entity: ComponentEntity, channel: MethodChannel?): CountdownViewBuilder(context, entity, channel) {
    companion object {
        /**
         * Keyed by entity.comp_ratio, and only 0.8f and 1f have a layout. buildView looks up the
         * ratio with !!, so any other ratio throws there, and Float keys match only on exact
         * equality.
         */
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_countdown_birthday_middle2,
            1f to R.layout.layout_countdown_birthday_middle
        )
    }

    /**
     * These six TextView fields stay null until buildView finds them. Every later use goes through
     * ?., so a call before buildView, or a layout lacking an id, leaves that text unchanged
     * instead of failing.
     */
    private var titleText: TextView? = null

    private var countdownText: TextView? = null

    private var dayText: TextView? = null

    private var nextBirthdayText: TextView? = null

    private var nextBirthdayHeadText: TextView? = null

    private var nextBirthdayBehindText: TextView? = null

    override fun buildView(): CountdownViewBuilder {
        val inflater = LayoutInflater.from(context)
        val rootId = LayoutIds[entity.comp_ratio]!!
        containView = inflater.inflate(rootId, null, false) as RelativeLayout
        // The size is the entity's dp size scaled by the ratio before conversion to pixels; for
        // example, width 200 at ratio 0.8 gives 160.
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )

        buildBgView(R.drawable.countdown_birthday_middle_bg)
        titleText = containView?.findViewById(R.id.countdown_title_text)
        countdownText = containView?.findViewById(R.id.countdown_day_text)
        dayText = containView?.findViewById(R.id.day_text)
        nextBirthdayText = containView?.findViewById(R.id.next_birthday_text)
        nextBirthdayHeadText = containView?.findViewById(R.id.next_birthday_head_text)
        nextBirthdayBehindText = containView?.findViewById(R.id.next_birthday_behind_text)

        // The smaller 0.8 layout gets fixed dp text sizes: 10 for labels, 14 for the birthday
        // count and 25 for the main count. At ratio 1 the sizes from the XML layout remain.
        if (entity.comp_ratio == 0.8f) {
            titleText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f)
            dayText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f)
            nextBirthdayHeadText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f)
            nextBirthdayBehindText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f)

            nextBirthdayText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
            countdownText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25.0f)
        }

        // All six texts share the entity's single text color, and updateView reapplies it to the
        // same six views.
        val textColor = entity.textColor
        titleText?.setTextColor(textColor)
        countdownText?.setTextColor(textColor)
        dayText?.setTextColor(textColor)

        nextBirthdayText?.setTextColor(textColor)
        nextBirthdayHeadText?.setTextColor(textColor)
        nextBirthdayBehindText?.setTextColor(textColor)

        // 解析倒数日extra
        val extra = Gson().fromJson(entity.extra, CountdownExtras::class.java)
        // Only the first item is used, and an empty items list throws here. A null extra makes
        // Gson's fromJson return null, so the items access then fails as well.
        val item = extra.items[0]
        
        if (item.target_date.isNotEmpty()) {
            // 明确指定格式化器
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // target_date must match the full date-time pattern; a bare date or any other shape
            // throws DateTimeParseException.
            val targetTime = LocalDateTime.parse(item.target_date, formatter)
            val currentDate = LocalDateTime.now()
            
            // 计算目标日期与当前日期的天数差
            val diffDays = diffInDays(currentDate, targetTime)
            
            // A diffDays of 0 falls into the elapsed branch, so on the target day the title gets
            // the elapsed suffix and the count reads 0.
            if (diffDays <= 0) {
                // 如果差值小于等于0，表示倒数日已经到了
                titleText?.text = item.title + "已经"
                // 显示负天数的绝对值，表示倒数日已经过去了多少天
                countdownText?.text = abs(diffDays).toString()
                
                // 计算目标日期的月和日作为生日
                val birthdayMonth = targetTime.month
                // The target's month and day serve as the birthday. The year is replaced below, so
                // the target's own year only affects the elapsed count.
                val birthdayDay = targetTime.dayOfMonth
                
                // 计算今年的生日
                val thisYearBirthday =
                    targetTime.toLocalDate().atStartOfDay().withYear(currentDate.year)
                // 计算今年的生日距离今天还有多少天
                val daysToThisYearBirthday = diffInDays(currentDate, thisYearBirthday)
                
                // withYear keeps the month and day, except that a February 29 target in a non-leap
                // current year becomes February 28. Such a birthday therefore counts toward
                // February 28 until that day has passed.
                if (daysToThisYearBirthday > 0) {
                    // 今年生日还没到
                    nextBirthdayText?.visibility = View.VISIBLE
                    // These views are set back to VISIBLE in each counting branch because the
                    // today branch hides them and the same views are reused on later updates.
                    nextBirthdayBehindText?.visibility = View.VISIBLE
                    nextBirthdayHeadText?.text = "生日还有 "
                    nextBirthdayText?.text = daysToThisYearBirthday.toString()
                } else if (daysToThisYearBirthday == 0L) {
                    // 今天是生日
                    nextBirthdayHeadText?.text = "今天生日哦"
                    nextBirthdayText?.visibility = View.GONE
                    nextBirthdayBehindText?.visibility = View.GONE
                } else {
                    // 今年生日已经过去了，计算下一次生日
                    nextBirthdayText?.visibility = View.VISIBLE
                    nextBirthdayBehindText?.visibility = View.VISIBLE
                    
                    // 处理闰年情况
                    var nextYear = currentDate.year
                    // This point is reached only after this year's date has passed. For a February
                    // 29 birthday the loop moves to the next leap year: from a leap year Y it
                    // tests Y+1, Y+2, Y+3 and stops at Y+4, while from Y+1 it stops at Y+4 after
                    // three steps.
                    if (birthdayMonth.value == 2 && birthdayDay == 29) {
                        // 2月29日出生，需要找到下一个闰年
                        do { nextYear += 1 } while (!Year.isLeap(nextYear.toLong())) // 顺延至下一个闰年
                    } else {
                        // 其他日期正常计算下一年
                        nextYear += 1
                    }
                    
                    // The next birthday is built at midnight, so the count runs from now to the
                    // start of that day. For February 29 the chosen year is always a leap year, so
                    // of() gets a valid date.
                    val nextBirthday =
                        LocalDateTime.of(nextYear, birthdayMonth, birthdayDay, 0, 0)
                    val daysToNextBirthday = diffInDays(currentDate, nextBirthday)
                    
                    nextBirthdayHeadText?.text = "生日还有 "
                    nextBirthdayText?.text = daysToNextBirthday.toString()
                }
            } else {
                // 目标日期在今天之后
                titleText?.text = item.title + "还有"
                // A future target fills both the main count and the birthday count with the same
                // diffDays value.
                countdownText?.text = diffDays.toString()
                nextBirthdayText?.visibility = View.VISIBLE
                nextBirthdayBehindText?.visibility = View.VISIBLE
                nextBirthdayHeadText?.text = "生日还有 "
                nextBirthdayText?.text = diffDays.toString()
            }
        } else {
            // 如果没有目标日期，显示0
            countdownText?.text = "0"
            // Without a target date the birthday views receive no text or visibility change, so
            // they keep what the layout or an earlier call left there.
            titleText?.text = item.title
        }
        // The border is built after all texts are set, and returning this lets the caller go on to
        // getView.
        buildBorderView()
        return this
    }

    override fun getView(): View? {
        Log.i("CountdownCatLittleView", "getView: containView=${containView}")
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // Each *Changed check compares the new entity with the stored one. That is why this.entity
        // is only replaced at the very end: assigning it earlier would make every check see no
        // change.
        if (updateEntity.bgChanged(entity)) {
            setBg(updateEntity.bg_color_index, R.drawable.countdown_birthday_middle_bg, updateEntity.bg_image)
        }
        if (updateEntity.textColorChanged(entity)) {
            val textColor = updateEntity.textColor
            titleText?.setTextColor(textColor)
            countdownText?.setTextColor(textColor)
            dayText?.setTextColor(textColor)

            nextBirthdayText?.setTextColor(textColor)
            nextBirthdayHeadText?.setTextColor(textColor)
            nextBirthdayBehindText?.setTextColor(textColor)
        }
        // 边框，可以设置颜色，图片边框
        if (updateEntity.borderChanged(entity)) {
            this.setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        // 解析倒数日extra
        val extra = Gson().fromJson(updateEntity.extra, CountdownExtras::class.java)
        // Unlike background, color and border, the texts are recomputed from the extra on every
        // call. The counts therefore advance even when an unchanged entity is applied on a later
        // day.
        val item = extra.items[0]

        // The plain title is set first, and every branch with a target date overwrites it with a
        // suffix.
        titleText?.text = item.title
        if (item.target_date.isNotEmpty()) {
            // 明确指定格式化器
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // The same parse rule as in buildView applies, so a malformed target_date throws
            // before this.entity is replaced, and the stored entity stays the old one.
            val targetTime = LocalDateTime.parse(item.target_date, formatter)
            val currentDate = LocalDateTime.now()

            // 计算目标日期与当前日期的天数差
            val diffDays = diffInDays(currentDate, targetTime)

            if (diffDays <= 0) {
                // 如果差值小于等于0，表示倒数日已经到了
                titleText?.text = item.title + "已经"
                // 显示负天数的绝对值，表示倒数日已经过去了多少天
                countdownText?.text = abs(diffDays).toString()

                // 计算目标日期的月和日作为生日
                val birthdayMonth = targetTime.month
                val birthdayDay = targetTime.dayOfMonth

                // 计算今年的生日
                val thisYearBirthday =
                    targetTime.toLocalDate().atStartOfDay().withYear(currentDate.year)
                // 计算今年的生日距离今天还有多少天
                val daysToThisYearBirthday = diffInDays(currentDate, thisYearBirthday)

                if (daysToThisYearBirthday > 0) {
                    // 今年生日还没到
                    nextBirthdayText?.visibility = View.VISIBLE
                    nextBirthdayBehindText?.visibility = View.VISIBLE
                    nextBirthdayHeadText?.text = "生日还有 "
                    nextBirthdayText?.text = daysToThisYearBirthday.toString()
                } else if (daysToThisYearBirthday == 0L) {
                    // 今天是生日
                    nextBirthdayHeadText?.text = "今天生日哦"
                    nextBirthdayText?.visibility = View.GONE
                    nextBirthdayBehindText?.visibility = View.GONE
                } else {
                    // 今年生日已经过去了，计算下一次生日
                    nextBirthdayText?.visibility = View.VISIBLE
                    nextBirthdayBehindText?.visibility = View.VISIBLE

                    // 处理闰年情况
                    var nextYear = currentDate.year
                    if (birthdayMonth.value == 2 && birthdayDay == 29) {
                        // 2月29日出生，需要找到下一个闰年
                        do { nextYear += 1 } while (!Year.isLeap(nextYear.toLong())) // 顺延至下一个闰年
                    } else {
                        // 其他日期正常计算下一年
                        nextYear += 1
                    }

                    val nextBirthday =
                        LocalDateTime.of(nextYear, birthdayMonth, birthdayDay, 0, 0)
                    val daysToNextBirthday = diffInDays(currentDate, nextBirthday)

                    nextBirthdayHeadText?.text = "生日还有 "
                    nextBirthdayText?.text = daysToNextBirthday.toString()
                }
            } else {
                // 目标日期在今天之后
                titleText?.text = item.title + "还有"
                countdownText?.text = diffDays.toString()
                nextBirthdayText?.visibility = View.VISIBLE
                nextBirthdayBehindText?.visibility = View.VISIBLE
                nextBirthdayHeadText?.text = "生日还有 "
                nextBirthdayText?.text = diffDays.toString()
            }
        } else {
            // 如果没有目标日期，显示0
            countdownText?.text = "0"
            titleText?.text = item.title
        }
        // 保存组件实体最新值
        this.entity = updateEntity
    }

    /**
     * Mirrors buildView for a widget. Each text and visibility action is recorded on parent by
     * view id, and RemoteViews applies actions in the order added. The addView of the inner layout
     * must therefore come first, so those ids exist when the later actions run.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val remoteViewsInner = RemoteViews(context.packageName, R.layout.layout_countdown_birthday_middle_desk)
        parent.addView(R.id.widget_container, remoteViewsInner)
        // 修改背景图
        setRemoteBg(parent, R.id.bg_image, entity.bg_color_index, R.drawable.countdown_birthday_middle_bg, entity.bg_image)

        val textColor = entity.textColor
        parent.setTextColor(R.id.countdown_title_text, textColor)
        parent.setTextColor(R.id.countdown_day_text, textColor)
        parent.setTextColor(R.id.day_text, textColor)

        parent.setTextColor(R.id.next_birthday_text, textColor)
        parent.setTextColor(R.id.next_birthday_head_text, textColor)
        parent.setTextColor(R.id.next_birthday_behind_text, textColor)

        // 解析倒数日extra
        val extra = Gson().fromJson(entity.extra, CountdownExtras::class.java)
        // This parse rule is the same as in buildView: the first item is required, and a null
        // extra fails here.
        val item = extra.items[0]

        if (item.target_date.isNotEmpty()) {
            // 明确指定格式化器
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val targetTime = LocalDateTime.parse(item.target_date, formatter)
            val currentDate = LocalDateTime.now()
            
            // 格式化目标日期为只包含日期部分（不带时间）
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Only the widget shows the target date, cut to its date part, so a target_date ending
            // in 08:30:00 is shown as its yyyy-MM-dd portion alone.
            val dateOnly = LocalDateTime.of(targetTime.year, targetTime.month, targetTime.dayOfMonth, 0, 0)
            parent.setTextViewText(R.id.targetDateText, dateOnly.format(dateFormatter))
            
            // 计算目标日期与当前日期的天数差
            val diffDays = diffInDays(currentDate, targetTime)

            // The branches match buildView, but each visibility change is sent explicitly as an
            // action, because widget views are rebuilt from these recorded actions rather than
            // kept as fields.
            if (diffDays <= 0) {
                // 如果差值小于等于0，表示倒数日已经到了

                // 标题后添加"已经"
                parent.setTextViewText(R.id.countdown_title_text,item.title + "已经")
                // 显示负天数的绝对值，表示倒数日已经过去了多少天
                parent.setTextViewText(R.id.countdown_day_text, abs(diffDays).toString())
                
                // 计算目标日期的月和日作为生日
                val birthdayMonth = targetTime.month
                val birthdayDay = targetTime.dayOfMonth
                
                // 计算今年的生日
                val thisYearBirthday = targetTime.toLocalDate().atStartOfDay().withYear(currentDate.year)
                // 计算今年的生日距离今天还有多少天
                val daysToThisYearBirthday = diffInDays(currentDate, thisYearBirthday)
                
                if (daysToThisYearBirthday > 0) {
                    // 今年生日还没到，展示距离生日的天数
                    parent.setViewVisibility(R.id.next_birthday_text, View.VISIBLE)
                    parent.setViewVisibility(R.id.next_birthday_behind_text, View.VISIBLE)
                    parent.setTextViewText(R.id.next_birthday_head_text, "生日还有 ")
                    parent.setTextViewText(R.id.next_birthday_text, daysToThisYearBirthday.toString())
                } else if (daysToThisYearBirthday == 0L) {
                    // 今天是生日
                    parent.setViewVisibility(R.id.next_birthday_text, View.GONE)
                    parent.setViewVisibility(R.id.next_birthday_behind_text, View.GONE)
                    // The widget's today text differs slightly from the in-app text set in
                    // buildView and updateView.
                    parent.setTextViewText(R.id.next_birthday_head_text, "今天生日哦~")
                } else {
                    // 今年生日已经过去了，计算下一次生日
                    // 处理闰年情况
                    var nextYear = currentDate.year
                    // This is the same leap-year search as in buildView; a non-February-29
                    // birthday always moves exactly one year ahead.
                    if (birthdayMonth.value == 2 && birthdayDay == 29) {
                        // 2月29日出生，需要找到下一个闰年
                        do { nextYear += 1 } while (!Year.isLeap(nextYear.toLong())) // 顺延至下一个闰年
                    } else {
                        // 其他日期正常计算下一年
                        nextYear += 1
                    }
                    
                    val nextBirthday = LocalDateTime.of(nextYear, birthdayMonth, birthdayDay, 0, 0)
                    val daysToNextBirthday = diffInDays(currentDate, nextBirthday)
                    
                    // Visibility is restored here because a widget update after a birthday-today
                    // state may otherwise keep these views hidden.
                    parent.setViewVisibility(R.id.next_birthday_text, View.VISIBLE)
                    parent.setViewVisibility(R.id.next_birthday_behind_text, View.VISIBLE)
                    parent.setTextViewText(R.id.next_birthday_head_text, "生日还有 ")
                    parent.setTextViewText(R.id.next_birthday_text, daysToNextBirthday.toString())
                }
            } else {
                // 倒数日在未来的日期

                // 标题后添加"还有"
                parent.setTextViewText(R.id.countdown_title_text,item.title + "还有")
                // 显示剩余天数
                parent.setTextViewText(R.id.countdown_day_text, diffDays.toString())
                
                // 倒数日距离的时间文本显示剩余天数
                parent.setViewVisibility(R.id.next_birthday_text, View.VISIBLE)
                parent.setViewVisibility(R.id.next_birthday_behind_text, View.VISIBLE)
                parent.setTextViewText(R.id.next_birthday_head_text, "生日还有 ")
                // As in the app views, the future branch repeats diffDays in the birthday count.
                parent.setTextViewText(R.id.next_birthday_text, diffDays.toString())
            }
        } else {
            // 如果没有目标日期，显示0
            parent.setTextViewText(R.id.countdown_title_text, item.title)
            // No action targets the birthday views when there is no target date, so the widget
            // shows the inner layout's own values for them.
            parent.setTextViewText(R.id.countdown_day_text, "0")
        }

        // 边框，可以设置颜色，图片边框
        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
    }
}
