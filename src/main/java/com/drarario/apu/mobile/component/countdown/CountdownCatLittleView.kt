/*
 * Renders a countdown card to a target date in two forms: an inflated, in-app view hierarchy and a
 * RemoteViews layout for a home-screen widget. buildView inflates the layout and fills its text,
 * updateView patches that same hierarchy from a newer entity, and buildCompView writes equivalent
 * actions into a caller-supplied RemoteViews. All three read the countdown from the first item of
 * the entity's JSON extra and share the same rules for text colour and day count. buildView must
 * run before updateView, because updateView only touches the TextViews that buildView stored.
 */
package com.drarario.apu.mobile.component.countdown

import android.content.Context
import android.graphics.Color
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
import java.time.format.DateTimeFormatter

import kotlin.math.absoluteValue

/**
 * Sizes, background and border helpers, containView, entity and diffInDays come from
 * CountdownViewBuilder; this class supplies only the little-cat layout and its text.
 */
class CountdownCatLittleView(context: Context, entity: ComponentEntity, channel: MethodChannel?
) : CountdownViewBuilder(context, entity, channel) {

    /**
     * These views are set in buildView; before that they are null, so every later call on them
     * through ?. does nothing. dayText only ever receives a colour, never text.
     */
    private var dayText: TextView? = null
    private var countdownText: TextView? = null
    private var titleText: TextView? = null
    private var targetDateText: TextView? = null

    override fun buildView(): CountdownViewBuilder {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the explicit layout params below set the size: dp times
        // comp_ratio, for example width 100 at ratio 0.8 gives 80 dp before conversion to pixels.
        containView = inflater.inflate(R.layout.layout_countdown_cat_little, null, false) as RelativeLayout
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio), ResManager.dpToIntPx(entity.height * entity.comp_ratio))
        buildBgView(R.drawable.countdown_cat_default_bg_little)

        targetDateText = containView?.findViewById(R.id.targetDateText)

        titleText = containView?.findViewById(R.id.countdown_title_text)
        countdownText = containView?.findViewById(R.id.countdown_day_text)

        // Only an exact ratio of 0.8 switches to the smaller 10 dp title and 25 dp count; any
        // other ratio keeps the layout's own sizes.
        if (entity.comp_ratio == 0.8f) {
            titleText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            countdownText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
        }

        dayText = containView?.findViewById(R.id.day_text)

        val componentColor = entity.textColor
        titleText?.setTextColor( componentColor)
        countdownText?.setTextColor(componentColor)
        dayText?.setTextColor(componentColor)
        // The date line uses the text colour at half opacity with its RGB unchanged; an alpha of
        // 255 becomes 127, because the product 127.5 is truncated. The 0xFF masks keep each
        // channel in 0..255 even when the sign bit is set.
        val halfAlpha = (0.5 * (componentColor shr 24 and 0xFF)).toInt()
        val red = componentColor shr 16 and 0xFF
        val green = componentColor shr 8 and 0xFF
        val blue = componentColor and 0xFF
        val dimmedColor = Color.argb(halfAlpha, red, green, blue)
        targetDateText?.setTextColor(dimmedColor)
        val gson = Gson()
        // The extra must parse into CountdownExtras whose items list is not empty; only the first
        // item is read, and an empty list throws here.
        val extras = gson.fromJson(entity.extra, CountdownExtras::class.java)
        val item = extras.items[0]
        if (item.target_date.isNotEmpty()) {
            // target_date must match this pattern exactly or parsing throws; only its calendar day
            // is shown, with the time dropped.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val localDateTime = LocalDateTime.parse(item.target_date, formatter)
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            targetDateText?.text = LocalDateTime.of(localDateTime.year, localDateTime.month, localDateTime.dayOfMonth,0,0).format(dateFormatter)
            // The difference is taken against the device clock at build time, so the text does not
            // advance by itself until a later rebuild or update. A result of zero or less is shown
            // as its absolute value with one title suffix, for example -3 shows 3; a positive
            // result is shown unchanged with the other suffix.
            val now = LocalDateTime.now()
            // 计算输入时间与当前时间相差的天数
            val diffDays = diffInDays(now, localDateTime)
            // 计算已经过去几天
            if (diffDays <= 0) {
                titleText?.text = item.title + "已经"
                countdownText?.text = diffDays.absoluteValue.toString()
            } else {
                titleText?.text = item.title + "还有"
                countdownText?.text = diffDays.toString()
            }
        }else{
            // With no target date the count reads 0 and the title has no suffix; the date view
            // keeps whatever the layout gives it.
            countdownText?.text = "0"
            titleText?.text = item.title
        }
        // The border is added last, after the background and text views are in place.
        buildBorderView()
        return this
    }

    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // Each check compares the new entity with the stored one, so entity must not be replaced
        // until all of them have run.
        if(updateEntity.bgChanged(entity)) {
            setBg(updateEntity.bg_color_index, R.drawable.countdown_cat_default_bg_little, updateEntity.bg_image)
        }

        if(updateEntity.textColorChanged(entity) ){
            val componentColor = updateEntity.textColor
            titleText?.setTextColor( componentColor)
            countdownText?.setTextColor(componentColor)
            dayText?.setTextColor(componentColor)
            val halfAlpha = (0.5 * (componentColor shr 24 and 0xFF)).toInt()
            val red = componentColor shr 16 and 0xFF
            val green = componentColor shr 8 and 0xFF
            val blue = componentColor and 0xFF
            val dimmedColor = Color.argb(halfAlpha, red, green, blue)
            targetDateText?.setTextColor(dimmedColor)
        }

        if(updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        // Unlike colours and border, the text is refreshed on every update, because the day count
        // depends on the current time.
        val gson = Gson()
        val extras = gson.fromJson(updateEntity.extra, CountdownExtras::class.java)
        val item = extras.items[0]
        titleText?.text = item.title
        if(item.target_date.isNotEmpty()){
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val localDateTime = LocalDateTime.parse(item.target_date, formatter)
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            targetDateText?.text = LocalDateTime.of(localDateTime.year, localDateTime.month, localDateTime.dayOfMonth,0,0).format(dateFormatter)
            val now = LocalDateTime.now()
            // 计算输入时间与当前时间相差的天数
            val diffDays = diffInDays(now, localDateTime)
            // 计算已经过去几天
            if (diffDays <= 0) {
                titleText?.text = item.title + "已经"
                countdownText?.text = diffDays.absoluteValue.toString()
            } else {
                titleText?.text = item.title + "还有"
                countdownText?.text = diffDays.toString()
            }
        }else{
            countdownText?.text = "0"
            titleText?.text = item.title
            // Clears a date left over from an earlier entity that had a target date.
            targetDateText?.text = ""
        }
        // Storing the new entity last makes it the baseline for the next update's change checks.
        entity = updateEntity
    }

    /**
     * Writes the widget version into parent; colours and text are applied to parent using the view
     * ids of the layout added to its widget_container.
     */
    override fun buildCompView(
        parent: RemoteViews,
        color: Int
    ) {

        // A fresh RemoteViews is built on every call, so repeated calls add another copy of the
        // layout to the container.
        val contentView = RemoteViews(context.packageName, R.layout.layout_countdown_cat_little_desk)
        parent.addView(R.id.widget_container, contentView)
        setRemoteBg(parent, R.id.bg_image, entity.bg_color_index, R.drawable.countdown_cat_default_bg_little, entity.bg_image)

        val componentColor = entity.textColor

        parent.setTextColor(R.id.countdown_title_text, componentColor)
        parent.setTextColor( R.id.countdown_day_text, componentColor)
        parent.setTextColor(R.id.day_text, componentColor)

        val halfAlpha = (0.5 * (componentColor shr 24 and 0xFF)).toInt()
        val red = componentColor shr 16 and 0xFF
        val green = componentColor shr 8 and 0xFF
        val blue = componentColor and 0xFF
        val dimmedColor = Color.argb(halfAlpha, red, green, blue)
        // The same half-alpha rule as the in-app view keeps the widget's date line consistent with
        // it.
        parent.setTextColor(R.id.targetDateText, dimmedColor)
        val gson = Gson()
        val extras = gson.fromJson(entity.extra, CountdownExtras::class.java)
        val item = extras.items[0]
        if (item.target_date.isNotEmpty()) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val localDateTime = LocalDateTime.parse(item.target_date, formatter)
            val now = LocalDateTime.now()

            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            parent.setTextViewText(R.id.targetDateText,
                LocalDateTime.of(localDateTime.year, localDateTime.month, localDateTime.dayOfMonth,0,0).format(dateFormatter))
            // The same sign rule as buildView picks the suffix and the displayed count, again
            // measured from the time this method runs.
            var diffDays = diffInDays(now, localDateTime)
            if (diffDays <= 0) {
                parent.setTextViewText(R.id.countdown_title_text, item.title + "已经")
                parent.setTextViewText( R.id.countdown_day_text, diffDays.absoluteValue.toString() )
            } else {
                parent.setTextViewText(R.id.countdown_title_text, item.title + "还有")
                parent.setTextViewText( R.id.countdown_day_text, diffDays.toString() )
            }
        } else {
            parent.setTextViewText(R.id.countdown_title_text, item.title)
            parent.setTextViewText( R.id.countdown_day_text,"0" )
        }

        // The border is set after the text, matching the order used in buildView.
        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
    }
}
