/*
 * Holds one widget component's settings. Colors are stored as indexes into ResManager.textColors,
 * where index 0 means a custom hex taken from a picker string. extra is a JSON object that is
 * parsed again on every read of textColor2 or iconImage. The change checks compare this copy
 * against an older one.
 */
package com.drarario.apu.mobile.component.model

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarario.apu.mobile.component.manager.ResManager

data class ComponentEntity (
    var id: Int = 0,
    var widget_id: Int = 0,
    var widgets: String = "0",
    var widget_action: Int = 3,
    var name: String = "",
    var time_format: Int = 1,
    var mode: Int = 1,
    var bg_color_index: Int = 2,// 背景色index
    var text_color_index: Int = 2, // 文字色index
    var border_color_index: Int = 1, // 描边色index
    var border_image: String = "",
    var bg_image: String = "",
    var width: Double = 0.0,
    var height: Double = 0.0,
    var type: String = "blank",
    var picker_color: String = "",
    var comp_theme: String = "",
    var comp_ratio: Float = 1f,
    var extra: String = ""
) {
    /**
     * Each check is true when either of its two fields differs from old, so changing only the
     * image still counts as a change.
     */
    fun bgChanged(old: ComponentEntity) = old.bg_color_index != bg_color_index || old.bg_image != bg_image
    fun borderChanged(old: ComponentEntity) = old.border_color_index != border_color_index || old.border_image != border_image
    fun textColorChanged(old: ComponentEntity) = old.text_color_index != text_color_index || old.picker_color != picker_color
    val textColor: Int get() {
        // The lookup runs before the branch, so text_color_index must be a valid textColors index
        // even when it is 0.
        val presetColor = ResManager.textColors[text_color_index].toInt()
        return if (text_color_index == 0) {
            //是否中自定义
            Color.parseColor("#$picker_color")
        } else {
            presetColor
        }
    }
    val textColor2: Int get() {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Because the map is typed to Any, Gson yields JSON numbers as Double, which is why the
        // next lines cast.
        val map = Gson().fromJson<Map<String, Any>>(extra, type)
        val text_color2 = map["text_color2"]
        if (text_color2 != null) {
            // A stored value of 2.0 becomes index 2.
            val color2Index = (text_color2 as Double).toInt()
            val color2 = ResManager.textColors[color2Index].toInt()
            return if (color2Index == 0) {
                //是否中自定义
                Color.parseColor("#${map["text_pick_color2"]}")
            } else {
                color2
            }
        }else {
            // Returns 0 when extra has no text_color2 key.
            return 0
        }
    }
    val iconImage: String get() {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val map = Gson().fromJson<Map<String, Any>>(extra, type)
        // Returns an empty string when icon_image is absent; otherwise it returns the value's
        // toString.
        if (map["icon_image"] == null) {
            return ""
        }
        return map["icon_image"].toString()
    }
}
