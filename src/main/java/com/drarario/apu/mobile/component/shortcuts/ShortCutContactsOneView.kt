/*
 * Renders a single-contact shortcut both as a live view tree, kept in itemView and patched by
 * updateView, and as RemoteViews rows for the home-screen widget. Both paths read entity.extra, a
 * Gson-parsed JSON array of CompExtraEntity, and the live path uses only its first element.
 * buildView fixes the live build order, and updateView has to compare against the old entity
 * before it replaces it.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.CompConfig
import com.drarario.apu.mobile.component.manager.ResManager
import com.drarario.apu.mobile.component.model.CompExtraEntity
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.MethodChannel

class ShortCutContactsOneView(context: Context, entity: ComponentEntity,channel: MethodChannel?) :ShortcutViewBuilder(context,entity,channel) {
    companion object {
        /**
         * Default icon per row, looked up by row index in buildCompView when a row asks for the
         * built-in image.
         */
        private val DefaultData = arrayListOf(
            Pair(R.drawable.shortcut_contacts_default_icon, "爱人"),
        )
        
        /**
         * These maps are read with !!, so comp_ratio must equal one of their keys exactly or
         * building throws; ratio 0.8 gives 12sp text, a 52dp square icon and a 20dp phone image.
         */
        private val TextSize = hashMapOf(
            0.8f to 12f,
            1f to 15f,
        )

        private val IconSize = hashMapOf(
            0.8f to 52f,
            1f to 82f,
        )

        private val PhoneSize = hashMapOf(
            0.8f to 20f,
            1f to 25f,
        )
    }
    /**
     * Stays null until buildChildView runs, so updates that arrive earlier change nothing on
     * screen.
     */
    var itemView: RelativeLayout? = null

    /**
     * buildChildView reaches containView through ?., so the container step has to come first or
     * the child view is left out.
     */
    override fun buildView(): ShortcutViewBuilder {
        super.buildContainer()
        super.buildBgView()
        buildChildView()
        super.buildBorderView()
        return this
    }

    override fun buildChildView() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        itemView = inflater.inflate(R.layout.layout_shortcut_contacts_one, null, false) as RelativeLayout
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // Index 0 means a custom hex color stored without '#', so "FF3366" becomes #FF3366 and a
        // malformed value makes Color.parseColor throw; other indexes take a preset from
        // ResManager.textColors.
        var textColor = ResManager.textColors[entity.text_color_index].toInt()
        if (entity.text_color_index == 0) {
            textColor = Color.parseColor("#${entity.picker_color}")
        }
        val ratio = entity.comp_ratio

        val shortcutText = itemView?.findViewById<TextView>(R.id.shortcut_contacts_text)
        // Only the first extra feeds the live view; an empty JSON array makes extras[0] throw.
        val extras = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        shortcutText?.setTextColor(textColor)
        shortcutText?.text = extras[0].app_name
        shortcutText?.textSize = TextSize[ratio]!!
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        itemView?.layoutParams = params
        val shortcutIcon = itemView?.findViewById<ImageView>(R.id.shortcut_contacts_icon)
        shortcutIcon?.layoutParams?.width = ResManager.dpToIntPx(IconSize[ratio]!!)
        shortcutIcon?.layoutParams?.height = ResManager.dpToIntPx(IconSize[ratio]!!)
        setBg(shortcutIcon, extras[0].bg_color_index,R.drawable.shortcut_contacts_default_icon,extras[0].bg_image)

        val shortcutPhone = itemView?.findViewById<ImageView>(R.id.shortcut_contacts_phone)
        shortcutPhone?.layoutParams?.width = ResManager.dpToIntPx(PhoneSize[ratio]!!)
        shortcutPhone?.layoutParams?.height = ResManager.dpToIntPx(PhoneSize[ratio]!!)
        containView?.addView(itemView)
    }

    /**
     * The entity-level branches form one else-if chain, so a single update applies at most one of
     * background, text color or border.
     */
    override fun updateView(updateEntity: ComponentEntity) {
        if (updateEntity.bgChanged(entity)) {
            setBg(updateEntity.bg_color_index, CompConfig.shortcutDefaultBgResources[updateEntity.type], updateEntity.bg_image)
        } else if (updateEntity.textColorChanged(entity)) {
            var textColor = ResManager.textColors[updateEntity.text_color_index].toInt()
            if (updateEntity.text_color_index == 0) {
                textColor = Color.parseColor("#${updateEntity.picker_color}")
            }
            val shortcutText = itemView?.findViewById<TextView>(R.id.shortcut_contacts_text)
            shortcutText?.setTextColor(textColor)
        } else if (updateEntity.borderChanged(entity)){
            setBorder(updateEntity.border_color_index,updateEntity.border_image)
        }

        val updateExtras = Gson().fromJson(updateEntity.extra, Array<CompExtraEntity>::class.java)
        val extras = Gson().fromJson(entity.extra, Array<CompExtraEntity>::class.java)
        // Rows are matched to the old extras by position, and within a row a name change wins over
        // an image change in the same update.
        updateExtras.forEachIndexed { index, value ->
            if (value.isNameChanged(extras[index])) {
                val shortcutText = itemView?.findViewById<TextView>(R.id.shortcut_contacts_text)
                shortcutText?.text = value.app_name
            } else if (value.bgChanged(extras[index])) {
                Log.i("updateView", "updateView: ${value.bg_image}")
                val shortcutIcon = itemView?.findViewById<ImageView>(R.id.shortcut_contacts_icon)
                shortcutIcon?.setImageURI(ResManager.getImageUri(context, value.bg_image))
            }
        }
        // Stored last because every change check above compares with the old entity; assigning
        // earlier would make each of them report no change.
        entity = updateEntity
    }

    /**
     * Row text takes the color passed in by the caller, not the entity's own text color fields.
     */
    override fun buildCompView(parent: RemoteViews, color: Int) {
        val extraString = entity.extra
        if (extraString.isEmpty()) return
        val extras = Gson().fromJson(extraString, Array<CompExtraEntity>::class.java)
        val viewContain = RemoteViews(
            context.packageName, R.layout.layout_contain_hor_lin
        )
        extras.forEachIndexed { index, compExtraEntity ->
            val itemView = RemoteViews(
                context.packageName, R.layout.layout_shortcut_constant_container_72
            )
            // 1 selects the bundled icon for this row and 0 a user image loaded by URI; any other
            // value keeps the row layout's own image.
            if (compExtraEntity.bg_color_index == 1) {
                itemView.setImageViewResource(R.id.shortcut_contacts_icon,DefaultData[index].first)
            } else if (compExtraEntity.bg_color_index == 0) {
                itemView.setImageViewUri(R.id.shortcut_contacts_icon, ResManager.getImageUri(context, compExtraEntity.bg_image))
            }
            itemView.setTextViewText(R.id.shortcut_contacts_text,compExtraEntity.app_name)
            itemView.setTextColor(R.id.shortcut_contacts_text,color)
            viewContain.addView(R.id.widget_container_hor_lin, itemView)
        }
        parent.addView(R.id.widget_container, viewContain)
    }
}
