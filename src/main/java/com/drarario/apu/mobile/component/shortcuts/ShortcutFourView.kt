/*
 * Builds a shortcut component with up to three app tiles: tile 0 sits alone in a top frame, and
 * tiles 1 and 2 share a horizontal row with a 12dp spacer between them. Each method re-parses the
 * entity's extra JSON with Gson into CompExtraEntity items, and each tile gets a background, an
 * optional app icon and a selection border. buildView must run first, because onClick and
 * updateView find tiles through getItemView, which depends on the exact child order buildChildView
 * creates. buildCompView builds the same layout as RemoteViews, where tapping a tile opens that
 * tile's app instead of selecting it.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import androidx.core.view.children
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

class ShortcutFourView(context: Context, entity: ComponentEntity, channel: MethodChannel?) : ShortcutViewBuilder(
    context,
    entity,
    channel
) {

    /**
     * These stay null until buildContainer runs. containerOne holds tile 0, and containerTwo holds
     * the row with tiles 1 and 2.
     */
    var container: LinearLayout? = null
    var containerOne: FrameLayout? = null
    var containerTwo: LinearLayout? = null

    override fun buildView(): ShortcutViewBuilder {
        buildContainer()
        buildChildView()
        return this
    }

    override fun buildContainer() {
        // The layout is inflated without a parent, so its size is set here from entity.width and
        // entity.height, which are given in dp and converted to pixels.
        container =
            LayoutInflater.from(context).inflate(R.layout.layout_shortcut_four, null, false) as LinearLayout?
        val params =
            LinearLayout.LayoutParams(
                ResManager.dpToIntPx(entity.width),
                ResManager.dpToIntPx(entity.height)
            )
        container?.orientation = LinearLayout.VERTICAL
        container?.layoutParams = params

        containerOne = container?.findViewById(R.id.shortcut_four_container_one)

        containerTwo = container?.findViewById(R.id.shortcut_four_hor)
    }

    override fun buildChildView() {
        val data: Array<CompExtraEntity> = Gson().fromJson(
            entity.extra,
            Array<CompExtraEntity>::class.java
        )

        // Only indices 0 to 2 are attached to a container. A fourth item is inflated but never
        // added. comp_ratio must be exactly 0.8f or 1.0f, or the !! lookup in layoutItemId throws.
        data.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context).inflate(
                layoutItemId[entity.comp_ratio]!!,
                null,
                false
            ) as RelativeLayout?

            itemView?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f
            )

            // resData is a pair: first is the background resource and second is the icon resource.
            // An app_id that is not in appData falls back to appDataDefault, and isBuiltIn makes
            // setIcon receive an empty id instead of the app id.
            val isBuiltIn = ResManager.appData.containsKey(item.app_id)
            val resData = ResManager.appData[item.app_id] ?: ResManager.appDataDefault
            val bg = itemView?.findViewById<ImageView>(R.id.shortcut_four_bg)

            // bg_image picks a different background only when bg_color_index is 1 and bg_image is
            // not empty. For example, index 1 with an empty bg_image keeps the app's own
            // background, and an unknown bg_image key gives the default one.
            var bgResId = resData.first
            if (item.bg_color_index == 1) {
                if (item.bg_image.isEmpty().not()) {
                    bgResId = (ResManager.appData[item.bg_image] ?: ResManager.appDataDefault).first
                }
            }
            setBg(bg, item.bg_color_index, bgResId, item.bg_image)

            var icon = itemView?.findViewById<ImageView>(R.id.shortcut_four_image)
            icon?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
            setIcon(icon, resData.second, if (isBuiltIn) "" else item.app_id)

            val border = itemView?.findViewById<ImageView>(R.id.shortcut_four_border)
            // When showSelected() is false, no border is shown and the guard below adds no click
            // listener, so tiles are neither outlined nor selectable.
            if (item.selected && showSelected()) {
                border?.visibility = View.VISIBLE
            } else {
                border?.visibility = View.GONE
            }

            if (showSelected()) {
                itemView?.setOnClickListener {
                    onClick(index)
                }
            }

            // For tile 2, the spacer is added first, so the row's children are tile 1, spacer,
            // tile 2. getItemView reads tiles at positions 0 and 2 for this reason.
            when(index) {
                0 -> {
                    containerOne?.addView(itemView)
                }
                1 -> {
                    containerTwo?.addView(itemView)
                }
                2 -> {
                    val spaceItem = LayoutInflater.from(context).inflate(R.layout.layout_contain_hor_space, null, false) as FrameLayout
                    spaceItem.layoutParams = ViewGroup.LayoutParams(
                        ResManager.dpToIntPx(12F),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    containerTwo?.addView(spaceItem)
                    containerTwo?.addView(itemView)
                }
            }
        }
    }

    /**
     * The JSON is parsed again only to learn how many tiles there are. The border moves to the
     * clicked tile, and the index is sent to the channel as "selectChange". The selected flags in
     * entity.extra stay unchanged.
     */
    private fun onClick(itemIndex: Int) {
        val data: Array<CompExtraEntity> = Gson().fromJson(
            entity.extra,
            Array<CompExtraEntity>::class.java
        )
        data.indices.forEach {
            val view = getItemView(it)
            val border = view?.findViewById<ImageView>(R.id.shortcut_four_border)
            if (itemIndex == it) {
                border?.visibility = View.VISIBLE
            } else {
                border?.visibility = View.GONE
            }
        }
        channel?.invokeMethod("selectChange", mutableMapOf(
            "index" to itemIndex
        ))
    }

    /**
     * 根据 index 获取小组件
     */
    private fun getItemView(index: Int): ViewGroup? = when(index) {
        // Tile 0 is the only tile in containerOne, so it can be found by its item id. In the row,
        // the same id appears twice, so tiles 1 and 2 are found by position instead.
        0 -> {
            containerOne?.findViewById<RelativeLayout>(R.id.shortcut_four_item_rel)
        }
        1 -> {
            containerTwo?.children?.elementAt(0) as RelativeLayout?
        }
        2 -> {
            // index 1 of the row holds the spacer
            containerTwo?.children?.elementAt(2) as RelativeLayout?
        }
        else -> null
    }

    /**
     * Tiles are matched by index against the existing views, and oldData is read by the same
     * index, so the old data needs at least as many items as the new data. Icons are reapplied
     * every time, but a background is redrawn only when bgChanged reports a difference.
     */
    override fun updateView(updateEntity: ComponentEntity) {
        val data: Array<CompExtraEntity> = Gson().fromJson(
            updateEntity.extra,
            Array<CompExtraEntity>::class.java
        )
        val oldData: Array<CompExtraEntity> = Gson().fromJson(
            entity.extra,
            Array<CompExtraEntity>::class.java
        )

        data.forEachIndexed { index, item ->
            val itemView = getItemView(index)
            val isBuiltIn = ResManager.appData.containsKey(item.app_id)
            val resData = ResManager.appData[item.app_id] ?: ResManager.appDataDefault
            val icon = itemView?.findViewById<ImageView>(R.id.shortcut_four_image)
            icon?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
            setIcon(icon, resData.second, if (isBuiltIn) "" else item.app_id)

            if (item.bgChanged(oldData[index])) {
                val bg = itemView?.findViewById<ImageView>(R.id.shortcut_four_bg)
                // With index 0, bg_image is loaded as an image URI through ResManager.getImageUri.
                // With index 1, a resource is chosen the same way buildChildView chooses it. Any
                // other index leaves the background unchanged.
                when(item.bg_color_index) {
                    0 -> {
                        bg?.setImageURI(ResManager.getImageUri(context, item.bg_image))
                    }
                    1 -> {
                        bg?.setImageResource(if (item.bg_image.isEmpty()) resData.first else (ResManager.appData[item.bg_image] ?: ResManager.appDataDefault).first)
                    }
                }
            }
        }
        // The new entity is stored only after all tiles are updated, so the next update compares
        // against this data.
        entity = updateEntity
    }

    /**
     * This mirrors buildChildView for a home-screen widget. It has no selection border or channel
     * callback, and the finished layout is added to the parent's widget_container.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val data: Array<CompExtraEntity> = Gson().fromJson(
            entity.extra,
            Array<CompExtraEntity>::class.java
        )

        val container = RemoteViews(context.packageName, R.layout.layout_shortcut_four)

        data.forEachIndexed { index, item ->
            val isBuiltIn = ResManager.appData.containsKey(item.app_id)
            val resData = ResManager.appData[item.app_id] ?: ResManager.appDataDefault

            val itemView = RemoteViews(context.packageName, R.layout.layout_shortcut_four_item)

            var bgResId = resData.first
            if (item.bg_color_index == 1) {
                if (item.bg_image.isEmpty().not()) {
                    bgResId = (ResManager.appData[item.bg_image] ?: ResManager.appDataDefault).first
                }
            }
            setRemoteBg(itemView, R.id.shortcut_four_bg, item.bg_color_index, bgResId, item.bg_image)

            if (item.show_logo) {
                itemView.setViewVisibility(R.id.shortcut_four_image, View.VISIBLE)
                setRemoteIcon(itemView, R.id.shortcut_four_image, resData.second, if (isBuiltIn) "" else item.app_id)
            } else{
                itemView.setViewVisibility(R.id.shortcut_four_image, View.GONE)
            }

            // This returns null when the package is not installed or has no launcher activity. In
            // that case, the tile gets no click action.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(item.app_id)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The widget id is the request code for every tile. Each tile's intent targets a
                // different package, so the PendingIntents stay separate, and FLAG_UPDATE_CURRENT
                // refreshes one that already matches.
                val pendingIntent = PendingIntent.getActivity(context, entity.widget_id, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                itemView.setOnClickPendingIntent(R.id.shortcut_four_item_rel, pendingIntent)
            }

            when(index) {
                0 -> container.addView(R.id.shortcut_four_container_one, itemView)
                1 -> container.addView(R.id.shortcut_four_hor, itemView)
                2 -> {
                    // This spacer takes its size from its own layout, while buildChildView gives
                    // its spacer an explicit width of 12dp.
                    val itemSpaceView = RemoteViews(context.packageName, R.layout.layout_contain_hor_space)
                    container.addView(R.id.shortcut_four_hor, itemSpaceView)
                    container.addView(R.id.shortcut_four_hor, itemView)
                }
            }
        }
        parent.addView(R.id.widget_container, container)
    }

    /**
     * Returns the root inflated by buildContainer, which is null before buildView.
     */
    override fun getView(): View? {
        return container
    }

    companion object {
        /**
         * Maps comp_ratio to a tile layout: 0.8f uses layout_shortcut_four_item2 and 1.0f uses
         * layout_shortcut_four_item. The Float keys must match exactly.
         */
        private val layoutItemId = hashMapOf(
            0.8f to R.layout.layout_shortcut_four_item2,
            1.0f to R.layout.layout_shortcut_four_item,
        )
    }
}
