/*
 * Builds home-screen widget RemoteViews for countdown components. setContainerView picks the
 * container layout from the component type, and setView fills that container using the matching
 * view builder. Callers must call setContainerView first, because setView is given containViews.
 */
package com.drarario.apu.mobile.component.countdown

import android.content.Context
import android.widget.RemoteViews
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompLayoutManager
import com.drarario.apu.mobile.component.model.ComponentEntity

class CountdownLayoutManager(context: Context?, mode: Int) : CompLayoutManager(context, mode) {

    companion object {
        private const val TAG = "CountdownLayoutManager"
    }

    private var viewBuilder: CountdownViewBuilder? = null

    /**
     * Type strings containing LittleView get the 2x2 container and those containing MiddleView get
     * the 2x4 one; any other type falls back to the base class sizing.
     */
    fun setContainerView(size: Pair<Int, Int>, type: String) {
        when (type) {
            "com.drarario.apu.mobile/CountdownCatLittleView",
            "com.drarario.apu.mobile/CountdownBirthdayLittleView"
            -> {
                containViews = RemoteViews(
                    context!!.packageName,
                    R.layout.layout_contain_2x2_desk
                )
                // Builders add their layout with addView, so clearing widget_container first
                // leaves only what the builder adds.
                containViews.removeAllViews(R.id.widget_container)
            }

            "com.drarario.apu.mobile/CountdownCatMiddleView",
            "com.drarario.apu.mobile/CountdownBirthdayMiddleView" -> {
                containViews = RemoteViews(
                    context!!.packageName,
                    R.layout.layout_contain_2x4_desk
                )
                containViews.removeAllViews(R.id.widget_container)
            }

            else -> {
                super.setContainerView(size)
            }
        }
    }

    /**
     * An unrecognised type leaves viewBuilder unchanged, which is null on a fresh manager, so
     * nothing is drawn into the container.
     */
    fun setView(component: ComponentEntity, containView: RemoteViews) {
        val textColor = component.textColor
        when (component.type) {
            "com.drarario.apu.mobile/CountdownCatLittleView" ->
                viewBuilder = CountdownCatLittleView(context!!, component, null)

            "com.drarario.apu.mobile/CountdownCatMiddleView" ->
                viewBuilder = CountdownCatMiddleView(context!!, component, null)

            "com.drarario.apu.mobile/CountdownBirthdayLittleView" ->
                viewBuilder = CountdownBirthdayLittleView(context!!, component, null)

            "com.drarario.apu.mobile/CountdownBirthdayMiddleView" ->
                viewBuilder = CountdownBirthdayMiddleView(context!!, component, null)
        }

        viewBuilder?.buildCompView(containView, textColor)
    }
}
