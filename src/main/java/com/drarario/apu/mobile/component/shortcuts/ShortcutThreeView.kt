package com.drarario.apu.mobile.component.shortcuts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

/**
 * A row of up to four app tiles, one per extra entry. In the app each tile is a
 * layout_shortcut_three_item (item2 at ratio 0.8) with a selection border, laid out in
 * shortcut_three_container with a 12dp spacer between tiles; on the desktop the tiles are the four
 * fixed slots of layout_shortcut_three_desk.
 */
class ShortcutThreeView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ShortcutViewBuilder(context, entity, channel) {

    var container: LinearLayout? = null
    var containerRow: LinearLayout? = null

    /**
     * Position i holds the tile of extra[i].
     */
    private val itemViews = ArrayList<RelativeLayout?>()

    override fun buildView(): ShortcutViewBuilder {
        buildContainer()
        buildChildView()
        return this
    }

    override fun buildContainer() {
        // Inflated with no parent, so the size (dp) is set here.
        container = LayoutInflater.from(context)
            .inflate(R.layout.layout_shortcut_three, null, false) as LinearLayout?
        container?.layoutParams = LinearLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width),
            ResManager.dpToIntPx(entity.height)
        )
        // findViewById also matches the root itself, should the id sit there.
        containerRow = container?.findViewById(R.id.shortcut_three_container)
    }

    /**
     * Background resource of a tile. With bg_color_index 1 a non-empty bg_image is a key into
     * ResManager.appData (as in ShortcutFourView), an unknown key gives the default.
     */
    private fun bgResId(item: CompExtraEntity): Int {
        val resData = ResManager.appData[item.app_id] ?: ResManager.appDataDefault
        if (item.bg_color_index == 1 && item.bg_image.isNotEmpty()) {
            return (ResManager.appData[item.bg_image] ?: ResManager.appDataDefault).first
        }
        return resData.first
    }

    override fun buildChildView() {
        val data = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java) ?: return

        data.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context).inflate(
                layoutItemId[entity.comp_ratio] ?: R.layout.layout_shortcut_three_item,
                null,
                false
            ) as RelativeLayout?
            itemView?.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f
            )
            showItem(itemView, item)

            val border = itemView?.findViewById<ImageView>(R.id.shortcut_three_border)
            border?.visibility = if (item.selected && showSelected()) View.VISIBLE else View.GONE

            // Tiles are clickable only while selection is shown.
            if (showSelected()) {
                itemView?.setOnClickListener { onClick(index) }
            }

            if (index > 0) {
                val spaceItem = LayoutInflater.from(context)
                    .inflate(R.layout.layout_contain_hor_space, null, false) as FrameLayout
                spaceItem.layoutParams = LinearLayout.LayoutParams(
                    ResManager.dpToIntPx(12F),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                containerRow?.addView(spaceItem)
            }
            containerRow?.addView(itemView)
            itemViews.add(itemView)
        }
    }

    private fun showItem(itemView: ViewGroup?, item: CompExtraEntity) {
        val isBuiltIn = ResManager.appData.containsKey(item.app_id)
        val resData = ResManager.appData[item.app_id] ?: ResManager.appDataDefault

        val bg = itemView?.findViewById<ImageView>(R.id.shortcut_three_bg)
        setBg(bg, item.bg_color_index, bgResId(item), item.bg_image)

        val icon = itemView?.findViewById<ImageView>(R.id.shortcut_three_icon)
        icon?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
        setIcon(icon, resData.second, if (isBuiltIn) "" else item.app_id)
    }

    /**
     * Leaves exactly the tapped tile's border visible, then reports its index to Flutter.
     */
    private fun onClick(itemIndex: Int) {
        itemViews.forEachIndexed { index, itemView ->
            itemView?.findViewById<ImageView>(R.id.shortcut_three_border)?.visibility =
                if (index == itemIndex) View.VISIBLE else View.GONE
        }
        channel?.invokeMethod("selectChange", mutableMapOf("index" to itemIndex))
    }

    override fun updateView(updateEntity: ComponentEntity) {
        val data = Gson().fromJson(updateEntity.extra, Array<CompExtraEntity>::class.java)
        // Only the tiles that were built are redrawn; updates do not add tiles.
        data?.forEachIndexed { index, item ->
            showItem(itemViews.getOrNull(index), item)
        }
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        val data = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java) ?: return
        val deskView = RemoteViews(context.packageName, R.layout.layout_shortcut_three_desk)

        DeskItemIds.indices.forEach { index ->
            val item = data.getOrNull(index)
            // A slot without an entry keeps its place but shows nothing.
            if (item == null) {
                deskView.setViewVisibility(DeskItemIds[index], View.INVISIBLE)
                return@forEach
            }
            val isBuiltIn = ResManager.appData.containsKey(item.app_id)
            val resData = ResManager.appData[item.app_id] ?: ResManager.appDataDefault

            setRemoteBg(deskView, DeskBgIds[index], item.bg_color_index, bgResId(item), item.bg_image)

            if (item.show_logo) {
                deskView.setViewVisibility(DeskIconIds[index], View.VISIBLE)
                setRemoteIcon(deskView, DeskIconIds[index], resData.second,
                    if (isBuiltIn) "" else item.app_id)
            } else {
                deskView.setViewVisibility(DeskIconIds[index], View.GONE)
            }

            setRemoteLaunch(deskView, DeskItemIds[index], item.app_id)
        }
        parent.addView(R.id.widget_container, deskView)
    }

    override fun getView(): View? {
        return container
    }

    companion object {
        private val layoutItemId = hashMapOf(
            0.8f to R.layout.layout_shortcut_three_item2,
            1.0f to R.layout.layout_shortcut_three_item,
        )

        private val DeskItemIds = intArrayOf(
            R.id.shortcut_three_item0, R.id.shortcut_three_item1,
            R.id.shortcut_three_item2, R.id.shortcut_three_item3
        )
        private val DeskBgIds = intArrayOf(
            R.id.shortcut_three_bg0, R.id.shortcut_three_bg1,
            R.id.shortcut_three_bg2, R.id.shortcut_three_bg3
        )
        private val DeskIconIds = intArrayOf(
            R.id.shortcut_three_icon0, R.id.shortcut_three_icon1,
            R.id.shortcut_three_icon2, R.id.shortcut_three_icon3
        )
    }
}
