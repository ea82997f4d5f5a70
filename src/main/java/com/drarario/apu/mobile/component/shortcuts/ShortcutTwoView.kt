package com.drarario.apu.mobile.component.shortcuts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

/**
 * One app tile filling the component: the first entry of extra, as a background picture and an
 * icon. Apps in ResManager.appDataTwo get their own full picture, other known apps the appData
 * pair.
 */
class ShortcutTwoView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ShortcutViewBuilder(context, entity, channel) {

    var itemView: RelativeLayout? = null

    override fun buildView(): ShortcutViewBuilder {
        buildContainer()
        buildChildView()
        return this
    }

    override fun buildContainer() {
        // Inflated without a parent, so the size is set here; width and height are in dp.
        itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_shortcut_two, null, false) as RelativeLayout
        itemView?.layoutParams = FrameLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width),
            ResManager.dpToIntPx(entity.height)
        )
    }

    private fun isDefault(id: String): Boolean =
        ResManager.appDataTwo.containsKey(id) || ResManager.appData.containsKey(id)

    /**
     * First is the background, second the icon; an unknown id gets the default pair.
     */
    private fun defaultData(id: String): Pair<Int, Int> =
        ResManager.appDataTwo[id] ?: ResManager.appData[id] ?: ResManager.appDataDefault

    override fun buildChildView() {
        // extra is a JSON array; only its first entry is shown.
        val item = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
            ?.firstOrNull() ?: return
        showItem(item)

        // Selectable only in the editor (unscaled), like the other shortcut tiles.
        if (showSelected()) {
            itemView?.isSelected = item.selected
            itemView?.setOnClickListener { onClick(0) }
        }
    }

    private fun showItem(item: CompExtraEntity) {
        val bg = itemView?.findViewById<ImageView>(R.id.shortcut_two_bg)
        val icon = itemView?.findViewById<ImageView>(R.id.shortcut_two_icon)
        val defaultData = defaultData(item.app_id)

        if (isDefault(item.app_id)) {
            setBg(bg, item.bg_color_index, defaultData.first, item.bg_image)
        } else {
            // An app without a built-in entry takes its default background by bg_image, as in
            // ShortcutOneView.
            setBg(bg, item.bg_color_index, defaultData(item.bg_image).first,
                if (item.bg_color_index == 1) "" else item.bg_image)
        }

        icon?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
        setIcon(icon, defaultData.second, if (isDefault(item.app_id)) "" else item.app_id)
    }

    /**
     * Marks the tile and reports its index to Flutter. With a null channel only the mark changes.
     */
    private fun onClick(itemIndex: Int) {
        itemView?.isSelected = true
        channel?.invokeMethod("selectChange", mutableMapOf("index" to itemIndex))
    }

    override fun updateView(updateEntity: ComponentEntity) {
        val item = Gson().fromJson(updateEntity.extra, Array<CompExtraEntity>::class.java)
            ?.firstOrNull()
        if (item != null) {
            showItem(item)
        }
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        val item = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
            ?.firstOrNull() ?: return
        val itemView = RemoteViews(context.packageName, R.layout.layout_shortcut_two)
        val defaultData = defaultData(item.app_id)
        val isBuiltIn = isDefault(item.app_id)

        if (isBuiltIn) {
            setRemoteBg(itemView, R.id.shortcut_two_bg, item.bg_color_index, defaultData.first, item.bg_image)
        } else {
            setRemoteBg(itemView, R.id.shortcut_two_bg, item.bg_color_index,
                defaultData(item.bg_image).first,
                if (item.bg_color_index == 1) "" else item.bg_image)
        }

        if (item.show_logo) {
            itemView.setViewVisibility(R.id.shortcut_two_icon, View.VISIBLE)
            setRemoteIcon(itemView, R.id.shortcut_two_icon, defaultData.second,
                if (isBuiltIn) "" else item.app_id)
        } else {
            itemView.setViewVisibility(R.id.shortcut_two_icon, View.GONE)
        }

        setRemoteLaunch(itemView, R.id.shortcut_two_rel, item.app_id)

        parent.addView(R.id.widget_container, itemView)
    }

    override fun getView(): View? {
        return itemView
    }
}
