/*
 * Renders a component that shows an icon with an optional overlay inside a frame that has a
 * background and a border, both as an in-app view and as a home-screen widget built from
 * RemoteViews. buildView inflates the layout and keeps container and iconRel, and updateView,
 * updateViewAnim and getView then rely on them, so buildView must run first. The widget path goes
 * through buildCompView, then updateStart, which calls updateAnim once per frame. Each frame
 * rebuilds the whole RemoteViews tree and pushes it with AppWidgetManager. Style values are parsed
 * from the JSON in entity.extra each time they are needed.
 */
package com.drarario.apu.mobile.component.funny

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.calendar.CalendarViewBuilder
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.provider.LittleAppWidgetProvider

import io.flutter.plugin.common.MethodChannel

class FunnyElectronicCircleView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) : CalendarViewBuilder(context, entity, channel) {
    private var container: FrameLayout? = null
    private var iconRel: RelativeLayout? = null
    /**
     * Set when a tap starts the in-app animation and cleared when frame 0 is drawn again, so taps
     * during the animation are ignored.
     */
    private var animating = false
    /**
     * Keyed by comp_ratio. If the ratio has no entry, the icon layout falls back to MATCH_PARENT
     * in both directions.
     */
    private val iconSizes = mutableMapOf(
        0.8f to context.resources.getDimension(R.dimen.funny_electronic_circle_icon_size2),
        1f to context.resources.getDimension(R.dimen.funny_electronic_circle_icon_size)
    )

    companion object {

        // Keyed by comp_ratio. buildView dereferences the lookup with !!, so a ratio other than
        // 0.8 or 1 throws there.
        val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_funny_electronic_view2,
            1f to R.layout.layout_funny_electronic_view
        )
        // The icon_overlay style value selects an entry here: 0 means widget_bg_1, and n from 1 to
        // 7 means index n - 1. A value above 7 is outside this list and throws.
        private val OVERLAYS = arrayListOf(
            R.drawable.electronic_overlay1,
            R.drawable.electronic_overlay2,
            R.drawable.electronic_overlay3,
            R.drawable.electronic_overlay4,
            R.drawable.electronic_overlay5,
            R.drawable.electronic_overlay6,
            R.drawable.electronic_overlay7,
        )

        // Each of the 24 frames has its own layout, and the frame index is the list index (0 to
        // 23).
        internal val ANIMATE_LAYOUTS = arrayListOf(
            R.layout.layout_funny_electronic_icon0,
            R.layout.layout_funny_electronic_icon15,
            R.layout.layout_funny_electronic_icon30,
            R.layout.layout_funny_electronic_icon45,
            R.layout.layout_funny_electronic_icon60,
            R.layout.layout_funny_electronic_icon75,
            R.layout.layout_funny_electronic_icon90,
            R.layout.layout_funny_electronic_icon105,
            R.layout.layout_funny_electronic_icon120,
            R.layout.layout_funny_electronic_icon135,
            R.layout.layout_funny_electronic_icon150,
            R.layout.layout_funny_electronic_icon165,
            R.layout.layout_funny_electronic_icon180,
            R.layout.layout_funny_electronic_icon195,
            R.layout.layout_funny_electronic_icon210,
            R.layout.layout_funny_electronic_icon225,
            R.layout.layout_funny_electronic_icon240,
            R.layout.layout_funny_electronic_icon255,
            R.layout.layout_funny_electronic_icon270,
            R.layout.layout_funny_electronic_icon285,
            R.layout.layout_funny_electronic_icon300,
            R.layout.layout_funny_electronic_icon315,
            R.layout.layout_funny_electronic_icon330,
            R.layout.layout_funny_electronic_icon345,
        )
        // With 23 delayed steps per round, one round takes about 2.3 seconds.
        const val FRAME_DURATION = 100 // 每帧耗时100毫秒

    }

    override fun buildView(): CalendarViewBuilder {
        Log.i("", "FunnyElectronicCircleView buildView: extras=" + entity.extra)
        Log.i(
            "",
            " size: ${context.resources.getDimension(R.dimen.funny_electronic_icon_desk_size)}"
        )
        // The layout size is the entity's dp size scaled by comp_ratio. For example, a width of
        // 100 at ratio 0.8 becomes dpToIntPx(80).
        container = LayoutInflater.from(context)
            .inflate(LayoutIds[entity.comp_ratio]!!, null, false) as FrameLayout?
        container?.layoutParams = FrameLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )

        val imageView = container?.findViewById<ImageView>(R.id.bg_image)
        this.bgImage = imageView
        setBg(entity.bg_color_index, R.drawable.widget_bg_1, entity.bg_image)

        //获取组件样式
        val typeToken = object : TypeToken<Map<String, Any>>() {}
        // Gson reads JSON numbers into a Map<String, Any> as Double. That is why the overlay index
        // is formatted to text, parsed as Double and then truncated: 3.0 becomes 3.
        val styles = Gson().fromJson<Map<String, Any>>(entity.extra, typeToken.type)
        val iconOverlay = "${styles["icon_overlay"]}".toDouble().toInt()
        // A missing key also gives the text "null" here, which is non-empty and so counts as
        // animated in the checks below.
        val iconAnimate = "${styles["icon_animate"]}"//动画

        iconRel = container?.findViewById<RelativeLayout>(R.id.iconRel)
        // The resting state always uses the frame-0 layout.
        val iconRelLayout = View.inflate(context, ANIMATE_LAYOUTS[0], null) as FrameLayout?
        iconRelLayout?.layoutParams = FrameLayout.LayoutParams(
            iconSizes[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT,
            iconSizes[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        )

        val iconImageView = iconRelLayout?.findViewById<ImageView?>(R.id.icon_image)
        val iconOverlayView = iconRelLayout?.findViewById<ImageView>(R.id.icon_overlay)
        iconImageView?.setImageURI(ResManager.getImageUri(context, entity.iconImage))
        if (iconOverlay == 0) {
            iconOverlayView?.setImageResource(R.drawable.widget_bg_1)
        } else {
            iconOverlayView?.setImageResource(OVERLAYS[iconOverlay - 1])
        }


        iconRel?.removeAllViews()
        iconRel?.addView(iconRelLayout)
        // The click listener is installed only at ratio 1. At ratio 0.8 the view can be clickable
        // but has no listener from this class.
        iconRel?.isClickable = iconAnimate.isNotEmpty() || false
        //点击事件
        if (entity.comp_ratio == 1f && iconAnimate.isNotEmpty()) {
            setOnClick()
        }


        // The border is set last, after the background and icon are in place.
        val bImage = container?.findViewById<ImageView>(R.id.border_image)
        this.borderImage = bImage
        setBorder(entity.border_color_index, entity.border_image)
        return this
    }


    /**
     * setOnClickListener replaces any earlier listener, so calling this again from updateView does
     * not stack listeners.
     */
    private fun setOnClick() {
        iconRel?.setOnClickListener {
            // The clickable flag is also turned off, so both guards stay up until frame 0 resets
            // them in updateViewAnim.
            if (animating) return@setOnClickListener
            animating = true
            iconRel?.isClickable = false
            val handler = Handler(Looper.getMainLooper())
            var currentFrame = 0
            // The first post runs at once with currentFrame 0, so it moves to frame 1 and draws
            // it. Frames 1 to 23 follow 100 ms apart. At 23 the counter wraps to 0, nothing more
            // is posted, and frame 0 is drawn, which ends the round.
            val runnable = object : Runnable {
                override fun run() {

                    // 逐帧播放一轮，结束后回到第一帧
                    if (currentFrame >= ANIMATE_LAYOUTS.size - 1) {
                        currentFrame = 0
                    } else {
                        currentFrame++
                        handler.postDelayed(this, FRAME_DURATION.toLong())
                    }

                    updateViewAnim(currentFrame)
                }
            }

            // The runnable posts to the main looper, so every frame change happens on the UI
            // thread.
            handler.post(runnable)
        }
    }

    /**
     * Inflates a fresh layout for the given frame and replaces iconRel's only child with it. It
     * also locks on this instance while doing so.
     */
    @Synchronized
    fun updateViewAnim(frame: Int) {
        //获取组件样式
        val typeToken = object : TypeToken<Map<String, Any>>() {}
        val styles = Gson().fromJson<Map<String, Any>>(entity.extra, typeToken.type)
        val iconOverlay = "${styles["icon_overlay"]}".toDouble().toInt()
        val iconRelLayout = View.inflate(context, ANIMATE_LAYOUTS[frame], null) as FrameLayout?
        iconRelLayout?.layoutParams = FrameLayout.LayoutParams(
            iconSizes[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT,
            iconSizes[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val iconImageView = iconRelLayout?.findViewById<ImageView?>(R.id.icon_image)
        val iconOverlayView = iconRelLayout?.findViewById<ImageView>(R.id.icon_overlay)

        // Reaching frame 0 means the round is over, so taps are accepted again.
        if (frame == 0) {
            animating = false
            iconRel?.isClickable = true
        }

        // Frames 0 to 6 and 18 to 23 show the user icon with its overlay. Frames 7 to 17 show
        // funny_electronic_icon_back with widget_bg_1 in the overlay slot.
        if (frame in 0..6) {
            iconImageView?.setImageURI(ResManager.getImageUri(context, entity.iconImage))
            if (iconOverlay == 0) {
                iconOverlayView?.setImageResource(R.drawable.widget_bg_1)
            } else {
                iconOverlayView?.setImageResource(OVERLAYS[iconOverlay - 1])
            }
        } else if (frame in 7..17) {
            //设置 icon 背景
            iconImageView?.setImageResource(R.drawable.funny_electronic_icon_back)
            iconOverlayView?.setImageResource(R.drawable.widget_bg_1)
        } else {
            iconImageView?.setImageURI(ResManager.getImageUri(context, entity.iconImage))
            if (iconOverlay == 0) {
                iconOverlayView?.setImageResource(R.drawable.widget_bg_1)
            } else {
                iconOverlayView?.setImageResource(OVERLAYS[iconOverlay - 1])
            }
        }

        // The old child is removed before the new one is added, so iconRel only ever holds one
        // frame.
        iconRel?.removeAllViews()
        iconRel?.addView(iconRelLayout)
    }

    override fun getView(): View? {
        return container
    }

    /**
     * The icon size and the click check read comp_ratio from the current entity before it is
     * replaced by updateEntity at the end. Until that assignment, other methods still see the old
     * entity.
     */
    override fun updateView(updateEntity: ComponentEntity) {
        setBg(updateEntity.bg_color_index, R.drawable.widget_bg_1, updateEntity.bg_image)

        //获取组件样式
        val typeToken = object : TypeToken<Map<String, Any>>() {}
        val styles = Gson().fromJson<Map<String, Any>>(updateEntity.extra, typeToken.type)
        val iconOverlay = "${styles["icon_overlay"]}".toDouble().toInt()
        val iconAnimate = "${styles["icon_animate"]}"//动画

        // Updating returns the icon to the frame-0 layout.
        val iconRelLayout = View.inflate(context, ANIMATE_LAYOUTS[0], null) as FrameLayout?
        iconRelLayout?.layoutParams = FrameLayout.LayoutParams(
            iconSizes[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT,
            iconSizes[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        )

        val iconImageView = iconRelLayout?.findViewById<ImageView?>(R.id.icon_image)
        val iconOverlayView = iconRelLayout?.findViewById<ImageView>(R.id.icon_overlay)

        iconImageView?.setImageURI(ResManager.getImageUri(context, updateEntity.iconImage))
        if (iconOverlay == 0) {
            iconOverlayView?.setImageResource(R.drawable.widget_bg_1)
        } else {
            iconOverlayView?.setImageResource(OVERLAYS[iconOverlay - 1])
        }


        iconRel?.removeAllViews()
        iconRel?.addView(iconRelLayout)
        iconRel?.isClickable = iconAnimate.isNotEmpty() || false
        //点击事件
        if (entity.comp_ratio == 1f && iconAnimate.isNotEmpty()) {
            setOnClick()
        }



        // The border image view comes from buildView, so buildView must have run before this.
        setBorder(updateEntity.border_color_index, updateEntity.border_image)
        entity = updateEntity
    }

    /**
     * Adds the widget's desk layout under widget_container, fills in the background, icon and
     * overlay, attaches a click intent only when icon_animate is non-empty, and pushes the result
     * to the widget named by entity.widget_id.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("", "FunnyElectronicCircleView buildCompView:$entity ")
        parent.addView(
            R.id.widget_container,
            RemoteViews(context.packageName, R.layout.layout_funny_electronic_view_desk)
        )
        setRemoteBg(parent, R.id.bg_image, entity.bg_color_index, R.drawable.widget_bg_1,entity.bg_image)
        // Clears iconRel so that only the frame-0 layout added below is inside it.
        parent.removeAllViews(R.id.iconRel)
        val iconRelLayout = RemoteViews(context.packageName, ANIMATE_LAYOUTS[0])
        //获取组件样式
        val typeToken = object : TypeToken<Map<String, Any>>() {}
        val styles = Gson().fromJson<Map<String, Any>>(entity.extra, typeToken.type)
        val iconOverlay = "${styles["icon_overlay"]}".toDouble().toInt()
        val iconAnimate = "${styles["icon_animate"]}"//动画

        // Unlike the in-app path, the icon is set through setRemoteIcon with
        // funny_electronic_icon_default as the fallback drawable.
        setRemoteIcon(iconRelLayout, R.id.icon_image, R.drawable.funny_electronic_icon_default, entity.iconImage)
        if (iconOverlay == 0) {
            iconRelLayout.setImageViewResource(R.id.icon_overlay, R.drawable.widget_bg_1)
        } else {
            iconRelLayout.setImageViewResource(R.id.icon_overlay, OVERLAYS[iconOverlay - 1])
        }

        parent.addView(R.id.iconRel, iconRelLayout)

        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
        if (iconAnimate.isNotEmpty()) {
            setRemoteOnClick(parent, R.id.iconRel, LittleAppWidgetProvider::class.java)
        }

        // The widget shows nothing new until this push.
        AppWidgetManager.getInstance(context).updateAppWidget(entity.widget_id, parent)
    }

    /**
     * Runs the same 24-frame schedule as setOnClick, but calls updateAnim with the widget's
     * RemoteViews. Nothing here checks whether a round is already running.
     */
    override fun updateStart(parent: RemoteViews) {
        val handler = Handler(Looper.getMainLooper())
        var currentFrame = 0
        val runnable = object : Runnable {
            override fun run() {
                // 逐帧播放一轮，结束后回到第一帧
                if (currentFrame >= ANIMATE_LAYOUTS.size - 1) {
                    currentFrame = 0
                } else {
                    currentFrame++
                    handler.postDelayed(this, FRAME_DURATION.toLong())
                }
                updateAnim(parent, currentFrame)
            }
        }
        handler.post(runnable)
    }

    /**
     * Rebuilds the whole widget for one frame and pushes it. Frame ranges map to images the same
     * way as in updateViewAnim.
     */
    @Synchronized
    internal fun updateAnim(parent: RemoteViews, index: Int) {
        Log.i("updateAnim", "updateAnim: $index")
        // Each frame is built on a copy of parent, so the actions of earlier frames are not sent
        // again.
        @Suppress("DEPRECATION", "NAME_SHADOWING")
        val parent = parent.clone()
        // Clearing widget_container first keeps the clone from holding a second desk layout next
        // to the one buildCompView added.
        parent.removeAllViews(R.id.widget_container)
        parent.addView(
            R.id.widget_container,
            RemoteViews(context.packageName, R.layout.layout_funny_electronic_view_desk)
        )
        setRemoteBg(parent, R.id.bg_image, entity.bg_color_index, R.drawable.widget_bg_1,entity.bg_image)
        parent.removeAllViews(R.id.iconRel)
        //获取组件样式
        val typeToken = object : TypeToken<Map<String, Any>>() {}
        val styles = Gson().fromJson<Map<String, Any>>(entity.extra, typeToken.type)
        val iconOverlay = "${styles["icon_overlay"]}".toDouble().toInt()
        val iconRelLayout = RemoteViews(context.packageName, ANIMATE_LAYOUTS[index])

        // Only frame 0, the last frame of a round, restores the tap intent. Every other frame
        // passes null, so taps on the widget do nothing while it animates.
        if (index == 0) {
            setRemoteOnClick(parent, R.id.iconRel, LittleAppWidgetProvider::class.java)
        } else {
            parent.setOnClickPendingIntent(R.id.iconRel, null)
        }

        if (index in 0..6) {
            setRemoteIcon(iconRelLayout, R.id.icon_image, R.drawable.funny_electronic_icon_default, entity.iconImage)
            if (iconOverlay == 0) {
                iconRelLayout.setImageViewResource(R.id.icon_overlay, R.drawable.widget_bg_1)
            } else {
                iconRelLayout.setImageViewResource(R.id.icon_overlay, OVERLAYS[iconOverlay - 1])
            }
        } else if (index in 7..17) {
            //设置 icon 背景
            iconRelLayout.setImageViewResource(R.id.icon_image, R.drawable.funny_electronic_icon_back)
            iconRelLayout.setImageViewResource(R.id.icon_overlay, R.drawable.widget_bg_1)
        } else {
            setRemoteIcon(iconRelLayout, R.id.icon_image, R.drawable.funny_electronic_icon_default, entity.iconImage)
            if (iconOverlay == 0) {
                iconRelLayout.setImageViewResource(R.id.icon_overlay, R.drawable.widget_bg_1)
            } else {
                iconRelLayout.setImageViewResource(R.id.icon_overlay, OVERLAYS[iconOverlay - 1])
            }
        }

        parent.addView(R.id.iconRel, iconRelLayout)
        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image)
        // Each frame is pushed as its own widget update, 100 ms apart, while the handler keeps
        // scheduling.
        AppWidgetManager.getInstance(context).updateAppWidget(entity.widget_id, parent)
    }


}
