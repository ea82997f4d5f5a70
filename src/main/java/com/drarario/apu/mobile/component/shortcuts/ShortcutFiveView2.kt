/*
 * Builds a six-tile shortcut grid of two rows of three, both as a live Android view and as
 * RemoteViews for a widget. buildView assembles the container, background, tiles and border in
 * that order. The tiles come from the JSON array in entity.extra, but each tile's icon and label
 * come from the fixed DefaultData list by position. The column and row layouts are kept in fields
 * so that updateView can later find tiles by child position and recolor them. updateView then
 * replaces entity so the next update compares against it. In the RemoteViews path, each tile gets
 * its click PendingIntent from createClickIntent, keyed by index.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.view.children

import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.CompConfig
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity

import io.flutter.plugin.common.MethodChannel

class ShortcutFiveView2(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?,
) : ShortcutViewBuilder(context, entity, channel) {
    /**
     * Outer column that holds both rows; it stays null until buildChildView runs.
     */
    var verLinContainView: LinearLayout? = null
    /**
     * Row holding tiles 0 to 2.
     */
    var horLinContainView0: LinearLayout? = null
    /**
     * Row holding tiles from index 3 onward.
     */
    var horLinContainView1: LinearLayout? = null
    /**
     * buildChildView attaches its column through getContainView()?.addView, which adds nothing
     * when that returns null, so the container step must come first.
     */
    override fun buildView(): ShortcutViewBuilder {
        super.buildContainer()
        super.buildBgView()
        buildChildView()
        super.buildBorderView()
        return this
    }

    override fun buildChildView() {
        // The outer column takes the component's full width and height, converted from dp to
        // pixels.
        val params =
            LinearLayout.LayoutParams(
                ResManager.dpToIntPx(entity.width),
                ResManager.dpToIntPx(entity.height),
            )
        // Inflating with a null root discards the layout file's own layout params, so orientation
        // and params are set in code.
        verLinContainView = LayoutInflater.from(context).inflate(R.layout.layout_contain_ver_lin, null, false) as LinearLayout?
        verLinContainView?.orientation = LinearLayout.VERTICAL
        verLinContainView?.layoutParams = params
        verLinContainView?.setPadding(
            ResManager.dpToIntPx(12f),
            ResManager.dpToIntPx(12f),
            ResManager.dpToIntPx(12f),
            ResManager.dpToIntPx(12f),
        )
        // Both rows share zero height with weight 1, so they split the column's height equally.
        val params1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        horLinContainView0 = LayoutInflater.from(context).inflate(R.layout.layout_contain_hor_lin, null, false) as LinearLayout?
        horLinContainView0?.orientation = LinearLayout.HORIZONTAL
        horLinContainView0?.layoutParams = params1
        horLinContainView1 = LayoutInflater.from(context).inflate(R.layout.layout_contain_hor_lin, null, false) as LinearLayout?
        horLinContainView1?.orientation = LinearLayout.HORIZONTAL
        horLinContainView1?.layoutParams = params1

        // 获取网格数据
        val entitys = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        // Index 0 means a custom color. The table entry is replaced by picker_color, a hex string
        // without '#', so "FF0000" becomes "#FF0000". A malformed value makes Color.parseColor
        // throw.
        var textColor = ResManager.textColors[entity.text_color_index].toInt()
        if (entity.text_color_index == 0) {
            textColor = Color.parseColor("#${entity.picker_color}")
        }
        entitys.forEachIndexed { index, compExtraEntity ->
            val itemContainView = itemView(shadow = true, round = true)
            val itemBgView =
                itemViewBg(
                    compExtraEntity.bg_color_index,
                    R.drawable.shortcut_five_item_bg,
                    compExtraEntity.bg_image,
                )
            // The icon and label are chosen by tile position, not by the entry's contents, and the
            // icon is tinted with textColor.
            val iconId = DefaultData[index].first
            val drawable = ResManager.getVectorDrawable(context, iconId, textColor)
            val itemViewIcon =
                drawable?.let {
                    itemViewIcon(
                        it,
                        ResManager.dpToIntPx(25f),
                        ResManager.dpToIntPx(25f),
                        intArrayOf(
                            ResManager.dpToIntPx(6f),
                            ResManager.dpToIntPx(6f),
                            0,
                            0,
                        ),
                    )
                }
            val itemViewText =
                itemViewText(
                    DefaultData[index].second,
                    textColor,
                    11f,
                    intArrayOf(
                        ResManager.dpToIntPx(6f),
                        0,
                        0,
                        ResManager.dpToIntPx(6f),
                    ),
                )
            // This add order fixes the child positions as background 0, icon 1 and text 2, which
            // updateView relies on.
            itemContainView?.addView(itemBgView)
            itemContainView?.addView(itemViewIcon)
            itemContainView?.addView(itemViewText)
            itemContainView?.tag = compExtraEntity.app_id
            // Each tile except the first in its row is preceded by a 9 dp spacer. For example,
            // index 4 has index - 3 = 1, so row 1 becomes tile 3, spacer, tile 4.
            if (index < 3) {
                if (index > 0) {
                    horLinContainView0?.addView(horSpace(9f))
                }
                horLinContainView0?.addView(itemContainView)
            } else {
                if (index - 3 > 0) {
                    horLinContainView1?.addView(horSpace(9f))
                }
                horLinContainView1?.addView(itemContainView)
            }
        }
        // Rows are separated by a 9 dp vertical gap.
        verLinContainView?.addView(horLinContainView0)
        verLinContainView?.addView(verSpace(9f))
        verLinContainView?.addView(horLinContainView1)
        getContainView()?.addView(verLinContainView)
    }

    // Items and spacers alternate in each row, so an item sits at twice its position in the row.
    private fun getItemView(index: Int): ViewGroup? {
        var itemView: ViewGroup? = null
        // Indices outside 0..5 return null, and the caller's safe calls then make that tile a
        // no-op.
        if (index in 0..2) {
            itemView = horLinContainView0?.children?.elementAt(index * 2) as ViewGroup?
        } else if (index in 3..5) {
            itemView = horLinContainView1?.children?.elementAt((index - 3) * 2) as ViewGroup?
        }
        return itemView
    }

    override fun updateView(updateEntity: ComponentEntity) {
        // The new extra only decides how many tiles are recolored; per-entry backgrounds are not
        // reapplied here.
        val entitys: Array<CompExtraEntity> = Gson().fromJson(updateEntity.extra, Array<CompExtraEntity>::class.java)
        Log.e("shortcut5", "updateView: " + updateEntity.toString())
        // The comparison is against the previous entity, which is replaced only at the end of this
        // method.
        if (updateEntity.textColorChanged(entity)) {
            var textColor =
                ResManager.textColors.elementAt(updateEntity.text_color_index).toInt()
            if (updateEntity.text_color_index == 0) {
                textColor = Color.parseColor("#${updateEntity.picker_color}")
            }
            entitys.forEachIndexed { index, _ ->
                val view = getItemView(index)
                // Positions 1 and 2 follow the add order in buildChildView; a tile with fewer
                // children makes elementAt throw.
                val view1 = view?.children?.elementAt(1) as ImageView?
                val view2 = view?.children?.elementAt(2) as TextView?
                val drawable = ResManager.getVectorDrawable(context, DefaultData[index].first, textColor)
                view1?.setImageDrawable(drawable)
                view2?.setTextColor(textColor)
            }
        }
        // If the background and border both change in the same update, both are applied.
        if (updateEntity.bgChanged(entity)) {
            // The default background resource is chosen by the component's type.
            this.setBg(
                updateEntity.bg_color_index,
                CompConfig.shortcutDefaultBgResources[updateEntity.type],
                updateEntity.bg_image,
            )
        }
        if (updateEntity.borderChanged(entity)) {
            this.setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        // Stored last so that every change check above compares the old state with the new one.
        entity = updateEntity
    }

    /**
     * The widget rendering uses fixed style values (background index 1, icon index 1, empty image)
     * and the caller's color for text, not the entity's per-tile settings.
     */
    override fun buildCompView(
        parent: RemoteViews,
        color: Int,
    ) {
        // 获取网格数据
        val entitys = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        val verLinContainView = verRemoteView()
        val horLinContainView0 = horRemoteView()
        val horLinContainView1 = horRemoteView()
        // These leading spacers, the gaps between tiles and the trailing spacers added after the
        // loop make each row spacer, tile, spacer, tile, spacer, tile, spacer.
        horLinContainView0.addView(R.id.widget_container_hor_lin, horSpaceRv())
        horLinContainView1.addView(R.id.widget_container_hor_lin, horSpaceRv())
        entitys.forEachIndexed { index, _ ->
            val itemContainView = matchWidthRV()
            val itemBgView = bgRV()
            super.setBg(itemBgView, 1, R.drawable.shortcut_five_item_bg, "")
            val iconContainView = iconRv(25f)
            super.setIcon(iconContainView, 1, DefaultData[index].first, "")
            val textContainView = textRv()
            textContainView.setTextColor(R.id.shortcut_title_text, color)
            textContainView.setTextViewText(R.id.shortcut_title_text, DefaultData[index].second)
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 11 dp.
            textContainView.setTextViewTextSize(R.id.shortcut_title_text, 1, 11f)
            itemContainView.addView(R.id.container_match_width, itemBgView)
            itemContainView.addView(R.id.container_match_width, iconContainView)
            itemContainView.addView(R.id.container_match_width, textContainView)
            // Each tile launches its own target, chosen by its index.
            itemContainView.setOnClickPendingIntent(R.id.container_match_width, createClickIntent(index))
            if (index < 3) {
                if (index > 0) {
                    horLinContainView0.addView(R.id.widget_container_hor_lin, horSpaceRv())
                }
                horLinContainView0.addView(R.id.widget_container_hor_lin, itemContainView)
            } else {
                if (index - 3 > 0) {
                    horLinContainView1.addView(R.id.widget_container_hor_lin, horSpaceRv())
                }
                horLinContainView1.addView(R.id.widget_container_hor_lin, itemContainView)
            }
        }
        horLinContainView0.addView(R.id.widget_container_hor_lin, horSpaceRv())
        horLinContainView1.addView(R.id.widget_container_hor_lin, horSpaceRv())
        // Spacers above, between and below the rows pad the column vertically in the same way the
        // row spacers pad horizontally.
        verLinContainView.addView(R.id.widget_container_ver_lin, verSpaceRv())
        verLinContainView.addView(R.id.widget_container_ver_lin, horLinContainView0)
        verLinContainView.addView(R.id.widget_container_ver_lin, verSpaceRv())
        verLinContainView.addView(R.id.widget_container_ver_lin, horLinContainView1)
        verLinContainView.addView(R.id.widget_container_ver_lin, verSpaceRv())
        parent.addView(R.id.widget_container, verLinContainView)
    }

    override fun getView(): View? {
        return getContainView()
    }

    /**
     * Indices 0, 3, 4 and 5 get a specific target. Any other index gets a bare ACTION_VIEW with no
     * data or component, because the when yields null and the elvis operator supplies the
     * fallback.
     */
    private fun createClickIntent(index: Int): PendingIntent {
        val intent =
            (
                when (index) {
                    0 ->
                        Intent(Intent.ACTION_VIEW).apply {
                            // An explicit component targets one activity of another app, and the
                            // boolean extra is passed along to it.
                            component =
                                ComponentName(
                                    "com.tencent.mm",
                                    "com.tencent.mm.ui.LauncherUI",
                                )
                            // 走第三方快捷方式默认参数
                            putExtra("LauncherUI.From.Scaner.Shortcut", true)
                        }
                    3 ->
                        Intent(Intent.ACTION_VIEW).apply {
                            // 支付宝扫一扫
                            data = Uri.parse("alipays://platformapi/startapp?saId=10000007")
                        }
                    4 ->
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("alipays://platformapi/startapp?appId=20000056")
                        }
                    5 ->
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("alipayqr://platformapi/startapp?saId=200011235")
                        }
                    else -> null
                } ?: Intent(Intent.ACTION_VIEW)
            )
        // SINGLE_TOP reuses the target activity if it is already on top of its task instead of
        // stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Every tile uses widget_id as the request code. PendingIntent matching ignores extras but
        // compares action, data and component, so tiles with distinct targets stay separate while
        // indices 1 and 2 resolve to the same PendingIntent. Android 12 and later require a
        // mutability flag, which FLAG_IMMUTABLE provides.
        return PendingIntent.getActivity(
            context,
            entity.widget_id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    companion object {
        /**
         * Entry i supplies tile i's icon and label, so indices 0 to 2 fill the first row and 3 to
         * 5 the second.
         */
        private val DefaultData =
            arrayListOf(
                Pair(R.drawable.shortcut_five_wechat_scan, "微信扫一扫"),
                Pair(R.drawable.shortcut_five_wechat_pay, "微信付款码"),
                Pair(R.drawable.shortcut_five_wechat_ride, "微信乘车码"),
                Pair(R.drawable.shortcut_ali_scan, "支付宝扫一扫"),
                Pair(R.drawable.shortcut_five_ali_pay, "支付宝付款码"),
                Pair(R.drawable.shortcut_five_ali_ride, "支付宝乘车码"),
            )
        /**
         * Maps a scale factor to a size. The 1f entry equals the 25 dp icon size used above.
         */
        private val DefaultIconSize: HashMap<Float, Float> =
            hashMapOf(
                1f to 25f,
                0.8f to 12f,
            )
        /**
         * The 1f entry equals the 11 text size used in both build paths.
         */
        private val DefaultTextSize: HashMap<Float, Float> =
            hashMapOf(
                1f to 11f,
                0.8f to 6f,
            )
        private val DefaultBg: HashMap<Float, Float> =
            hashMapOf(
                1f to 11f,
                0.8f to 6f,
            )
    }
}
