/*
 * Builds a two-slot app shortcut component in two forms: an inflated LinearLayout for in-app
 * display and a RemoteViews tree for a home-screen widget. buildView runs buildContainer and then
 * buildChildView. buildChildView fills itemViews, which updateView and onClick later index into,
 * so buildView must run before either of them. Each slot's settings come from entity.extra, a JSON
 * array parsed with Gson into CompExtraEntity items. Tapping a slot moves the border highlight to
 * that slot and reports its index to Flutter as "selectChange" over the channel.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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

class ShortcutOneView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ShortcutViewBuilder(context, entity, channel) {

    companion object{
        /**
         * View ids of the two inflated slots, in order; position i in this list is slot i
         * everywhere else in the class.
         */
        private val ItemLayoutIds: ArrayList<Int> = arrayListOf(
            R.id.shortcut_one_first, R.id.shortcut_one_sec
        )
    }

    /**
     * Stays null until buildContainer runs, so getView returns null before buildView.
     */
    var linContainView: LinearLayout? = null
    /**
     * Holds one entry per ItemLayoutIds position, in the same order. A null result from
     * findViewById is still added so that the indices stay aligned with the extra array.
     */
    private val itemViews = ArrayList<RelativeLayout?>()

    override fun buildView(): ShortcutViewBuilder {
        buildContainer()
        buildChildView()
        return this
    }

    override fun buildContainer() {
        linContainView = LayoutInflater.from(context)
            .inflate(R.layout.layout_shortcut_one_lin, null, false) as LinearLayout

        // The container gets the entity's width and height converted from dp to whole pixels.
        val params = LinearLayout.LayoutParams(ResManager.dpToIntPx(entity.width), ResManager.dpToIntPx(entity.height))
        linContainView?.orientation = LinearLayout.VERTICAL
        linContainView?.layoutParams = params
    }

    private fun isDefault(id: String): Boolean{
        // An app id counts as built-in when either built-in table contains it.
        return ResManager.appData.containsKey(id) || ResManager.appDataOne.containsKey(id)
    }

    /**
     * The lookup order decides the result. If an id is in both appDataOne and appData,
     * appDataOne's pair wins. An unknown id falls back to appDataDefault, so this never returns
     * null. The first value of the pair is used as the background and the second as the icon.
     */
    private fun defaultData(id: String): Pair<Int,Int>{
        return ResManager.appDataOne[id] ?: ResManager.appData[id] ?: ResManager.appDataDefault
    }


    override fun buildChildView() {
        val extra  = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)

        for (i in ItemLayoutIds.indices) {
            // Assumes extra has at least as many entries as ItemLayoutIds (two). A shorter array
            // throws here.
            val item = extra[i]
            val itemLayout = linContainView?.findViewById<RelativeLayout?>(ItemLayoutIds[i])
            val bg = itemLayout?.findViewById<ImageView>(R.id.shortcut_one_bg)
            val icon = itemLayout?.findViewById<ImageView>(R.id.shortcut_one_image)
            val icon42 = itemLayout?.findViewById<ImageView>(R.id.shortcut_one_image_42)
            val imageBorder = itemLayout?.findViewById<ImageView>(R.id.shortcut_one_border)
            val defaultData = defaultData(item.app_id)

            if (isDefault(item.app_id))
                setBg(bg, item.bg_color_index, defaultData.first, item.bg_image)
            else {
                // For an app that is not built-in, the background pair is looked up by bg_image
                // instead of app_id. When bg_color_index is 1, an empty image string is passed.
                setBg(bg, item.bg_color_index, defaultData(item.bg_image).first,
                    if (item.bg_color_index == 1) "" else item.bg_image)
            }

            // Apps in appDataOne draw into shortcut_one_image with no key. All other apps use
            // shortcut_one_image_42, with app_id passed as the key only when the app is not
            // built-in. The unused image view is always hidden.
            if (ResManager.appDataOne.containsKey(item.app_id)) {
                icon?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
                icon42?.visibility = View.GONE
                setIcon(icon, defaultData.second, "")
            } else {
                icon42?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
                icon?.visibility = View.GONE
                setIcon(icon42, defaultData.second,
                    if (isDefault(item.app_id)) "" else item.app_id)
            }

            if (item.selected && showSelected()) {
                imageBorder?.visibility = View.VISIBLE
            } else {
                imageBorder?.visibility = View.GONE
            }

            // A click listener is attached only when showSelected() is true, so otherwise the
            // slots do not react to taps.
            if (showSelected() && itemLayout != null) {
                itemLayout.setOnClickListener {
                    Log.i("shortcutOneItem", "buildChildView: ${itemLayout.tag}")
                    onClick(i)
                }
            }

            itemViews.add(itemLayout)
        }
    }

    private fun onClick(itemIndex: Int) {
        // Example: clicking slot 1 hides slot 0's border and shows slot 1's. The channel then
        // receives {"index": 1}. With a null channel, only the borders change.
        repeat(itemViews.size) { index ->
            if (itemIndex == index)
                itemViews[index]?.findViewById<ImageView>(R.id.shortcut_one_border)?.visibility =
                    View.VISIBLE
            else
                itemViews[index]?.findViewById<ImageView>(R.id.shortcut_one_border)?.visibility =
                    View.GONE
        }

        channel?.invokeMethod("selectChange", mutableMapOf("index" to itemIndex))
    }

    override fun updateView(updateEntity: ComponentEntity) {
        val updateExtra = Gson().fromJson(updateEntity.extra, Array<CompExtraEntity>::class.java)
        // The old extra is parsed from the current entity before that entity is replaced. This
        // keeps the change checks below comparing against the previous state.
        val oldExtra = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)

        for (i in ItemLayoutIds.indices) {
            // Both arrays must have at least two entries. itemViews must already have been filled
            // by buildChildView, or this indexing throws.
            val item = updateExtra[i]
            val itemLayout = itemViews[i]
            val bg = itemLayout?.findViewById<ImageView>(R.id.shortcut_one_bg)
            val icon = itemLayout?.findViewById<ImageView>(R.id.shortcut_one_image)
            val icon42 = itemLayout?.findViewById<ImageView>(R.id.shortcut_one_image_42)
            val defaultData = defaultData(item.app_id)

            if (isDefault(item.app_id))
                setBg(bg, item.bg_color_index, defaultData.first, item.bg_image)
            else {
                setBg(bg, item.bg_color_index, defaultData(item.bg_image).first,
                    if (item.bg_color_index == 1) "" else item.bg_image)
            }

            // When the app or background differs from the previous item, built-in apps get the
            // built-in background applied again.
            if (item.isAppChanged(oldExtra[i])) {
                if(isDefault(item.app_id))
                    setBg(bg, item.bg_color_index, defaultData.first, item.bg_image)
            } else if (item.bgChanged(oldExtra[i]) && isDefault(item.app_id)) {
                setBg(bg, item.bg_color_index, defaultData.first, item.bg_image)
            }

            if (ResManager.appDataOne.containsKey(item.app_id)) {
                icon?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
                icon42?.visibility = View.GONE
                setIcon(icon, defaultData.second, "")
            } else {
                icon42?.visibility = if (item.show_logo) View.VISIBLE else View.GONE
                icon?.visibility = View.GONE
                setIcon(icon42, defaultData.second,
                    if (isDefault(item.app_id)) "" else item.app_id)
            }
        }

        // Replacing the entity here makes the next update compare against this one.
        entity = updateEntity
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        val extra = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        val container = RemoteViews(context.packageName, R.layout.layout_contain_ver_lin)
        // Unlike the in-app view, the widget walks every entry in extra, so its item count follows
        // the JSON array rather than ItemLayoutIds.
        for (index in extra.indices) {
            val item = extra[index]
            val itemView = RemoteViews(context.packageName, R.layout.layout_shortcut_one_item)
            val defaultData = defaultData(item.app_id)
            val isBuiltIn = isDefault(item.app_id)

            if (isBuiltIn) {
                setRemoteBg(
                    itemView, R.id.shortcut_one_bg, item.bg_color_index, defaultData.first,
                    item.bg_image
                )
            } else {
                setRemoteBg(
                    itemView, R.id.shortcut_one_bg, item.bg_color_index,
                    defaultData(item.bg_image).first,
                    if (item.bg_color_index == 1) "" else item.bg_image
                )
            }

            // With show_logo off, both image views are hidden and no icon is set.
            if (item.show_logo) {
                if (ResManager.appDataOne.containsKey(item.app_id)) {
                    itemView.setViewVisibility(R.id.shortcut_one_image, View.VISIBLE)
                    itemView.setViewVisibility(R.id.shortcut_one_image_42, View.GONE)
                } else {
                    itemView.setViewVisibility(R.id.shortcut_one_image, View.GONE)
                    itemView.setViewVisibility(R.id.shortcut_one_image_42, View.VISIBLE)
                }
                setRemoteIcon(
                    itemView,
                    if (ResManager.appDataOne.containsKey(item.app_id))
                        R.id.shortcut_one_image
                    else
                        R.id.shortcut_one_image_42,
                    defaultData.second,
                    if (isBuiltIn) "" else item.app_id
                )

            } else {
                itemView.setViewVisibility(R.id.shortcut_one_image, View.GONE)
                itemView.setViewVisibility(R.id.shortcut_one_image_42, View.GONE)
            }

            // Every item gets a launch action for its app_id, whether or not its logo is shown.
            setRemoteLaunch(itemView, R.id.shortcut_one_item_rel, item.app_id)

            // spacer between consecutive items
            if (index > 0) {
                container.addView(
                    R.id.widget_container_ver_lin,
                    RemoteViews(context.packageName, R.layout.layout_contain_ver_space)
                )
            }
            container.addView(R.id.widget_container_ver_lin, itemView)
        }

        // The finished column is appended to the caller's widget_container, so parent must contain
        // that id.
        parent.addView(R.id.widget_container, container)

    }

    /**
     * Returns the container built by buildContainer, not a fresh view.
     */
    override fun getView(): View? {
        return linContainView
    }
}
