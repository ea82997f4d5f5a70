/*
 * Chooses RemoteViews container layouts and clock view builders for home-screen clock widgets by
 * the component's type string. setView builds into whatever RemoteViews it is given, normally a
 * containViews prepared beforehand with an emptied widget_container. It creates the matching
 * ClockViewBuilder, which adds its own layout and styling into that container.
 */
package com.drarario.apu.mobile.component.clock

import android.content.Context
import android.widget.RemoteViews
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompLayoutManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.utils.Rom

class ClockLayoutManager(context: Context, mode: Int) : CompLayoutManager(context, mode) {
    companion object {
        private const val TAG = "ClockLayoutManager"
    }
    private var viewBuilder: ClockViewBuilder? = null

    /**
     * For "blue", the container size follows mode: 1 uses the 2x2 layout, 2 the 2x4 layout and 3
     * the 4x4 layout, or the default layout on Vivo. Any other mode returns without touching
     * containViews. The three named air types map to the same sizes directly, and only an
     * unrecognised type falls through to the base class's size-based choice.
     */
    fun setContainerView(size:Pair<Int,Int>,type :String ){
        when(type){
            "blue"->{
                when(mode){
                    1->{
                        containViews = RemoteViews(context!!.packageName, R.layout.layout_contain_2x2_desk)
                        // Clearing widget_container means a builder's later addView starts from an
                        // empty container.
                        containViews.removeAllViews(R.id.widget_container)
                        return
                    }
                    2->{
                        containViews = RemoteViews(context!!.packageName, R.layout.layout_contain_2x4_desk)
                        containViews.removeAllViews(R.id.widget_container)
                        return
                    }
                    3->{
                        containViews = RemoteViews(context!!.packageName,
                        if (Rom.isVivo) R.layout.layout_contain_default_desk else R.layout.layout_contain_4x4_desk)
                        containViews.removeAllViews(R.id.widget_container)
                        return
                    }
                    else->{
                        return
                    }
                }
            }
            "com.drarario.apu.mobile/ClockAirLittleView"->{
                containViews = RemoteViews(context!!.packageName, R.layout.layout_contain_2x2_desk)
                containViews.removeAllViews(R.id.widget_container)
                return
            }
            "com.drarario.apu.mobile/ClockAirMiddleView"->{
                containViews = RemoteViews(context!!.packageName, R.layout.layout_contain_2x4_desk)
                containViews.removeAllViews(R.id.widget_container)
                return
            }
            "com.drarario.apu.mobile/ClockAirBigView"->{
                containViews = RemoteViews(context!!.packageName,
                    if(Rom.isVivo) R.layout.layout_contain_default_desk else R.layout.layout_contain_4x4_desk)
                containViews.removeAllViews(R.id.widget_container)
                return
            }
        }
        super.setContainerView(size)
    }

    fun setView(component: ComponentEntity,containView: RemoteViews){
        val textColor = component.textColor
        // An unmatched type leaves viewBuilder as it was, which is null on a fresh manager, so the
        // safe call below builds nothing.
        when(component.type){
            "com.drarario.apu.mobile/ClockAirLittleView"->{
                viewBuilder = ClockAirLittleView(context!!, component,null)
            }
            "blue"->{
                viewBuilder = ClockNormalBlueView(context!!,component,null)
            }
            "com.drarario.apu.mobile/ClockAirBigView"->{
                viewBuilder = ClockAirBigView(context!!, component, null)
            }
            "com.drarario.apu.mobile/ClockAirMiddleView"->{
                viewBuilder = ClockAirMiddleView(context!!, component,null)
            }
        }
        // The component's text colour is passed as color, but ClockAirMiddleView takes its colours
        // from the entity rather than from this argument.
        viewBuilder?.buildCompView(containView,textColor)
    }

}
