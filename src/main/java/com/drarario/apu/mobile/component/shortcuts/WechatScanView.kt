/*
 * Lays out a shortcut tile with an icon near the top-left corner and a fixed title in the
 * bottom-right corner. The same content is built as live views and, through buildCompView, as
 * RemoteViews for a widget. buildChildView adds the icon, then the title, and then tints both. The
 * icon drawable is only set in updateTextColor, so a tile that skips that call shows no icon
 * image. When comp_ratio is below 1, the alternate "2" dimensions are used for sizes.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

class WechatScanView(context: Context, entity: ComponentEntity, channel: MethodChannel?): ShortcutViewBuilder(context, entity, channel) {

    override fun buildChildView() {
        buildIconView()
        buildTitleView()
        // The color is looked up by entity.text_color_index, so that index must be within
        // ResManager.textColors.
        updateTextColor(ResManager.textColors[entity.text_color_index].toInt())
    }

    override fun buildIconView() {
        super.buildIconView()

        var iconSize = context.resources.getDimension(R.dimen.shortcut_ali_icon_size)
        // For example, a comp_ratio of 0.5 selects shortcut_ali_icon_size2, while 1 or more keeps
        // shortcut_ali_icon_size.
        if (entity.comp_ratio < 1) {
            iconSize = context.resources.getDimension(R.dimen.shortcut_ali_icon_size2)
        }

        // The icon is square, and its pixel size is truncated to Int. The margins keep it one
        // padding away from the top and left edges.
        val iconParams = RelativeLayout.LayoutParams(iconSize.toInt(), iconSize.toInt())
        val padding = context.resources.getDimension(R.dimen.little_container_padding).toInt()
        iconParams.leftMargin = padding
        iconParams.topMargin = padding
        iconImage?.layoutParams = iconParams
        containView?.addView(iconImage)
    }

    override fun buildTitleView() {
        super.buildTitleView()

        val padding = context.resources.getDimension(R.dimen.little_container_padding)
        var textSize = context.resources.getDimension(R.dimen.shortcut_ali_text_size)
        if (entity.comp_ratio < 1) {
            textSize = context.resources.getDimension(R.dimen.shortcut_ali_text_size2)
        }

        val viewParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        viewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        viewParams.rightMargin = padding.toInt()
        viewParams.bottomMargin = padding.toInt()
        titleView?.layoutParams = viewParams
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is not
        // scaled a second time.
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        titleView?.text = "微信扫一扫"
        containView?.addView(titleView)
    }

    override fun updateTextColor(color: Int) {
        // The tinted drawable is rebuilt on every color change, so the icon and the title always
        // share the same color.
        iconImage?.setImageDrawable(ResManager.getVectorDrawable(context, R.drawable.shortcut_wechat_scan_icon, color))
        titleView?.setTextColor(color)
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {

        var iconRemoteViews = RemoteViews(context.packageName, R.layout.layout_shortcut_icon_little)
        val vectorDrawable: Drawable? = ResManager.getVectorDrawable(
            context, R.drawable.shortcut_wechat_scan_icon, color)
        // The vector drawable is converted to a bitmap for the RemoteViews image. If
        // getVectorDrawable returns null, a null bitmap is passed.
        iconRemoteViews.setImageViewBitmap(R.id.shortcut_icon,
            vectorDrawable?.let { ResManager.convertDrawableToBitmap(it) })
        // The icon is added to widget_container before the title, which keeps the same child order
        // as the live view.
        parent.addView(R.id.widget_container, iconRemoteViews)

        var titleRemoteViews = RemoteViews(context.packageName, R.layout.layout_shortcut_title)
        titleRemoteViews.setTextColor(R.id.shortcut_title_text, color)
        titleRemoteViews.setTextViewText(R.id.shortcut_title_text, "微信扫一扫")
        parent.addView(R.id.widget_container, titleRemoteViews)

    }

}
