/*
 * Renders a middle-size countdown card in two forms: a real view hierarchy for in-app display
 * (buildView, then updateView) and RemoteViews for a home-screen widget (buildCompView). Each path
 * decodes the entity's extra JSON as CountdownExtras, reads only the first item's title and target
 * date, and compares that date with the current time. The sign of the day difference picks one of
 * two title suffixes. buildView must run before updateView, because updateView only reaches views
 * through the fields that buildView fills. updateView keeps the previous entity until its last
 * line so that its change checks have something to compare against.
 */
package com.drarario.apu.mobile.component.countdown

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import java.time.format.DateTimeFormatter
import kotlin.math.abs

class CountdownCatMiddleView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) : CountdownViewBuilder(context, entity, channel) {

    /**
     * These view references stay null until buildView looks them up, so any null-safe call made
     * before then does nothing.
     */
    private var titleText: TextView? = null
    private var countdownText: TextView? = null
    private var dayText: TextView? = null
    private var targetDateText: TextView? = null
    private var iconImage: ImageView? = null

    override fun buildView(): CountdownViewBuilder {

        val inflater = LayoutInflater.from(context)

        // LayoutIds is keyed by exact Float ratio, so only 1.0f or 0.8f resolve; any other
        // comp_ratio makes the map return null and the !! throws NullPointerException.
        containView = inflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout
        // The size is scaled by the same ratio before dp conversion, e.g. width 320 at ratio 0.8
        // requests 256 dp.
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio), ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )

        buildBgView(R.drawable.countdown_cat_default_bg_middle)

        iconImage = containView?.findViewById(R.id.icon_image)
        targetDateText = containView?.findViewById(R.id.targetDateText)
        titleText = containView?.findViewById(R.id.countdown_title_text)
        countdownText = containView?.findViewById(R.id.countdown_day_text)
        dayText = containView?.findViewById(R.id.day_text)

        val textColor = entity.textColor
        titleText?.setTextColor(textColor)
        countdownText?.setTextColor(textColor)
        dayText?.setTextColor(textColor)

        // The target date is shown with half the alpha of the text color
        val alpha = (textColor shr 24 and 0xFF) * 0.5
        // Shifting the signed Int right keeps its sign bits, so each channel is masked with 0xFF.
        // For example, 0xFF336699 gives alpha 255 * 0.5 = 127.5, truncated to 127, with red 0x33,
        // green 0x66 and blue 0x99.
        val red = (textColor shr 16) and 0xFF
        val green = (textColor shr 8) and 0xFF
        val blue = textColor and 0xFF
        val a = alpha.toInt()

        val colorWithAlpha = Color.argb(a, red, green, blue)
        targetDateText?.setTextColor(colorWithAlpha)

        // 解析extra字段为CountdownExtras
        val extras = Gson().fromJson(entity.extra, CountdownExtras::class.java)
        // Only the first item is shown, and an empty items list throws IndexOutOfBoundsException
        // here.
        val item = extras.items[0]
        setIcon(iconImage, R.drawable.countdown_cat_default_icon_middle, extras.icon_image)

        if (item.target_date.isNotEmpty()) {
            // 解析目标日期
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // The stored date must match the pattern exactly, seconds included, or parse throws
            // DateTimeParseException.
            val targetDate = LocalDateTime.parse(item.target_date, formatter)
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // The time of day is dropped, so the label shows only the year, month and day.
            targetDateText?.text= LocalDateTime.of(targetDate.year, targetDate.month, targetDate.dayOfMonth, 0, 0).format(dateFormatter)

            val now = LocalDateTime.now()
            val diffDays = diffInDays(now, targetDate)

            // Zero or a negative difference takes the first suffix and shows the absolute count; a
            // positive difference takes the second suffix.
            if (diffDays <= 0) {
                titleText?.text = "${item.title}已经"
                countdownText?.text = abs(diffDays).toString()
            } else {
                titleText?.text = "${item.title}还有"
                countdownText?.text = diffDays.toString()
            }
        } else {
            // With no target date, the count shows "0" and the title has no suffix, while the date
            // label keeps whatever text the layout gives it.
            countdownText?.text = "0"
            titleText?.text = item.title
        }

        buildBorderView()

        return this
    }

    /**
     * Returns null until buildView has run.
     */
    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // The background is reapplied on every update, while text color, border and icon are
        // reapplied only when they differ from the stored entity.
        setBg(
            updateEntity.bg_color_index,
            R.drawable.countdown_cat_default_bg_middle,
            updateEntity.bg_image
        )

        if (updateEntity.textColorChanged(entity)) {
            val textColor = updateEntity.textColor
            titleText?.setTextColor(textColor)
            countdownText?.setTextColor(textColor)
            dayText?.setTextColor(textColor)
            val alpha = (textColor shr 24 and 0xFF) * 0.5
            val red = (textColor shr 16) and 0xFF
            val green = (textColor shr 8) and 0xFF
            val blue = textColor and 0xFF
            val a = alpha.toInt()

            val colorWithAlpha = Color.argb(a, red, green, blue)
            targetDateText?.setTextColor(colorWithAlpha)
        }

        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }

        // 解析extra字段为CountdownExtras
        val extras = Gson().fromJson(updateEntity.extra, CountdownExtras::class.java)
        // The previous extra is decoded again so that the icon is reset only when it actually
        // changed.
        if (extras.isIconChanged(Gson().fromJson(entity.extra, CountdownExtras::class.java))) {
            setIcon(iconImage, R.drawable.countdown_cat_default_icon_middle, extras.icon_image)
        }

        val item = extras.items[0]
        // This plain title stays only when there is no target date; otherwise it is overwritten
        // below with a suffix.
        titleText?.text = item.title

        if (item.target_date.isNotEmpty()) {
            // 解析目标日期
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            val targetDate = LocalDateTime.parse(item.target_date, formatter)
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            targetDateText?.text= LocalDateTime.of(targetDate.year, targetDate.month, targetDate.dayOfMonth, 0, 0).format(dateFormatter)

            val now = LocalDateTime.now()
            val diffDays = diffInDays(now, targetDate)

            if (diffDays <= 0) {
                titleText?.text = "${item.title}已经"
                countdownText?.text = abs(diffDays).toString()
            } else {
                titleText?.text = "${item.title}还有"
                countdownText?.text = diffDays.toString()
            }
        } else {
            countdownText?.text = "0"
            titleText?.text = item.title
            // Unlike buildView, the update path clears the date label, so removing a target date
            // does not leave the old one shown.
            targetDateText?.text = ""
        }

        // This is assigned last so that every change check above compares against the previous
        // values; the next update then compares against this one.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        // The desk layout is added into the parent's widget_container, and every setter below
        // addresses views by id through parent.
        val compView = RemoteViews(context.packageName, R.layout.layout_countdown_cat_middle_desk)
        parent.addView(R.id.widget_container, compView)
        setRemoteBg(
            parent,
            R.id.bg_image,
            entity.bg_color_index,
            R.drawable.countdown_cat_default_bg_middle,
            entity.bg_image
        )

        // 设置文本颜色
        val textColor = entity.textColor
        parent.setTextColor(R.id.countdown_title_text, textColor)
        parent.setTextColor(R.id.countdown_day_text, textColor)
        parent.setTextColor(R.id.day_text, textColor)
        val alpha = (textColor shr 24 and 0xFF) * 0.5
        val red = (textColor shr 16) and 0xFF
        val green = (textColor shr 8) and 0xFF
        val blue = textColor and 0xFF
        val a = alpha.toInt()

        val colorWithAlpha = Color.argb(a, red, green, blue)
        parent.setTextColor(R.id.targetDateText, colorWithAlpha)

        // 解析extra字段为CountdownExtras
        val extras = Gson().fromJson(entity.extra, CountdownExtras::class.java)
        setRemoteIcon(
            parent,
            R.id.icon_image,
            R.drawable.countdown_cat_default_icon_middle,
            extras.icon_image
        )
        val items = extras.items

        val item = items[0]
        // The plain title is set first and is replaced with a suffixed one when a target date
        // exists.
        parent.setTextViewText(R.id.countdown_title_text, item.title)

        if (item.target_date.isNotEmpty()) {
            // 解析目标日期
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            val targetDate = LocalDateTime.parse(item.target_date, formatter)
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            parent.setTextViewText(R.id.targetDateText, LocalDateTime.of(targetDate.year, targetDate.month, targetDate.dayOfMonth, 0, 0).format(dateFormatter))

            val now = LocalDateTime.now()
            val diffDays = diffInDays(now, targetDate)

            if (diffDays <= 0) {
                parent.setTextViewText(R.id.countdown_title_text, "${item.title}已经")
                parent.setTextViewText(
                    R.id.countdown_day_text,
                    abs(diffDays).toString()
                )
            } else {
                parent.setTextViewText(R.id.countdown_title_text, "${item.title}还有")
                parent.setTextViewText(R.id.countdown_day_text, diffDays.toString())
            }
        } else {
            // With no target date, only the count is set here, so the title keeps the plain text
            // set above and the date label is left as the layout defines it.
            parent.setTextViewText(R.id.countdown_day_text, "0")
        }

        setRemoteBorder(
            parent,
            R.id.border_image,
            entity.border_color_index,
            entity.border_image
        )
    }

    companion object {
        /**
         * The keys are the comp_ratio values that buildView accepts, each mapped to the in-app
         * layout for that scale.
         */
        val LayoutIds = hashMapOf(
            1.0f to R.layout.layout_countdown_cat_middle,
            0.8f to R.layout.layout_countdown_cat_middle2
        )
    }

}
