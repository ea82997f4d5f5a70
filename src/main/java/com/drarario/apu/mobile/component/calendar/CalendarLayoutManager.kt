/*
 * Builds the RemoteViews for a calendar or funny widget in two steps. setContainerView picks a 2x4
 * or 2x2 container layout from the component type and clears its container. setView then creates
 * the matching builder and has it draw into that container. animationStart reuses the same
 * container for the animated types. Callers must call setContainerView first, because both later
 * steps work on containViews. The builder held in viewBuilder is kept between calls on one
 * instance.
 */
package com.drarario.apu.mobile.component.calendar

import android.content.Context
import android.widget.RemoteViews
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.funny.FunnyElectronicCircleView
import com.drarario.apu.mobile.component.funny.FunnyElectronicHeartView
import com.drarario.apu.mobile.component.funny.FunnySongView
import com.drarario.apu.mobile.component.funny.FunnyWoodenFishScaleView
import com.drarario.apu.mobile.component.manager.CompLayoutManager
import com.drarario.apu.mobile.component.model.ComponentEntity

class CalendarLayoutManager(context: Context, mode: Int) : CompLayoutManager(context, mode) {
    companion object {
        private const val TAG = "ClockLayoutManager"
    }

    private var viewBuilder: CalendarViewBuilder? = null

    /**
     * Middle calendar types take the 2x4 layout, and little calendar and all funny types take the
     * 2x2 one. Any other type is passed with its size to the base class, and the method returns
     * before the clearing below.
     */
    fun setContainerView(size: Pair<Int, Int>, type: String) {
        val layout_id: Int = when (type) {
            "com.drarario.apu.mobile/CalendarZhStyleMiddleView",
            "com.drarario.apu.mobile/CalendarCatMiddleView" -> R.layout.layout_contain_2x4_desk

            "com.drarario.apu.mobile/CalendarZhStyleLittleView",
            "com.drarario.apu.mobile/FunnyWoodenFishScaleView",
            "com.drarario.apu.mobile/FunnySongView",
            "com.drarario.apu.mobile/FunnyElectronicCircleView",
            "com.drarario.apu.mobile/FunnyElectronicHeartView",
            "com.drarario.apu.mobile/CalendarCatLittleView" -> R.layout.layout_contain_2x2_desk

            else -> {
                super.setContainerView(size)
                return
            }
        }
        containViews = RemoteViews(context!!.packageName, layout_id)
        // The container is emptied so the builder adds its child views to a blank container.
        containViews.removeAllViews(R.id.widget_container)
    }

    fun setView(component: ComponentEntity, containView: RemoteViews) {
        val color = component.textColor
        // An unknown type matches no branch and leaves viewBuilder as it was, which is null on a
        // new instance, so nothing is drawn.
        when (component.type) {
            "com.drarario.apu.mobile/CalendarZhStyleLittleView" -> {
                viewBuilder = CalendarZhStyleLittleView(context!!, component, null)
            }

            "com.drarario.apu.mobile/FunnyWoodenFishScaleView" -> {
                viewBuilder = FunnyWoodenFishScaleView(context!!, component, null)
            }

            "com.drarario.apu.mobile/CalendarZhStyleMiddleView" -> {
                viewBuilder = CalendarZhStyleMiddleView(context!!, component, null)
            }

            "com.drarario.apu.mobile/FunnySongView" -> {
                viewBuilder = FunnySongView(context!!, component, null)
            }

            "com.drarario.apu.mobile/FunnyElectronicCircleView" -> {
                viewBuilder = FunnyElectronicCircleView(context!!, component, null)
            }

            "com.drarario.apu.mobile/FunnyElectronicHeartView" -> {
                viewBuilder = FunnyElectronicHeartView(context!!, component, null)
            }

            "com.drarario.apu.mobile/CalendarCatLittleView" -> {
                viewBuilder = CalendarCatLittleView(context!!, component, null)
            }

            "com.drarario.apu.mobile/CalendarCatMiddleView" -> {
                viewBuilder = CalendarCatMiddleView(context!!, component, null)
            }
        }
        // Every builder here is made with a null channel. buildCompView writes its views into the
        // given container using the component's text color.
        viewBuilder?.buildCompView(containView, color)
    }


    /**
     *    动画启动，小组件动画需要由 app 主动更新启动
     */
    fun animationStart(component: ComponentEntity) {
        // Only the four funny types are matched here. For other types viewBuilder keeps whatever
        // setView left. On the new layout made by CalendarComponent.onAnimationClick that is null,
        // so nothing starts.
        when (component.type) {
            "com.drarario.apu.mobile/FunnyWoodenFishScaleView" -> {
                viewBuilder = FunnyWoodenFishScaleView(context!!, component, null)
            }

            "com.drarario.apu.mobile/FunnySongView" -> {
                viewBuilder = FunnySongView(context!!, component, null)
            }

            "com.drarario.apu.mobile/FunnyElectronicCircleView" -> {
                viewBuilder = FunnyElectronicCircleView(context!!, component, null)
            }

            "com.drarario.apu.mobile/FunnyElectronicHeartView" -> {
                viewBuilder = FunnyElectronicHeartView(context!!, component, null)
            }
        }
        // updateStart is given containViews, so setContainerView must have run on this instance
        // first.
        viewBuilder?.updateStart(containViews)
    }
}
