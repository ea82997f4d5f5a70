/*
 * Builds a four-shortcut component with a clock, time, weekday and date text, either as a live
 * in-app view or as a RemoteViews home-screen widget. buildView assembles the container,
 * background, child layout and border in order. updateView recolours the existing views before
 * passing the entity to the base class. The four items come from the parallel defaultData and
 * itemIds lists, matched by index. Each item's target URI is the app_id of the same-index entry in
 * the JSON array held in entity.extra.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

@SuppressLint("StaticFieldLeak")
class ShortcutFiveView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?,
) : ShortcutViewBuilder(context, entity, channel) {

    private var layoutView: RelativeLayout? = null
    /**
     * Filled in defaultData order, so index i here matches defaultData[i] when updateView
     * recolours the items.
     */
    private val itemViews = arrayListOf<FrameLayout?>()

    private var timeText: TextClock? = null
    private var weekText: TextClock? = null
    private var dateText: TextClock? = null

    /**
     * The border is built after the child layout, so it is added to the container last.
     */
    override fun buildView(): ShortcutViewBuilder {
        super.buildContainer()
        super.buildBgView()
        buildChildView()
        super.buildBorderView()
        return this
    }

    override fun buildChildView() {
        // The lookup uses the exact Float comp_ratio as the key, so only 0.80 and 1.00 resolve;
        // any other ratio makes the !! throw.
        layoutView = LayoutInflater.from(context).inflate(
            layoutIds[entity.comp_ratio]!!,
            null,
            false
        ) as RelativeLayout
        // Both sides are scaled by comp_ratio before conversion to pixels; for example, width 100
        // at ratio 0.80 gives 80 dp.
        layoutView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )

        // Index 0 means a custom colour, so picker_color must be a hex string without the leading
        // '#'. Any other index takes the palette entry.
        var textColor = ResManager.textColors[entity.text_color_index].toInt()
        if (entity.text_color_index == 0) {
            textColor = Color.parseColor("#${entity.picker_color}")
        }

        timeText = layoutView?.findViewById(R.id.timeText)
        weekText = layoutView?.findViewById(R.id.weekText)
        dateText = layoutView?.findViewById(R.id.dateText)
        timeText?.setTextColor(textColor)
        weekText?.setTextColor(textColor)
        dateText?.setTextColor(textColor)

        val extraEntities = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        // One child is inflated into each placeholder FrameLayout from itemIds, and the icon is
        // tinted with the text colour when it is created.
        defaultData.indices.forEach {
            val itemView = layoutView?.findViewById<FrameLayout>(itemIds[it])
            val childView = LayoutInflater.from(context).inflate(
                itemLayoutIds[entity.comp_ratio]!!,
                null,
                false
            ) as RelativeLayout
            itemView?.addView(childView)

            val iconView = itemView?.findViewById<ImageView>(R.id.shortcut_app_icon)
            val titleView = itemView?.findViewById<TextView>(R.id.shortcut_title_text)
            iconView?.setImageDrawable(
                ResManager.getVectorDrawable(context, defaultData[it].first, textColor)
            )
            titleView?.text = defaultData[it].second
            titleView?.setTextColor(textColor)
            itemViews.add(itemView)
        }
        containView?.addView(layoutView)
    }

    override fun updateView(updateEntity: ComponentEntity) {

        // Only a colour change needs work here, because icons are tinted when they are created and
        // must be fetched again in the new colour.
        if (updateEntity.textColorChanged(entity)) {
            var textColor = ResManager.textColors[updateEntity.text_color_index].toInt()
            if (updateEntity.text_color_index == 0) {
                textColor = Color.parseColor("#${updateEntity.picker_color}")
            }
            timeText?.setTextColor(textColor)
            weekText?.setTextColor(textColor)
            dateText?.setTextColor(textColor)
            itemViews.indices.forEach {
                val itemView = itemViews[it]
                val iconView = itemView?.findViewById<ImageView>(R.id.shortcut_app_icon)
                val titleView = itemView?.findViewById<TextView>(R.id.shortcut_title_text)
                iconView?.setImageDrawable(
                    ResManager.getVectorDrawable(context, defaultData[it].first, textColor)
                )
                titleView?.setTextColor(textColor)
            }
        }
        super.updateView(updateEntity)
    }

    /**
     * The widget version cannot hold live views. The child RemoteViews is added to
     * widget_container, but the text and click targets are set through parent by view id.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val widgetViews = RemoteViews(context.packageName, R.layout.layout_shortcut_five_desk)
        parent.addView(R.id.widget_container, widgetViews)

        var textColor = ResManager.textColors[entity.text_color_index].toInt()
        if (entity.text_color_index == 0) {
            textColor = Color.parseColor("#${entity.picker_color}")
        }
        parent.setTextColor(R.id.timeText, textColor)
        parent.setTextColor(R.id.weekText, textColor)
        parent.setTextColor(R.id.dateText, textColor)

        val extraEntities = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        defaultData.indices.forEach {
            val childView = RemoteViews(context.packageName, R.layout.layout_shortcut_five_item_desk)
            // A widget image takes a bitmap, so the tinted vector drawable is rendered to one. If
            // no drawable is returned, null is passed.
            childView.setImageViewBitmap(
                R.id.shortcut_app_icon,
                ResManager.getVectorDrawable(context, defaultData[it].first, textColor)?.let { d ->
                    ResManager.convertDrawableToBitmap(d)
                }
            )
            childView.setTextColor(R.id.shortcut_title_text, textColor)
            childView.setTextViewText(R.id.shortcut_title_text, defaultData[it].second)
            parent.addView(itemIds[it], childView)
            // extra must decode to at least four entries, or indexing by the item position fails.
            parent.setOnClickPendingIntent(itemIds[it], createClickIntent(extraEntities[it].app_id))
        }
    }

    override fun getView(): View? {
        return containView
    }

    fun onItemClick(position: Int) {
        // The extra JSON is decoded again on every click, so the target always reflects the
        // entity's current extra.
        val extras = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        val scheme = extras[position].app_id
        Log.i("shortcut5", "onItemClick: scheme=$scheme")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            val uri: Uri = Uri.parse(scheme)
            data = uri
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.applicationContext.startActivity(intent)
    }

    override fun delView(updateEntity: ComponentEntity) {
        super.delView(updateEntity)
    }

    private fun createClickIntent(scheme: String): PendingIntent {
        Log.i("shortcut five", "createClickIntent: scheme=$scheme")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            val uri: Uri = Uri.parse(scheme)
            data = uri
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // The widget id is the request code. FLAG_UPDATE_CURRENT refreshes a matching existing
        // intent, and FLAG_IMMUTABLE keeps the widget host from altering it.
        return PendingIntent.getActivity(
            context,
            entity.widget_id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        /**
         * Each pair is an icon drawable and its title, and the list order fixes the item order for
         * every other index-based lookup in this class.
         */
        val defaultData = arrayListOf(
            Pair(R.drawable.shortcut_five_ali_pay, "收付款"),
            Pair(R.drawable.shortcut_five_ali_out, "出行"),
            Pair(R.drawable.shortcut_five_ali_scan, "扫一扫"),
            Pair(R.drawable.shortcut_five_ali_medical, "医疗健康")
        )

        val itemIds = arrayListOf(
            R.id.ali_pay_item,
            R.id.ali_out_item,
            R.id.ali_scan_item,
            R.id.ali_health_item
        )

        private val layoutIds = hashMapOf(
            0.80F to R.layout.layout_shortcut_five_h154_mine,
            1.00F to R.layout.layout_shortcut_five_h154,
        )

        /**
         * These layouts are keyed by the same comp_ratio values as layoutIds, so both maps must
         * list the same ratios.
         */
        private val itemLayoutIds = hashMapOf(
            0.80F to R.layout.layout_shortcut_five_item_30,
            1.00F to R.layout.layout_shortcut_five_item_60,
        )
    }
}
