/*
 * Builds the plate clock twice over: as an in-app preview View tree and as a home-screen
 * RemoteViews tree. Both use PlateCompLayoutManager to choose the face layout and the default
 * background. buildView inflates the analog frame, sizes it, and keeps the analog_contain frame in
 * analogContain. updateView swaps the face inside that stored frame, so buildView must run first
 * or no face is replaced. buildCompView reads only the stored entity, so it reflects the latest
 * updateView.
 */
package com.drarario.apu.mobile.component.clock

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews

import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity

import io.flutter.plugin.common.MethodChannel

class PlateCompView(context: Context, entity: ComponentEntity, channel: MethodChannel?) :
    ClockViewBuilder(context, entity, channel) {

    /**
     * Created once with the mode known at construction, and reused by both the preview and widget
     * paths.
     */
    val layoutManager = PlateCompLayoutManager(context, entity.mode)
    var  analogContain:FrameLayout? = null


    override fun buildView(): ClockViewBuilder {
        containView =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_clock_analog, null, false) as RelativeLayout
        // The size is entity dimensions in dp times comp_ratio, converted to pixels. For example,
        // width 100 with comp_ratio 1.5 asks for 150 dp.
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        buildBgView(
            layoutManager.getDefaultBgImage(
                entity.type,
                entity.comp_theme,
                entity.mode
            )
        )

        analogContain = containView?.findViewById(R.id.analog_contain)

        // Cleared first so that a rebuild does not stack a second face over the first.
        analogContain?.removeAllViews()

        var remoteViews: View? = null
        // When the style and theme pair has no face, layoutID is null and nothing is inflated.
        val layoutID = layoutManager.getAnalogClock(entity.type, entity.comp_theme)
        if (layoutID != null) {
            remoteViews = View.inflate(context,layoutID, null)
        }


        analogContain?.addView(remoteViews)
        buildBorderView()

        return this
    }

    override fun updateView(updateEntity: ComponentEntity) {
        Log.i("TAG", "PlateCompView buildView entity=${Gson().toJson(updateEntity)}")

        setBg(
            updateEntity.bg_color_index,
            layoutManager.getDefaultBgImage(
                updateEntity.type,
                updateEntity.comp_theme,
                updateEntity.mode
            ),
            updateEntity.bg_image
        )

        // Removes the previous face before inflating the one for the new style and theme.
        analogContain?.removeAllViews()

        var remoteViews: View? = null
        val layoutID =
            layoutManager.getAnalogClock(updateEntity.type, updateEntity.comp_theme)
        if (layoutID != null) {
            remoteViews = View.inflate(context,layoutID, null)
        }


        analogContain?.addView(remoteViews)


        setBorder(updateEntity.border_color_index, updateEntity.border_image)

        // Saved last, so the next buildCompView and any later update read the new style and theme.
        entity = updateEntity
    }


    override fun buildCompView(parent: RemoteViews, color: Int) {

        val containerViews = RemoteViews(
            context.packageName, R.layout.layout_clock_analog
        )

        parent.addView(R.id.widget_container, containerViews)

        val compTheme = entity.comp_theme

        // Unlike the preview, the fallback background here is a fixed drawable, not the
        // theme-based one from the layout manager.
        setRemoteBg(
            parent, R.id.bg_image, entity.bg_color_index,
            R.drawable.calendar_cat_default_bg_middle,
            entity.bg_image
        )
        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
        setOnClickIntent(parent, R.id.overlay_view)

        // This adds the face to the analog container inside parent.
        val layoutID = layoutManager.getAnalogClock(entity.type, compTheme)
        if (layoutID != null) {
            // When the pair has no face, this is skipped and the widget shows only its background,
            // border and click overlay.
            parent.addView(R.id.analog_contain, RemoteViews(context.packageName, layoutID))
        }

    }


}
