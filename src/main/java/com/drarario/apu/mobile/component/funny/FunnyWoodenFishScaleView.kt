/*
 * Builds a wooden-fish counter component in two forms: an in-app RelativeLayout inflated by size
 * ratio, and a home-screen widget built from RemoteViews. Each path parses the entity's JSON extra
 * with Gson and reads title, count and sound from it. In the in-app view at ratio 1, tapping the
 * icon pulses it, floats the title up while fading it, raises the count in the parsed map, reports
 * the new count over the MethodChannel and may play a sound. For the widget, buildCompView sets
 * the static state, updateStart swaps in the animated layouts and pushes an update, and updateEnd
 * pushes the given views again.
 */
package com.drarario.apu.mobile.component.funny

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.calendar.CalendarViewBuilder
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.provider.LittleAppWidgetProvider

import io.flutter.plugin.common.MethodChannel

class FunnyWoodenFishScaleView(
     context: Context,
     entity: ComponentEntity,
     channel: MethodChannel?) :
    CalendarViewBuilder(context, entity, channel) {

    companion object{

        /**
         * Shared by the icon pulse and the floating-title animation set.
         */
        const val AnimDuration = 500L

        /**
         * Keyed by comp_ratio with exact float matches; buildView uses !!, so any ratio other than
         * 0.8 or 1 throws a NullPointerException.
         */
        private val LayoutIds = hashMapOf(
            0.8f to R.layout.layout_funny_wooden_fish_scale2,
            1f to R.layout.layout_funny_wooden_fish_scale
            )

        /**
         * Returns the same mutable map that buildView reads, not a copy.
         */
        fun getLayoutIds() = LayoutIds
    }
    private var scale_text: TextView? = null
    private var scale_text_anim: TextView? = null
    private var count_text: TextView? = null
    private var icon_image: ImageView? = null
    private var player: MediaPlayer? = null

    override fun buildView(): CalendarViewBuilder {

        Log.i("FunnyWoodenFishScaleView", "buildView: extras=${entity.extra}")
        // Width and height are scaled by the ratio before dp-to-px conversion, e.g. width 160 at
        // ratio 0.8 gives 128 dp.
        containView = LayoutInflater.from(context).inflate(LayoutIds[entity.comp_ratio]!!, null, false) as RelativeLayout?
        containView?.layoutParams = RelativeLayout.LayoutParams(
            ResManager.dpToIntPx(entity.width * entity.comp_ratio),
            ResManager.dpToIntPx(entity.height * entity.comp_ratio))
        buildBgView(R.drawable.widget_bg_wooden_fish_default)
        scale_text = containView?.findViewById(R.id.scale_text)
        scale_text_anim = containView?.findViewById(R.id.scale_text_anim)
        count_text = containView?.findViewById(R.id.count_text)
        icon_image = containView?.findViewById(R.id.icon_image)

        val textColor = entity.textColor
        scale_text?.setTextColor(textColor)
        count_text?.setTextColor(textColor)
        scale_text_anim?.setTextColor(textColor)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val extra:MutableMap<String,Any> = Gson().fromJson(entity.extra,type)

        val count = extra["count"].toString().toDouble().toInt();
        // Only the full-size layout gets a tap handler; the 0.8 layout shows the count but cannot
        // change it.
        if (entity.comp_ratio == 1f) setOnClick(extra)
        scale_text?.text = extra["title"].toString()
        scale_text_anim?.text = extra["title"].toString()
        count_text?.text = "今天已敲${count}"
        buildBorderView()
        return this
    }

    override fun getView(): View? {
        return containView
    }


    /**
     * The animations are built once and reused on every tap. The lambda keeps the passed map and
     * writes to it, so counts add up across taps.
     */
    private fun setOnClick(extra:MutableMap<String,Any>){
        // X stays at 0 of the parent; Y goes from -0.8 to -1.6 of the text's own height, so the
        // title rises by 0.8 of its height.
        val animTranslate = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,   // fromXType, fromXValue, toXType
            0f, Animation.RELATIVE_TO_SELF, -0.8f, Animation.RELATIVE_TO_SELF, -1.6f  // toXValue, fromYType, fromYValue, toYType, toYValue
        )
        val animAlpha = AlphaAnimation(1f, 0f) //100%-》0%

        val set = AnimationSet(true) //共享插值器
        // Fill-after keeps the faded, raised end frame, so the title stays hidden until the next
        // tap restarts the set.
        set.isFillEnabled = true
        set.fillAfter = true //动画结束时保持最终帧
        set.duration = AnimDuration
        set.addAnimation(animTranslate)
        set.addAnimation(animAlpha)

        // Grows the icon from 90% to 100% around its centre, giving a small pulse.
        val animScale = ScaleAnimation(
            0.9f, 1.0f, 0.9f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animScale.duration = AnimDuration

        icon_image?.setOnClickListener {
            icon_image?.startAnimation(animScale)
            scale_text_anim?.visibility = View.VISIBLE
            scale_text_anim?.startAnimation(set)
            // Reads the value the last tap stored. For example, 3.0 becomes 3 and 4 is stored as
            // an Int, and the next tap parses "4" the same way.
            var count = extra["count"].toString().toDouble().toInt();
            extra["count"] = (++count)
            count_text?.text = "今天已敲${count}"
            // With a null channel the count changes only in this map and the label.
            channel?.invokeMethod("changeCount", mutableMapOf("count" to count))
            // Only positive indices play, and the index goes straight into woodenFishSounds, so it
            // must be within that list's bounds.
            val soundIndex = extra["sound"].toString().toDouble().toInt();
            if(soundIndex > 0){
                playerSound(ResManager.woodenFishSounds[soundIndex])
            }
        }
    }


    /**
     * Restyles the existing views in place, then re-reads the extra from the new entity.
     */
    override fun updateView(updateEntity: ComponentEntity) {
        setBg(updateEntity.bg_color_index, R.drawable.widget_bg_wooden_fish_default, updateEntity.bg_image)
        val textColor = updateEntity.textColor
        scale_text?.setTextColor(textColor)
        scale_text_anim?.setTextColor(textColor)
        count_text?.setTextColor(textColor)
        setBorder(updateEntity.border_color_index, updateEntity.border_image)

        val type = object : TypeToken<Map<String, Any>>() {}.type

        val extra:MutableMap<String,Any> = Gson().fromJson(updateEntity.extra,type)
        val count = extra["count"].toString().toDouble().toInt();
        // Sets a new listener bound to the new map, so taps count on from the updated value.
        if (updateEntity.comp_ratio == 1f) setOnClick(extra)
        scale_text?.text = extra["title"].toString()
        scale_text_anim?.text = extra["title"].toString()
        count_text?.text = "今天已敲${count}"
        // Assigned last, so buildCompView and updateStart later read the updated entity.
        entity = updateEntity
    }

    /**
     * Adds the static desk layout under widget_container. Taps reach the app only as a broadcast
     * to LittleAppWidgetProvider, not through in-process listeners.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i("FunnyWoodenFishScaleView", "FunnyWoodenFishScaleView_buildCompView:${entity} ")
        val layoutRemoteViews = RemoteViews(
            context.packageName, R.layout.layout_funny_wooden_fish_scale_desk
        )
        parent.addView(R.id.widget_container, layoutRemoteViews)
        setRemoteBg(parent,R.id.bg_image, entity.bg_color_index, R.drawable.widget_bg_wooden_fish_default, entity.bg_image)
        val textColor = entity.textColor
        parent.setTextColor(R.id.scale_text, textColor)
        parent.setTextColor(R.id.count_text, textColor)

        val type = object : TypeToken<Map<String, Any>>() {}.type
        val extra:MutableMap<String,Any> = Gson().fromJson(entity.extra,type)


        val count = extra["count"].toString().toDouble().toInt();
        parent.setTextViewText(R.id.scale_text,extra["title"].toString())
        parent.setTextViewText(R.id.count_text, "今天已敲${count}")
        parent.setTextColor(R.id.scale_text_anim, textColor)
        parent.setTextViewText(R.id.scale_text_anim,extra["title"].toString())
        setRemoteBorder(parent,R.id.border_image, entity.border_color_index, entity.border_image)
        val intent = Intent(context, LittleAppWidgetProvider::class.java)
        intent.setAction("com.drarario.apu.VIEW_CLICK_ACTION");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, entity.widget_id);
        intent.putExtra("mode", entity.mode)
        intent.putExtra("type", entity.type)
        // Using widget_id as the request code gives each widget its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and FLAG_IMMUTABLE stops
        // the receiver from changing the intent.
        val pendingIntent = PendingIntent.getBroadcast(context, entity.widget_id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
        parent.setOnClickPendingIntent(R.id.little_container,pendingIntent)

    }



    /**
     * Rebuilds the same content as buildCompView, but replaces the icon and title containers with
     * animation layouts. It then pushes the result to the widget at once.
     */
    override fun updateStart(parent: RemoteViews) {
        val layoutRemoteViews = RemoteViews(
            context.packageName, R.layout.layout_funny_wooden_fish_scale_desk
        )
        parent.addView(R.id.widget_container,layoutRemoteViews)
        setRemoteBg(parent,R.id.bg_image, entity.bg_color_index, R.drawable.widget_bg_wooden_fish_default, entity.bg_image)
        val textColor = entity.textColor
        parent.setTextColor(R.id.scale_text, textColor)
        parent.setTextColor(R.id.count_text, textColor)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val extra:MutableMap<String,Any> = Gson().fromJson(entity.extra,type)
        parent.setTextViewText(R.id.scale_text,extra["title"].toString())
        val count = extra["count"].toString().toDouble().toInt();
        parent.setTextViewText(R.id.count_text, "今天已敲${count}")


        // Clearing before adding keeps repeated calls from stacking icon layouts in iconRel.
        parent.removeAllViews(R.id.iconRel)
        val anim_desk = RemoteViews(
            context.packageName,
            R.layout.layout_funny_wooden_fish_image_anim_desk
        )
        parent.addView(R.id.iconRel, anim_desk)

        parent.removeAllViews(R.id.scaleTextRel)
        val text_anim_desk = RemoteViews(
            context.packageName,
            R.layout.layout_funny_wooden_fish_text_anim_view_desk
        )
        parent.addView(R.id.scaleTextRel, text_anim_desk)
        // Shown explicitly, and its colour and text are set again, because scale_text_anim now
        // comes from the freshly added animation layout.
        parent.setViewVisibility(R.id.scale_text_anim, View.VISIBLE)
        parent.setTextColor(R.id.scale_text_anim, textColor)
        parent.setTextViewText(R.id.scale_text_anim,extra["title"].toString())
        setRemoteBorder(parent,R.id.border_image, entity.border_color_index, entity.border_image)

        // Same rule as the in-app tap: positive indices only.
        val soundIndex = extra["sound"].toString().toDouble().toInt();
        if(soundIndex > 0){
            playerSound(ResManager.woodenFishSounds[soundIndex])
        }

        val intent = Intent(context, LittleAppWidgetProvider::class.java)
        intent.setAction("com.drarario.apu.VIEW_CLICK_ACTION");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, entity.widget_id);
        intent.putExtra("mode", entity.mode)
        intent.putExtra("type", entity.type)
        val pendingIntent = PendingIntent.getBroadcast(context, entity.widget_id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
        parent.setOnClickPendingIntent(R.id.little_container,pendingIntent)
        // Sends the animated state; nothing here reverts it, and updateEnd sends whatever parent
        // it is given.
        AppWidgetManager.getInstance(context).updateAppWidget(entity.widget_id, parent)
    }

    /**
     * Pushes the caller's parent unchanged; whatever state the caller put into it becomes the
     * widget's content.
     */
    override fun updateEnd(parent: RemoteViews) {
        AppWidgetManager.getInstance(context).updateAppWidget(entity.widget_id, parent)
    }


}
