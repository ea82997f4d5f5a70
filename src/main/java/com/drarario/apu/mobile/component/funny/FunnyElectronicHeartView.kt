/*
 * Renders a heart icon widget in two forms: an in-app View tree built by buildView and refreshed
 * by updateView, and home-screen RemoteViews built by buildCompView and pushed through
 * AppWidgetManager. Both forms read icon_overlay and icon_animate from the entity's JSON extras,
 * choose a layout and icon size by comp_ratio, and place one frame layout from ANIMATE_LAYOUTS
 * inside iconRel. A tap, or a call to updateStart, starts a main-looper Handler loop that shows
 * frames 1 through 23 and then frame 0, FRAME_DURATION milliseconds apart, replacing the iconRel
 * child each time. Frame 0 ends a run and makes the icon tappable again. buildView must run before
 * updateView, since only buildView looks up container and iconRel.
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

class FunnyElectronicHeartView(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) :
    CalendarViewBuilder(
        context, entity, channel
    ) {

    /**
     * Root view returned by getView; it stays null until buildView has run.
     */
    private var container: FrameLayout? = null

    /**
     * Holds the current frame's icon layout; every render removes its children and adds exactly
     * one new frame view.
     */
    private var iconRel: RelativeLayout? = null
    /**
     * Set by the click listener when a run starts and cleared by updateViewAnim at frame 0, so
     * taps during a run return early.
     */
    private var animating = false

    /**
     * Icon pixel sizes keyed by comp_ratio, with the same two keys as LayoutIds; a ratio with no
     * entry makes the frame view MATCH_PARENT instead.
     */
    private val iconWidths: MutableMap<Float, Float>
    private val iconHeights: MutableMap<Float, Float>

    init {
        iconWidths = mutableMapOf(
            0.8f to context.resources.getDimension(R.dimen.funny_heart_icon_width2),
            1f to context.resources.getDimension(R.dimen.funny_heart_icon_width)
        )
        iconHeights = mutableMapOf(
            0.8f to context.resources.getDimension(R.dimen.funny_heart_icon_height2),
            1f to context.resources.getDimension(R.dimen.funny_heart_icon_height)
        )
    }

    override fun buildView(): CalendarViewBuilder {
        Log.i("", "FunnyElectronicHeartView buildView: extras=" + entity.extra)
        val layoutInflater = LayoutInflater.from(context)
        // LayoutIds has only 0.8 and 1 as keys, so any other comp_ratio makes the !! throw a
        // NullPointerException.
        container =
            layoutInflater.inflate(LayoutIds[entity.comp_ratio]!!, null, false) as FrameLayout
        // Width and height are dp values scaled by comp_ratio before conversion, e.g. a width of
        // 100 at ratio 0.8 becomes 80 dp.
        container?.layoutParams = FrameLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio)
        )
        val bgImage = container?.findViewById<ImageView>(R.id.bg_image)
        // setBg is given no view, so the ImageView is stored in the inherited field before the
        // call.
        this.bgImage = bgImage
        setBg(entity.bg_color_index, R.drawable.widget_bg_1, entity.bg_image)

        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        val extras: Map<String, Any> = Gson().fromJson(entity.extra, type)
        var iconOverlay = extras["icon_overlay"].toString().toDouble().toInt()
        // A missing icon_animate key gives the string "null", which is not empty and so counts as
        // animation enabled.
        var iconAnimate = extras["icon_animate"].toString()

        iconRel = container?.findViewById(R.id.iconRel)
        // Frame 0 of ANIMATE_LAYOUTS is the resting layout shown when no run is in progress.
        val animateView = View.inflate(
            context,
            ANIMATE_LAYOUTS[0], null
        ) as FrameLayout?
        animateView?.layoutParams = FrameLayout.LayoutParams(
            iconWidths[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT,
            iconHeights[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val iconImage = animateView?.findViewById<ImageView>(R.id.icon_image)
        val iconOverlays = animateView?.findViewById<ImageView>(R.id.icon_overlay)
        setIcon(iconImage, R.drawable.electronic_heart_icon_default, entity.iconImage)
        // icon_overlay 0 shows widget_bg_1; values 1 to 6 select OVERLAYS[n - 1], e.g. 2 gives
        // electronic_heart2, and anything else is out of bounds.
        if (iconOverlay == 0) {
            iconOverlays?.setImageResource(R.drawable.widget_bg_1)
        } else {
            iconOverlays?.setImageResource(OVERLAYS[iconOverlay - 1])
        }
        iconRel?.removeAllViews()
        iconRel?.addView(animateView)
        // The listener is attached only at ratio 1, so at 0.8 the icon may be marked clickable
        // while no listener is set here.
        iconRel?.isClickable = iconAnimate.isNotEmpty()
        if (entity.comp_ratio == 1f && iconAnimate.isNotEmpty()) {
            setOnClick()
        }
        val borderImage = container?.findViewById<ImageView>(R.id.border_image)
        this.borderImage = borderImage
        setBorder(entity.border_color_index, entity.border_image)

        return this
    }

    override fun getView(): View? {
        return container
    }


    /**
     * setOnClickListener replaces any earlier listener, so calling this again from updateView does
     * not stack handlers.
     */
    private fun setOnClick() {
        iconRel?.setOnClickListener {
            if (animating) return@setOnClickListener
            animating = true
            iconRel?.isClickable = false
            // Each run gets its own Runnable and frame counter, and all frames are posted to the
            // main looper, where view changes must happen.
            val handler = Handler(Looper.getMainLooper())
            val runnable: Runnable = object : Runnable {

                var currentFrame = 0
                override fun run() {


                    // Trace: the first run renders frame 1 and reposts; at 2200 ms frame 23
                    // renders; at 2300 ms the counter is 23, wraps to 0 without reposting, and
                    // frame 0 ends the run.
                    if (currentFrame >= ANIMATE_LAYOUTS.size - 1) {
                        currentFrame = 0
                    }else{
                        currentFrame ++
                        handler.postDelayed(this, FRAME_DURATION.toLong())
                    }
                    updateViewAnim(currentFrame)
                }
            }
            handler.post(runnable)
        }
    }

    /**
     * Reparses entity.extra on every frame, so an overlay changed by updateView is used by the
     * next frame of a run already in progress.
     */
    fun updateViewAnim(frame: Int) {
        synchronized(this) {
            val type = object : TypeToken<Map<String?, Any?>?>() {}.type
            val extras: Map<String, Any> = Gson().fromJson(entity.extra, type)
            val iconOverlay = extras["icon_overlay"].toString().toDouble().toInt()

            val animateView = View.inflate(
                context,
                ANIMATE_LAYOUTS[frame], null
            ) as FrameLayout?
            animateView?.layoutParams = FrameLayout.LayoutParams(
                iconWidths[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT,
                iconHeights[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
            )
            val iconImage = animateView?.findViewById<ImageView>(R.id.icon_image)
            val iconOverlays = animateView?.findViewById<ImageView>(R.id.icon_overlay)
            // Frame 0 is the last frame of a run, so this is where taps are accepted again.
            if (frame == 0) {
                animating = false
                iconRel?.isClickable = true
            }

            // Frames 0 to 6, and 18 to 23 through the final else, show the front icon with its
            // overlay.
            if (frame in 0..6) {
                setIcon(iconImage, R.drawable.electronic_heart_icon_default, entity.iconImage)
                if (iconOverlay == 0) {
                    iconOverlays?.setImageResource(R.drawable.widget_bg_1)
                } else {
                    iconOverlays?.setImageResource(OVERLAYS[iconOverlay - 1])
                }
            } else if (7 in 0..frame && frame < 18 + 0) {
                // frames 7 to 17 show the back side of the heart
                iconImage?.setImageResource(R.drawable.electronic_heart_icon_back)
                // The overlay slot gets widget_bg_1 on the back side, so no heart overlay shows
                // there.
                iconOverlays?.setImageResource(R.drawable.widget_bg_1)
            } else {
                setIcon(iconImage, R.drawable.electronic_heart_icon_default, entity.iconImage)
                if (iconOverlay == 0) {
                    iconOverlays?.setImageResource(R.drawable.widget_bg_1)
                } else {
                    iconOverlays?.setImageResource(OVERLAYS[iconOverlay - 1])
                }
            }
            // Swapping in a freshly inflated layout per frame is what changes the pose, since each
            // ANIMATE_LAYOUTS entry is a separate layout file.
            iconRel?.removeAllViews()
            iconRel?.addView(animateView)
        }
    }

    /**
     * Reads every value from updateEntity, but sizing and the click decision still use
     * entity.comp_ratio, which is the old entity until the assignment at the end.
     */
    override fun updateView(updateEntity: ComponentEntity) {

        setBg(updateEntity.bg_color_index, R.drawable.widget_bg_1, updateEntity.bg_image)


        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        val extras: Map<String, Any> = Gson().fromJson(updateEntity.extra, type)
        val iconOverlay = extras["icon_overlay"].toString().toDouble().toInt()
        val iconAnimate = extras["icon_animate"].toString()


        val animateView = View.inflate(
            context,
            ANIMATE_LAYOUTS[0], null
        ) as FrameLayout?
        animateView?.layoutParams = FrameLayout.LayoutParams(
            iconWidths[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT,
            iconHeights[entity.comp_ratio]?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val iconImage = animateView?.findViewById<ImageView>(R.id.icon_image)
        val iconOverlays = animateView?.findViewById<ImageView>(R.id.icon_overlay)
        setIcon(iconImage, R.drawable.electronic_heart_icon_default, updateEntity.iconImage)
        if (iconOverlay == 0) {
            iconOverlays?.setImageResource(R.drawable.widget_bg_1)

        } else {
            iconOverlays?.setImageResource(OVERLAYS[iconOverlay - 1])
        }
        // Without buildView having set iconRel these safe calls do nothing and the new icon is
        // never shown.
        iconRel?.removeAllViews()
        iconRel?.addView(animateView)
        iconRel?.isClickable = iconAnimate.isNotEmpty()
        if (entity.comp_ratio == 1f && iconAnimate.isNotEmpty()) {
            setOnClick()
        }
        setBorder(updateEntity.border_color_index, updateEntity.border_image)

        // From here on, animation frames and buildCompView read the new entity.
        entity = updateEntity
    }

    /**
     * Builds the home-screen version into parent and pushes it at once to the widget with
     * entity.widget_id.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("", "FunnyElectronicHeartView buildCompView:$entity ")

        // Unlike updateAnim, widget_container is not cleared before the desk layout is added.
        parent.addView(
            R.id.widget_container, RemoteViews(
                context.packageName,
                R.layout.layout_funny_electronic_view_desk
            )
        )

        setRemoteBg(
            parent, R.id.bg_image, entity.bg_color_index, R.drawable.widget_bg_1,
            entity.bg_image
        )

        // Cleared first so iconRel ends up with only the frame view added below.
        parent.removeAllViews(R.id.iconRel)
        val animateView = RemoteViews(
            context.packageName,
            ANIMATE_LAYOUTS[0]
        )
        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        val extras: Map<String, Any> = Gson().fromJson(entity.extra, type)
        var iconOverlay = extras["icon_overlay"].toString().toDouble().toInt()
        val iconAnimate = extras["icon_animate"].toString()

        setRemoteIcon(
            animateView,
            R.id.icon_image, R.drawable.electronic_heart_icon_default, entity.iconImage
        )
        if (iconOverlay == 0) {
            animateView.setImageViewResource(R.id.icon_overlay, R.drawable.widget_bg_1)

        } else {
            animateView.setImageViewResource(R.id.icon_overlay, OVERLAYS[iconOverlay - 1])
        }
        parent.addView(R.id.iconRel, animateView)


        setRemoteBorder(
            parent, R.id.border_image, entity.border_color_index, entity
                .border_image
        )

        // No comp_ratio check here, unlike buildView; taps go to LittleAppWidgetProvider whenever
        // icon_animate is non-empty.
        if (iconAnimate.isNotEmpty()) {
            setRemoteOnClick(
                parent,
                R.id.iconRel, LittleAppWidgetProvider::class.java
            )
        }

        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(entity.widget_id, parent)

    }


    /**
     * Same frame sequence as setOnClick, 1 through 23 and then 0, but with no animating guard, so
     * each call runs its own loop and overlapping calls interleave their frames.
     */
    override fun updateStart(parent: RemoteViews) {
        val handler = Handler(Looper.getMainLooper())
        val runnable: Runnable = object : Runnable {

            var currentFrame = 0
            override fun run() {


                if (currentFrame >= ANIMATE_LAYOUTS.size - 1) {
                    currentFrame = 0
                }else{
                    currentFrame ++
                    handler.postDelayed(this, FRAME_DURATION.toLong())
                }
                updateAnim(parent, currentFrame)
            }
        }
        handler.post(runnable)
    }


    /**
     * Both the loop in updateStart and any other caller go through this lock, so one frame's build
     * and push finish before the next begins.
     */
    @Synchronized
    internal fun updateAnim(parent: RemoteViews, index: Int) {
        Log.i("updateAnim", "updateAnim: $index")
        // Each frame rebuilds the desk layout, background, icon and border into a copy of parent
        // before pushing it, because the update replaces what the host shows.
        @Suppress("DEPRECATION", "NAME_SHADOWING")
        val parent = parent.clone()
        // Clearing widget_container keeps the desk layout from being added a second time on top of
        // the one in parent.
        parent.removeAllViews(R.id.widget_container)
        parent.addView(
            R.id.widget_container, RemoteViews(
                context.packageName,
                R.layout.layout_funny_electronic_view_desk
            )
        )

        setRemoteBg(
            parent, R.id.bg_image, entity.bg_color_index, R.drawable.widget_bg_1,
            entity.bg_image
        )
        parent.removeAllViews(R.id.iconRel)

        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        val extras: Map<String, Any> = Gson().fromJson(entity.extra, type)
        var iconOverlay = extras["icon_overlay"].toString().toDouble().toInt()

        val animateView = RemoteViews(
            context.packageName,
            ANIMATE_LAYOUTS[index]
        )
        // Only frame 0 gets a click intent; mid-run frames clear it with null, so taps on the home
        // screen do nothing until the run ends.
        if (index == 0) {
            setRemoteOnClick(
                parent,
                R.id.iconRel, LittleAppWidgetProvider::class.java
            )
        } else {
            parent.setOnClickPendingIntent(R.id.iconRel, null)
        }
        // Same front and back selection as updateViewAnim: 0 to 6 and 18 to 23 show the front, 7
        // to 17 the back.
        if (index in 0..6) {
            setRemoteIcon(
                animateView,
                R.id.icon_image, R.drawable.electronic_heart_icon_default,
                entity.iconImage
            )

            if (iconOverlay == 0) {
                animateView.setImageViewResource(
                    R.id.icon_overlay,
                    R.drawable.widget_bg_1
                )
            } else {
                animateView.setImageViewResource(R.id.icon_overlay, OVERLAYS[iconOverlay - 1])
            }
        } else if (7 in 0..index && index < 18 + 0) {
            // frames 7 to 17 show the back side of the heart
            animateView.setImageViewResource(
                R.id.icon_image,
                R.drawable.electronic_heart_icon_back
            )
            // The back side clears the overlay to widget_bg_1, matching the in-app version.
            animateView.setImageViewResource(R.id.icon_overlay, R.drawable.widget_bg_1)
        } else {
            setRemoteIcon(
                animateView,
                R.id.icon_image, R.drawable.electronic_heart_icon_default,
                entity.iconImage
            )
            if (iconOverlay == 0) {
                animateView.setImageViewResource(
                    R.id.icon_overlay,
                    R.drawable.widget_bg_1
                )
            } else {
                animateView.setImageViewResource(R.id.icon_overlay, OVERLAYS[iconOverlay - 1])
            }
        }
        parent.addView(R.id.iconRel, animateView)

        setRemoteBorder(
            parent, R.id.border_image, entity.border_color_index, entity.border_image
        )

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Every frame sends a full update, 24 per run at one every FRAME_DURATION milliseconds.
        appWidgetManager.updateAppWidget(entity.widget_id, parent)
    }

    companion object {

        /**
         * Maps comp_ratio to the root layout; buildView requires comp_ratio to be one of these two
         * keys.
         */
        private val LayoutIds: HashMap<Float, Int> =
            hashMapOf(
                0.8f to R.layout.layout_funny_electronic_view2,
                1f to R.layout.layout_funny_electronic_view
            )

        /**
         * Six overlays, reached only through icon_overlay values 1 to 6 minus one.
         */
        private val OVERLAYS: ArrayList<Int> = arrayListOf(
            R.drawable.electronic_heart1, R.drawable.electronic_heart2,
            R.drawable.electronic_heart3, R.drawable.electronic_heart4,
            R.drawable.electronic_heart5, R.drawable.electronic_heart6,
        )

        /**
         * Delay in milliseconds between posted frames; with 24 frames one run lasts about 2.3
         * seconds.
         */
        const val FRAME_DURATION = 100

        /**
         * Twenty-four frame layouts, where index i is the one named icon followed by 15 times i,
         * e.g. index 7 is icon105 and index 17 is icon255.
         */
        val ANIMATE_LAYOUTS: ArrayList<Int> = arrayListOf(
            R.layout.layout_funny_electronic_heart_icon0,
            R.layout.layout_funny_electronic_heart_icon15,
            R.layout.layout_funny_electronic_heart_icon30,
            R.layout.layout_funny_electronic_heart_icon45,
            R.layout.layout_funny_electronic_heart_icon60,
            R.layout.layout_funny_electronic_heart_icon75,
            R.layout.layout_funny_electronic_heart_icon90,
            R.layout.layout_funny_electronic_heart_icon105,
            R.layout.layout_funny_electronic_heart_icon120,
            R.layout.layout_funny_electronic_heart_icon135,
            R.layout.layout_funny_electronic_heart_icon150,
            R.layout.layout_funny_electronic_heart_icon165,
            R.layout.layout_funny_electronic_heart_icon180,
            R.layout.layout_funny_electronic_heart_icon195,
            R.layout.layout_funny_electronic_heart_icon210,
            R.layout.layout_funny_electronic_heart_icon225,
            R.layout.layout_funny_electronic_heart_icon240,
            R.layout.layout_funny_electronic_heart_icon255,
            R.layout.layout_funny_electronic_heart_icon270,
            R.layout.layout_funny_electronic_heart_icon285,
            R.layout.layout_funny_electronic_heart_icon300,
            R.layout.layout_funny_electronic_heart_icon315,
            R.layout.layout_funny_electronic_heart_icon330,
            R.layout.layout_funny_electronic_heart_icon345
        )

        /**
         * Returns the shared map itself rather than a copy, so callers see the same two entries
         * buildView uses.
         */
        fun getLayoutIds(): HashMap<Float, Int> {
            return LayoutIds
        }
    }
}
