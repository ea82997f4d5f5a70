/*
 * Builds the labels widget from one ComponentEntity in two forms: a live view tree for the app and
 * a RemoteViews tree for the home screen. buildView inflates the layout for entity.comp_ratio and
 * sizes it. It then reads the logo flag and the labels from the LabelExtras JSON in entity.extra
 * and hands the titled labels to a CatLittleAdapter. updateView applies only what differs between
 * a new entity and the stored one, then stores the new one. buildCompView fills a RemoteViews
 * parent and routes the list through CatLittleService by packing the colour and label JSON into
 * the service intent.
 */
package com.drarario.apu.mobile.component.labels

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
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

class CatLittleView(context: Context, entity: ComponentEntity,
                    channel: MethodChannel?) : LabelsViewBuilder(context, entity, channel) {

    companion object {
        /**
         * Keyed by comp_ratio; a ratio other than 0.8f or 1f has no layout, and the !! in
         * buildView throws.
         */
        val LayoutIds: HashMap<Float, Int> = hashMapOf(
                0.8f to R.layout.layout_lables_cat_little_ratio2,
                1f to R.layout.layout_lables_cat_little
        )

        val ListItemIds: HashMap<Float, Int> = hashMapOf(
                0.8f to R.layout.layout_labels_cat_little_item_radio2,
                1f to R.layout.layout_labels_cat_little_item
        )
    }

    var listView: ListView? = null
    private var logoImage: ImageView? = null
    private var timeText: TextClock? = null
    private var adapter: CatLittleAdapter? = null

    override fun buildView(): LabelsViewBuilder {
        val inflater = LayoutInflater.from(context)
        val resLayout = LayoutIds[entity.comp_ratio]
        // Inflating with a null root drops the root's XML layout params, so they are set next: dp
        // scaled by the ratio, e.g. width 170 with ratio 0.8 gives 136 dp, then converted to
        // pixels.
        containView = inflater.inflate(resLayout!!, null, false) as RelativeLayout?
        containView?.layoutParams = RelativeLayout.LayoutParams(
                ResManager.dpToIntPx(entity.width * entity.comp_ratio),
                ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        val overlayView = containView?.findViewById<View>(R.id.overlay_view)
        overlayView?.setOnClickListener {

        }
        buildBgView(R.drawable.widget_bg_3)
        listView = containView?.findViewById(R.id.labels_list)
        logoImage = containView?.findViewById(R.id.labels_cat_little_icon)
        timeText = containView?.findViewById(R.id.timeText)
        val bean = Gson().fromJson(entity.extra, LabelExtras::class.java)
        if (bean.show_logo) {
            logoImage?.visibility = View.VISIBLE
        } else {
            logoImage?.visibility = View.GONE
        }
        val textColor = entity.textColor
        timeText?.setTextColor(textColor)
        // With no labels the adapter starts empty, so updateView can still fill it later.
        val list = ArrayList<LabelItem>()
        // Labels with an empty title are dropped here, in updateView and in the service's factory,
        // so the in-app and home-screen lists show the same rows.
        for (item in bean.labels) {
            if (item.title.isNotEmpty()) {
                list.add(item)
            }
        }
        adapter = CatLittleAdapter(context, list, textColor, entity.comp_ratio)
        listView?.adapter = adapter
        buildBorderView()
        return this
    }

    override fun getView(): View? {
        return containView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // Each check compares against the still-stored entity, which is why entity is replaced
        // only at the very end.
        if (updateEntity.bgChanged(entity)) {
            setBg(updateEntity.bg_color_index, R.drawable.widget_bg_4, updateEntity.bg_image)
        }
        if (updateEntity.textColorChanged(entity)) {
            val textColor = updateEntity.textColor
            timeText?.setTextColor(textColor)
            adapter?.setTextColor(textColor)
            // The adapter's setTextColor does not notify, so the visible rows are redrawn here.
            listView?.invalidateViews()
        }
        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }

        val updateExtra = Gson().fromJson(updateEntity.extra, LabelExtras::class.java)
        // The old logo flag is parsed again from the stored entity's JSON because no LabelExtras
        // is kept between calls.
        val oldExtra = Gson().fromJson(entity.extra, LabelExtras::class.java)
        if (updateExtra.showLogoChanged(oldExtra)) {
            if (updateExtra.show_logo) {
                logoImage?.visibility = View.VISIBLE
            } else {
                logoImage?.visibility = View.GONE
            }
        }
        val list = ArrayList<LabelItem>()
        for (item in updateExtra.labels) {
            if (item.title.isNotEmpty()) {
                list.add(item)
            }
        }
        // The list is rebuilt on every update whether or not the labels changed; setData notifies
        // the ListView.
        adapter?.setData(list)
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        val remoteCatLittle = RemoteViews(context.packageName, R.layout.layout_lables_cat_little_desk)
        // The child is added before the later actions that target its ids, since RemoteViews
        // applies its actions in order.
        parent.addView(R.id.widget_container, remoteCatLittle)
        setRemoteBg(parent, R.id.labels_bg_image, entity.bg_color_index, R.drawable.widget_bg_1, entity.bg_image)
        val textColor = entity.textColor
        parent.setTextColor(R.id.timeText, textColor)
        val bean = Gson().fromJson(entity.extra, LabelExtras::class.java)
        if (bean.show_logo) {
            parent.setViewVisibility(R.id.labels_cat_little_icon, View.VISIBLE)
        } else {
            parent.setViewVisibility(R.id.labels_cat_little_icon, View.GONE)
        }
        resetTargetTime(entity)
        val extras = Gson().fromJson(entity.extra, LabelExtras::class.java)
        Log.e("", "buildCompView:entity.extra=" + entity.extra)
        val serviceIntent = Intent(context, CatLittleService().javaClass)
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, entity.widget_id)
        serviceIntent.putExtra("text_color", textColor)
        serviceIntent.putExtra("data_list", entity.extra)
        // Intent equality ignores extras, so the whole intent, extras included, is encoded into
        // its data URI. A different widget id or label JSON then gives a distinct intent, and
        // CatLittleService builds a new factory for it instead of reusing a cached one.
        serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        parent.setRemoteAdapter(R.id.labels_list, serviceIntent)
        setOnClickIntent(parent, R.id.overlay_view)
        setRemoteBorder(parent, R.id.labels_border_image, entity.border_color_index, entity.border_image)
    }

}
