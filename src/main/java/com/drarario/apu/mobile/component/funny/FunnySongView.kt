/*
 * Drives a song component both inside the app and as a home-screen widget. In the app, buildView
 * inflates a layout chosen by comp_ratio, sizes it, and fills background, icon and border from the
 * entity and its JSON extra. updateView repeats this with a new entity and then stores it. For the
 * home screen, buildCompView and updateStart add a desk layout into a RemoteViews parent and set
 * its images and click target. updateStart also starts a foreground sound service when extra's
 * is_open is 1 and pushes the views to AppWidgetManager, while updateEnd only pushes them again.
 */
package com.drarario.apu.mobile.component.funny

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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
import com.drarario.apu.mobile.service.SoundService2
import io.flutter.plugin.common.MethodChannel

class FunnySongView(context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?) : CalendarViewBuilder(context, entity, channel) {
    private var icon_image: ImageView? = null

    companion object {
        /**
         * Only ratios 0.8 and 1 have entries, so any other comp_ratio makes the !! lookup in
         * buildView throw.
         */
        private val LayoutIds = hashMapOf<Float, Int>(
            0.8f to R.layout.layout_funny_song2,
            1f to R.layout.layout_funny_song
        )

        fun getLayoutIds(): HashMap<Float, Int> {
            return LayoutIds
        }

    }

    override fun buildView(): CalendarViewBuilder {
        Log.i("FunnySongView", "buildView: extras=${entity.extra}")
        // Width and height are scaled by comp_ratio before the dp-to-pixel conversion; for
        // example, width 100 at ratio 0.8 becomes 80 dp.
        containView =
            LayoutInflater.from(context)
                .inflate(getLayoutIds().get(entity.comp_ratio)!!, null, false) as RelativeLayout?

        containView?.layoutParams =
            RelativeLayout.LayoutParams(
                ResManager.dpToIntPx(entity.width * entity.comp_ratio),
                ResManager.dpToIntPx(entity.height * entity.comp_ratio)
            )
        buildBgView(R.drawable.funny_song_default_bg)

        icon_image = containView?.findViewById(R.id.icon_image)

        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        // Gson decodes numbers as Double, and a missing icon_image key yields null, whose toString
        // passes the text "null" to setIcon.
        val extras: Map<String, Any> = Gson().fromJson(entity.extra, type)
        setIcon(icon_image, R.drawable.funny_song_icon_view, extras["icon_image"].toString())

        // 设置点击事件
        if (entity.comp_ratio == 1f) {
            setOnClick(extras)
        }

        buildBorderView()
        return this
    }

    override fun getView(): View? {
        return containView
    }

    private fun setOnClick(extra: Map<String, Any>) {
        icon_image?.setOnClickListener {
        }
    }

    /**
     * Relies on icon_image found by buildView, so buildView must run first. entity is replaced
     * only after every setter, and the setters read from updateEntity.
     */
    override fun updateView(updateEntity: ComponentEntity) {
        setBg(updateEntity.bg_color_index, R.drawable.funny_song_default_bg, updateEntity.bg_image)
        setBorder(updateEntity.border_color_index, updateEntity.border_image)
        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        val extras: Map<String, Any> = Gson().fromJson(updateEntity.extra, type)
        setIcon(icon_image, R.drawable.funny_song_icon_view,
            extras["icon_image"].toString()
        )

        // 设置点击事件
        if (updateEntity.comp_ratio == 1f) {
            setOnClick(extras)
        }

        entity = updateEntity
    }

    /**
     * Adds a fresh desk layout into widget_container, then sets background, icon, border and click
     * target on parent by view id. The icon comes from entity.iconImage rather than from extra.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        Log.i(
            "",
            "FunnySongView_buildCompView:${entity} "
        );
        val itemViews =
            RemoteViews(
                context.packageName,
                R.layout.layout_funny_song_desk
            );
        parent.addView(R.id.widget_container, itemViews);
        setRemoteBg(parent, R.id.bg_image,entity.bg_color_index, R.drawable.funny_song_default_bg, entity.bg_image);
        setRemoteIcon(parent, R.id.icon_image,R.drawable.funny_song_icon_view, entity.iconImage);
        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image);
        setRemoteOnClick(parent, R.id.iconRel, LittleAppWidgetProvider::class.java)
    }

    /**
     * Each call adds another desk layout to widget_container before setting the same images as
     * buildCompView.
     */
    override fun updateStart(parent: RemoteViews) {
        Log.i(
            "",
            "FunnySongView_buildCompView:${entity} "
        );
        val itemViews =
            RemoteViews(
                context.packageName,
                R.layout.layout_funny_song_desk
            );
        parent.addView(R.id.widget_container, itemViews);
        setRemoteBg(parent, R.id.bg_image,entity.bg_color_index, R.drawable.funny_song_default_bg, entity.bg_image);
        setRemoteIcon(parent, R.id.icon_image,R.drawable.funny_song_icon_view, entity.iconImage);
        setRemoteBorder(parent, R.id.border_image, entity.border_color_index, entity.border_image);
        setRemoteIcon(parent, R.id.icon_image,R.drawable.funny_song_icon_view, entity.iconImage);

        val type = object : TypeToken<Map<String?, Any?>?>() {}.type
        val extras: Map<String, Any> = Gson().fromJson(entity.extra, type)
        val is_open = extras.get("is_open").toString().toDouble().toInt()
        val sound_title = extras.get("sound_title").toString()
        val sound_content = extras.get("sound_content").toString()
        // Missing sound keys turn into the text "null" rather than failing.
        val sound: String= extras.get("sound").toString()

        if (1 == is_open){
            playerSoundFile(context, sound, sound_title,sound_content,entity.widget_id)
        }

        setRemoteOnClick(parent, R.id.iconRel, LittleAppWidgetProvider::class.java)

        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(context).updateAppWidget(entity.widget_id, parent)
    }

    /**
     * Makes no view changes and only republishes parent for the same widget id.
     */
    override fun updateEnd(parent: RemoteViews) {

        AppWidgetManager.getInstance(context).updateAppWidget(entity.widget_id, parent)
    }

    /**
     * Sends an ACTION_PLAY intent carrying the sound, title, content and widget id to
     * SoundService2 through startForegroundService, which requires API level 26 and returns the
     * service's component name or null.
     */
    private fun playerSoundFile(
        context: Context,
        sound: String,
        soundTitle: String,
        soundContent: String,
        widgetId: Int
    ): ComponentName? {
        val intent = Intent(context, SoundService2::class.java)
        intent.setAction("ACTION_PLAY")
        intent.putExtra("sound", sound)
        intent.putExtra("widget_id", widgetId)
        intent.putExtra("sound_title", soundTitle)
        intent.putExtra("sound_content", soundContent)
        return context.startForegroundService(intent)
    }
}
