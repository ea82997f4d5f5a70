/*
 * Builds and restyles the Android view for a shortcut component, as a base that per-type
 * subclasses extend. buildView stacks a sized RelativeLayout container, a background image, the
 * subclass's child views and a border image, in that order. updateView later repaints those layers
 * from a new ComponentEntity. The other helpers apply the same background, icon and launch rules
 * to RemoteViews for home-screen widgets, turning cached image files into FileProvider URIs that
 * home-screen apps are granted to read. Empty open methods are hooks for subclasses.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.FileProvider
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.CompConfig
import com.drarario.apu.mobile.component.manager.CompLayoutImpl
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.utils.FileManager
import io.flutter.plugin.common.MethodChannel
import java.io.File

open class ShortcutViewBuilder(
    context: Context,
    entity: ComponentEntity,
    channel: MethodChannel?
) {

    var context: Context = context
    var entity: ComponentEntity = entity
    var channel: MethodChannel? = channel
    /**
     * These view fields stay null until buildView creates them; the setters use ?. so calling them
     * earlier does nothing.
     */
    var iconImage: ImageView? = null
    var titleView: TextView? = null
    var bgImage: ImageView? = null
    var borderImage: ImageView? = null
    var containView: RelativeLayout? = null

    companion object {
        private const val TAG = "ShortcutViewBuilder"
    }

    /**
     * The order sets drawing order: RelativeLayout draws later children on top, so the background
     * sits under the subclass's children and the border covers everything.
     */
    open fun buildView(): ShortcutViewBuilder {
        buildContainer()
        buildBgView()
        buildChildView()
        buildBorderView()
        return this
    }

    open fun buildCompView(parent: RemoteViews, color: Int) {

    }

    open fun getView(): View? {
        return containView
    }

    open fun buildTitleView() {
        titleView = LayoutInflater.from(context).inflate(R.layout.layout_shortcut_title, null, false) as TextView
    }

    open fun buildIconView() {
        iconImage = LayoutInflater.from(context).inflate(R.layout.layout_shortcut_icon_little, null, false) as ImageView
    }

    open fun buildChildView() {}

    open fun buildBgView() {
        addBg(entity.bg_color_index, CompConfig.shortcutDefaultBgResources[entity.type], entity.bg_image)
    }

    open fun buildBorderView() {
        addBorder()
    }

    open fun buildContainer() {
        containView = LayoutInflater.from(context)
            .inflate(R.layout.layout_contain_default, null, false) as RelativeLayout
        // The size is scaled by comp_ratio and truncated, e.g. width 150 with ratio 0.5 gives 75
        // px.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
           ( entity.width * entity.comp_ratio).toInt(), ( entity.height * entity.comp_ratio).toInt()
        )
        containView?.layoutParams = params
    }

    private fun addBg(bgColorIndex: Int, resourceId: Int?, bgImg: String = "") {
        bgImage = LayoutInflater.from(context).inflate(R.layout.layout_widget_bg, null, false) as ImageView
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bgImage?.layoutParams = params
        setBg(bgColorIndex, resourceId, bgImg)
        containView?.addView(bgImage)
    }

    open fun setBg(bgColorIndex: Int, resourceId: Int?, bgImg: String = "") {
        // Index 0 with an image path shows that file; index 1 shows the type's default resource
        // when it is non-null and non-zero; anything else indexes bgDrawables, so index 0 with no
        // image uses bgDrawables[0] and index 1 with no default uses bgDrawables[1].
        if (bgColorIndex == 0 && bgImg.isNotEmpty()) {
            bgImage?.setImageURI(ResManager.getImageUri(context, bgImg))
        }  else if (bgColorIndex == 1 && resourceId != null && resourceId != 0) {
            bgImage?.setImageResource(resourceId)
        } else {
            bgImage?.setImageResource(ResManager.bgDrawables[bgColorIndex])
        }
    }

    /**
     * The RemoteViews variant takes index 1 with any non-null resource, even 0. The image and
     * resource cases write to container_bg_image, while the fallback writes to
     * CompLayoutImpl.BgId.
     */
    open fun setBg(
        views: RemoteViews?,
        bgColorIndex: Int,
        resourceId: Int?,
        bgImg: String = ""
    ) {
        if (bgColorIndex == 0 && bgImg.isNotEmpty()) {
            views?.setImageViewUri(R.id.container_bg_image, getImageUri(context, bgImg))
        } else if (bgColorIndex == 1 && resourceId != null) {
            views?.setImageViewResource(R.id.container_bg_image, resourceId)
        } else {
            views?.setImageViewResource(CompLayoutImpl.BgId, ResManager.bgDrawables[bgColorIndex])
        }
    }

    /**
     * These are the same rules as the RemoteViews setBg, but every case writes to the caller's
     * viewId.
     */
    open fun setRemoteBg(
        views: RemoteViews?, viewId: Int,
        bgColorIndex: Int,
        resourceId: Int?,
        bgImg: String = ""
    ) {
        if (bgColorIndex == 0 && bgImg.isNotEmpty()) {
            views?.setImageViewUri(viewId, getImageUri(context, bgImg))
        } else if (bgColorIndex == 1 && resourceId != null) {
            views?.setImageViewResource(viewId, resourceId)
        } else {
            views?.setImageViewResource(viewId, ResManager.bgDrawables[bgColorIndex])
        }
    }

    open fun setBg(
        views: ImageView?,
        bgColorIndex: Int,
        resourceId: Int?,
        bgImg: String = ""
    ) {
        if (bgColorIndex == 0 && bgImg.isNotEmpty()) {
            views?.setImageURI(ResManager.getImageUri(context, bgImg))
        } else if (bgColorIndex == 1 && resourceId != null && resourceId != 0) {
            views?.setImageResource(resourceId)
        } else {
            views?.setImageResource(ResManager.bgDrawables[bgColorIndex])
        }
    }

    /**
     * A non-empty appId wins: the installed app's icon is sent as a bitmap, since RemoteViews
     * carries bitmaps rather than Drawables. If the package is not installed, or appId is null or
     * empty, resourceId is used; with no resourceId the view keeps its current image.
     */
    open fun setIcon(views: RemoteViews?, bgColorIndex: Int, resourceId: Int?, appId: String?) {
        when {
            appId != null && appId.isNotEmpty() -> {
                try {
                    val icon = context.packageManager.getApplicationIcon(appId)
                    views?.setImageViewBitmap(
                        R.id.shortcut_app_icon,
                        ResManager.convertDrawableToBitmap(icon)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    if (resourceId != null) {
                        views?.setImageViewResource(
                            R.id.shortcut_app_icon,
                            resourceId
                        )
                    }
                }
            }
            resourceId != null -> {
                views?.setImageViewResource(
                    R.id.shortcut_app_icon,
                    resourceId
                )
            }
        }
    }

    open fun setRemoteIcon(views: RemoteViews?, viewId: Int, resourceId: Int?, appId: String?) {
        when {
            appId != null && appId.isNotEmpty() -> {
                try {
                    val icon = context.packageManager.getApplicationIcon(appId)
                    views?.setImageViewBitmap(
                        viewId,
                        ResManager.convertDrawableToBitmap(icon)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    if (resourceId != null) {
                        views?.setImageViewResource(
                            viewId,
                            resourceId
                        )
                    }
                }
            }
            resourceId != null -> {
                views?.setImageViewResource(
                    viewId,
                    resourceId
                )
            }
        }
    }

    /**
     * A tap on viewId starts the app's launcher activity in a new task (the widget is outside an
     * Activity context). Packages with no launcher activity get no click action. One request code
     * serves every tile: the launch intents differ in their component.
     */
    fun setRemoteLaunch(views: RemoteViews, viewId: Int, appId: String) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(appId) ?: return
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE is required for PendingIntents in apps targeting Android 12 or later;
        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            entity.widget_id,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(viewId, pendingIntent)
    }

    /**
     * The ImageView variant sets the Drawable directly, with the same fallback order as setIcon
     * for RemoteViews.
     */
    open fun setIcon(views: ImageView?, resourceId: Int?, appId: String?) {
        when {
            appId != null && appId.isNotEmpty() -> {
                try {
                    val icon = context.packageManager.getApplicationIcon(appId)
                    views?.setImageDrawable(icon)
                } catch (e: PackageManager.NameNotFoundException) {
                    if (resourceId != null) {
                        views?.setImageResource(resourceId)
                    }
                }
            }
            resourceId != null -> {
                views?.setImageResource(resourceId)
            }
        }
    }

    private fun addBorder() {
        borderImage = LayoutInflater.from(context).inflate(R.layout.layout_widget_border, null, false) as ImageView
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        borderImage?.layoutParams = params
        setBorder(entity.border_color_index, entity.border_image)
        containView?.addView(borderImage)
    }

    /**
     * Index 1 means no border and hides the image; index 0 with a path shows that file; any other
     * index, including 0 with an empty path, shows borderDrawables[borderIndex]. Every branch sets
     * visibility, so a border hidden by an earlier update reappears.
     */
    fun setBorder(borderIndex: Int, borderImg: String = "") {
        if (borderIndex == 0 && borderImg.isNotEmpty()) {
            borderImage?.visibility = View.VISIBLE
            borderImage?.setImageURI(ResManager.getImageUri(context, borderImg))
        } else if (borderIndex == 1) {
            borderImage?.visibility = View.GONE
        } else {
            borderImage?.visibility = View.VISIBLE
            borderImage?.setImageResource(ResManager.borderDrawables[borderIndex])
        }
    }

    /**
     * Maps the path to a file of the same name in cacheDir, so the image must already be there.
     * The authority must match the FileProvider declared in the manifest, and context must not be
     * null.
     */
    fun getImageUri(context: Context?, path: String): Uri {
        val uri = FileProvider.getUriForFile(
            context!!, "${context.packageName}.fileprovider",
            File(context.cacheDir, FileManager.getFileNameFromPath(path))
        )
        // Grant URI permission to widget
        grantUriAccessToWidget(context, uri);
        return uri
    }

    /**
     * The host app loads RemoteViews image URIs, so read access goes to every app that answers the
     * home intent, not just the default launcher.
     */
    private fun grantUriAccessToWidget(context: Context, uri:Uri) {
        val intent=Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }

        val resolveInfoList=context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resolveInfoList) {
            val packageName=resolveInfo.activityInfo.packageName
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    open fun updateView(updateEntity: ComponentEntity) {
        // A single call applies every change that matches, checked in this order:
        // background, text colour, border.
        if (updateEntity.bgChanged(entity)) {
            setBg(
                updateEntity.bg_color_index,
                CompConfig.shortcutDefaultBgResources[updateEntity.type],
                updateEntity.bg_image
            )
        }
        if (updateEntity.textColorChanged(entity)) {
            // Index 0 means a custom colour: picker_color is hex without '#', e.g. "FF8800"
            // becomes #FF8800, and Color.parseColor throws on other formats. Other indexes read
            // the preset table.
            val color: Int =  ResManager.textColors[updateEntity.text_color_index].toInt()
            updateTextColor(
                if (updateEntity.text_color_index == 0) Color.parseColor("#" + updateEntity.picker_color) else color
            )
        }
        if (updateEntity.borderChanged(entity)) {
            setBorder(updateEntity.border_color_index, updateEntity.border_image)
        }
        // This is stored last so that the three checks compare against the previous state; the
        // next update is compared with this one.
        entity = updateEntity
    }

    /**
     * This hook and those below do nothing here; subclasses override the ones they need.
     */
    open fun updateTextColor(color: Int) {

    }

    open fun setOnClickListener(onClick: View.OnClickListener?) {

    }

    /**
     * True only when comp_ratio is exactly 1.0, meaning the container is at its unscaled size.
     */
    fun showSelected(): Boolean = entity.comp_ratio == 1.0f

    open fun delView(updateEntity: ComponentEntity) {

    }
}
