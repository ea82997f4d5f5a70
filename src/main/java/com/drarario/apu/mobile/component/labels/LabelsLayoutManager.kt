/*
 * Builds home-screen widget RemoteViews for the four label sticker types. setContainerView picks a
 * 2x2 or 2x4 container layout from the type string, and setView picks the matching builder and has
 * it fill the given RemoteViews with the component's text color. Other types use the parent's
 * container instead. setOnItemClick simply rebuilds the view.
 */
package com.drarario.apu.mobile.component.labels

import android.content.Context
import android.widget.RemoteViews
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompLayoutManager
import com.drarario.apu.mobile.component.model.ComponentEntity

/**
 *@Description : 贴纸
 */
class LabelsLayoutManager(context: Context, mode: Int) :
    CompLayoutManager(context, mode) {

    companion object {
        private const val TAG = "LabelsLayoutManager"
    }

    private var labelsView: LabelsViewBuilder? = null

    /**
     * size is only used when the call falls through to the parent's setContainerView; the four
     * label types ignore it.
     */
    fun setContainerView(size: Pair<Int, Int>, type: String) {
        when (type) {
            // Small labels use the 2x2 container, middle labels the 2x4 one
            "com.drarario.apu.mobile/LabelsCatLittleView", "com.drarario.apu.mobile/LabelsSmileLittleView" -> {
                containViews = RemoteViews(context!!.packageName, R.layout.layout_contain_2x2_desk)
                // Clearing widget_container means the new container starts with no child views.
                containViews.removeAllViews(R.id.widget_container)
            }
            "com.drarario.apu.mobile/LabelsCatMiddleView", "com.drarario.apu.mobile/LabelsSmileMiddleView" -> {
                containViews = RemoteViews(context!!.packageName, R.layout.layout_contain_2x4_desk)
                containViews.removeAllViews(R.id.widget_container)
            }
            else -> super.setContainerView(size)
        }
    }

    fun setView(component: ComponentEntity, containView: RemoteViews) {
        val textColor = component.textColor
        // The third constructor argument is null here, where LabelsView passes its MethodChannel
        // instead.
        when (component.type) {
            "com.drarario.apu.mobile/LabelsCatLittleView" ->
                labelsView = CatLittleView(context!!, component, null)
            "com.drarario.apu.mobile/LabelsSmileLittleView" ->
                labelsView = SmileLittleView(context!!, component, null)
            "com.drarario.apu.mobile/LabelsCatMiddleView" ->
                labelsView = CatMiddleView(context!!, component, null)
            "com.drarario.apu.mobile/LabelsSmileMiddleView" ->
                labelsView = SmileMiddleView(context!!, component, null)
        }

        // The safe call draws nothing if no builder has ever been assigned.
        labelsView?.buildCompView(containView, textColor)
    }

    fun setOnItemClick(component: ComponentEntity, parent: RemoteViews) {
        // A click rebuilds the view with parent as the container.
        setView(component, parent)
    }
}
