/*
 * Builds a shortcut tile with a payment-code icon in the top-left corner and a fixed label in the
 * bottom-right, both as live views added to the inherited containView and as RemoteViews for a
 * home-screen widget. buildChildView creates the icon and title before coloring them through
 * updateTextColor, so both views exist when the color is applied.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

/*
 *支付宝付款码
 */
class AliPayView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) : ShortcutViewBuilder(context, entity, channel) {
    override fun buildChildView() {
        buildIconView()
        buildTitleView()
        // Color index 0 means a custom color: picker_color is a hex string without the leading #,
        // so "FF8800" becomes "#FF8800"; any other index takes the palette entry. The palette is
        // read at the index first even when it is 0, so the index must lie within
        // ResManager.textColors.
        var textColor = ResManager.textColors[entity.text_color_index].toInt()
        if (entity.text_color_index == 0) {
            textColor = Color.parseColor("#${entity.picker_color}")
        }
        updateTextColor(textColor)
    }

    override fun buildIconView() {
        super.buildIconView()
        var iconSize = context.resources.getDimension(R.dimen.shortcut_ali_icon_size)
        // A ratio below 1.0, such as 0.8, selects the smaller icon dimension; 1.0 keeps the
        // default size.
        if (entity.comp_ratio < 1.0F) {
            iconSize = context.resources.getDimension(R.dimen.shortcut_ali_icon_size2)
        }
        val params = RelativeLayout.LayoutParams(iconSize.toInt(), iconSize.toInt())
        val margin = context.resources.getDimension(R.dimen.little_container_padding)
        params.leftMargin = margin.toInt()
        params.topMargin = margin.toInt()
        iconImage?.layoutParams = params
        containView?.addView(iconImage)
    }

    override fun buildTitleView() {
        super.buildTitleView()
        val padding = context.resources.getDimension(R.dimen.little_container_padding)
        var textSize = context.resources.getDimension(R.dimen.shortcut_ali_text_size)
        if (entity.comp_ratio < 1.0F) {
            textSize = context.resources.getDimension(R.dimen.shortcut_ali_text_size2)
        }
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // Pins the label to the bottom-right corner, inset by the same padding the icon uses from
        // the top-left.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.rightMargin = padding.toInt()
        params.bottomMargin = padding.toInt()
        titleView?.layoutParams = params
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        titleView?.text = "支付宝付款码"
        containView?.addView(titleView)
    }

    override fun updateTextColor(color: Int) {
        // The icon is fetched again as a vector drawable tinted with color, so the icon and the
        // label get the same color.
        iconImage?.setImageDrawable(ResManager.getVectorDrawable(context, R.drawable.shortcut_ali_pay_icon, color))
        titleView?.setTextColor(color)
    }

    override fun buildCompView(parent: RemoteViews, color: Int) {
        var iconView = RemoteViews(context.packageName, R.layout.layout_shortcut_icon_little)
        // RemoteViews is given a bitmap rendered from the tinted vector; the color comes from the
        // caller, not from the entity's color fields.
        iconView.setImageViewBitmap(
            R.id.shortcut_icon,
            ResManager.getVectorDrawable(context, com.drarario.apu.mobile.R.drawable.shortcut_ali_pay_icon, color)
                ?.let { ResManager.convertDrawableToBitmap(it) }
        )
        // The icon is added to widget_container before the title, which sets their order inside
        // it.
        parent.addView(R.id.widget_container, iconView)

        var title = RemoteViews(context.packageName, R.layout.layout_shortcut_title)
        title.setTextColor(R.id.shortcut_title_text, color)
        title.setTextViewText(
            R.id.shortcut_title_text,
            "支付宝付款码"
        )
        parent.addView(R.id.widget_container, title)
    }
}
