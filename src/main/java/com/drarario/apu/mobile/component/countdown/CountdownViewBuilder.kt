/*
 * Binds background and border images to views already present in the container, while buildView
 * adds no layout of its own and returns the builder unchanged.
 */
package com.drarario.apu.mobile.component.countdown

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.labels.LabelsViewBuilder
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

open class CountdownViewBuilder(context: Context, entity: ComponentEntity, channel: MethodChannel?) : LabelsViewBuilder(context, entity, channel) {

    companion object {
        private const val TAG = "CountdownViewBuilder"
    }

    /**
     * Looks up bg_image inside containView, so containView must already be set; if it is null,
     * bgImage becomes null before setBg runs.
     */
    override fun buildBgView(defaultId: Int) {
        bgImage = containView?.findViewById<ImageView>(R.id.bg_image)
        setBg(entity.bg_color_index, defaultId, entity.bg_image)
    }

    override fun buildBorderView() {
        borderImage = containView?.findViewById<ImageView>(R.id.border_image)
        setBorder(entity.border_color_index, entity.border_image)
    }

    /**
     * Inflates nothing, so containView keeps whatever value it had before this call.
     */
    override fun buildView(): CountdownViewBuilder {
        return this
    }
}
