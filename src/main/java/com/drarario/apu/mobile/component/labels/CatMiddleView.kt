/*
 * Draws the medium labels component in two forms: as a live view inside the app and as RemoteViews
 * on the home screen. buildView inflates the layout chosen by comp_ratio, applies logo visibility
 * and text colour, and gives the titled labels to a CatMiddleAdapter. It must run before
 * updateView, which otherwise finds null views and a null adapter and changes nothing on screen.
 * updateView checks each part of the new entity against the stored one before replacing it.
 * buildCompView fills the widget from the stored entity and points the list at CatMiddleService
 * through an intent carrying the colour and label JSON.
 */
package com.drarario.apu.mobile.component.labels

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextClock
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.LabelExtras
import com.drarario.apu.mobile.component.model.LabelItem
import io.flutter.plugin.common.MethodChannel

class CatMiddleView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    LabelsViewBuilder(context, entity, channel) {

    private var logoImage: ImageView? = null
    private var timeText: TextClock? = null
    private var adapter: CatMiddleAdapter? = null
    var listView: ListView? = null

    /**
     * Keys are comp_ratio values; only 0.8f and 1f are present, and any other ratio makes the !!
     * lookups here and in CatMiddleAdapter throw.
     */
    companion object {
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_lables_cat_middle_ratio2,
            1f to R.layout.layout_lables_cat_middle
        )

        val ListItemIds = hashMapOf(
            0.8f to R.layout.layout_labels_cat_middle_item2,
            1f to R.layout.layout_labels_cat_middle_item
        )
    }

    override fun buildView(): LabelsViewBuilder {
        containView = LayoutInflater.from(context).inflate(
            LayoutIds[entity.comp_ratio]!!, null, false
        ) as RelativeLayout
        // Size is the entity's dp size scaled by the ratio; for example, width 320 at ratio 0.8
        // gives 256 dp, which is then converted to pixels.
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        // An empty listener still makes overlay_view clickable, so taps that reach it are consumed
        // and do nothing.
        containView?.findViewById<View>(R.id.overlay_view)?.setOnClickListener {
        }
        buildBgView(R.drawable.widget_bg_3)

        listView = containView?.findViewById(R.id.labels_list)
        logoImage = containView?.findViewById(R.id.labels_cat_middle_icon)
        timeText = containView?.findViewById(R.id.timeText)
        val extras = Gson().fromJson(
            entity.extra,
            LabelExtras::class.java
        )
        // INVISIBLE keeps the logo's space, so hiding it does not shift the rest of the layout.
        if (extras.show_logo) {
            logoImage?.visibility = View.VISIBLE
        } else {
            logoImage?.visibility = View.INVISIBLE
        }
        val textColor = entity.textColor
        timeText?.setTextColor(textColor)
        // With no labels the adapter starts empty, so updateView can still fill it later.
        val items = ArrayList<LabelItem>()
        for (item in extras.labels) {
            if (item.title.isNotEmpty()) {
                items.add(item)
            }
        }
        adapter = CatMiddleAdapter(context, items, textColor, entity.comp_ratio)
        listView?.adapter = adapter
        buildBorderView()
        return this
    }

    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        if (updateEntity.bgChanged(entity)) {
            setBg(updateEntity.bg_color_index, R.drawable.widget_bg_4, updateEntity.bg_image)
        }
        // CatMiddleAdapter.setTextColor does not notify, so invalidateViews is what redraws the
        // visible rows in the new colour.
        if (updateEntity.textColorChanged(entity)) {
            val textColor = updateEntity.textColor
            timeText?.setTextColor(textColor)
            adapter?.setTextColor(textColor)
            listView?.invalidateViews()
        }
        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        val newExtras = Gson().fromJson(
            updateEntity.extra,
            LabelExtras::class.java
        )
        // The old extras are parsed from the entity still held here, which is why entity is
        // replaced only on the last line.
        val oldExtras = Gson().fromJson(
            entity.extra,
            LabelExtras::class.java
        )
        if (newExtras.showLogoChanged(oldExtras)) {
            if (newExtras.show_logo) {
                logoImage?.visibility = View.VISIBLE
            } else {
                logoImage?.visibility = View.INVISIBLE
            }
        }
        // The list is rebuilt and handed over on every update, even when the labels are unchanged;
        // setData then triggers a full relayout.
        val items = ArrayList<LabelItem>()
        for (item in newExtras.labels) {
            if (item.title.isNotEmpty()) {
                items.add(item)
            }
        }
        adapter?.setData(items)
        // From here on, later updates compare against updateEntity.
        entity = updateEntity
    }

    /**
     * The widget layout is added into widget_container first, so the later calls on parent can
     * reach its child ids.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val bgView = RemoteViews(context.packageName, R.layout.layout_lables_cat_middle_desk)
        parent.addView(R.id.widget_container, bgView)

        setRemoteBg(
            parent, R.id.labels_bg_image,
            entity.bg_color_index, R.drawable.widget_bg_1, entity.bg_image
        )
        val textColor = entity.textColor
        parent.setTextColor(R.id.timeText, textColor)

        val extra = Gson().fromJson(entity.extra, LabelExtras::class.java)
        if (extra.show_logo) {
            parent.setViewVisibility(R.id.labels_cat_middle_icon, View.VISIBLE)
        } else {
            parent.setViewVisibility(R.id.labels_cat_middle_icon, View.INVISIBLE)
        }
        resetTargetTime(entity)
        // The service reads these three extras in MiddleRemoteViewsFactory's constructor; the
        // colour key and the JSON key must match the strings used there.
        val intent = Intent(context, CatMiddleService()::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, entity.widget_id)
        intent.putExtra("text_color", textColor)
        intent.putExtra("data_list", entity.extra)
        // Extras are not part of Intent equality, so copying the intent's own URI into its data
        // makes intents with different widget ids or label JSON distinct. Without this, the list
        // could be bound to a factory built for another widget or for older labels.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        parent.setRemoteAdapter(R.id.labels_list, intent)
        // The list is disabled; the click intent is set on overlay_view instead.
        parent.setBoolean(R.id.labels_list, "setEnabled", false)

        setOnClickIntent(parent, R.id.overlay_view)
        setRemoteBorder(
            parent, R.id.labels_border_image, entity.border_color_index,
            entity.border_image
        )
        parent.setBoolean(R.id.labels_list, "setEnabled", false)
    }

}
