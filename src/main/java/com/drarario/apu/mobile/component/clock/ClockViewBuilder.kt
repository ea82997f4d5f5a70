/*
 * Serves as the base class for clock builders, extending LabelsViewBuilder. buildView returns the
 * builder unchanged for subclasses to override. buildBgView and buildBorderView look up image
 * views by fixed ids in containView and apply the entity's background and border settings, so
 * containView must already be inflated when they run.
 */
package com.drarario.apu.mobile.component.clock

import android.content.Context
import android.widget.ImageView
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.labels.LabelsViewBuilder
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

open class ClockViewBuilder(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    LabelsViewBuilder(context, entity, channel) {

    override fun buildView(): ClockViewBuilder {
        return this
    }

    companion object {
        private const val TAG = "ClockViewBuilder"
    }

    override fun buildBgView(defaultId:Int){
        // This looks up R.id.bg_image, while ClockNormalBlueView looks up container_bg_image
        // itself.
        this.bgImage = containView?.findViewById<ImageView>(R.id.bg_image)
        setBg(entity.bg_color_index,defaultId, entity.bg_image)
    }

    override fun buildBorderView(){
        this.borderImage = containView?.findViewById<ImageView>(R.id.border_image)
        setBorder(entity.border_color_index, entity.border_image)
    }

}
