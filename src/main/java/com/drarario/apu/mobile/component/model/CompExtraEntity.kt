/*
 * Holds a component's editable display settings, and compares them with an older copy to report
 * which settings differ.
 */
package com.drarario.apu.mobile.component.model

data class CompExtraEntity(
    var app_id: String = "",
    var app_name: String = "",
    var show_logo: Boolean = true,
    var bg_color_index: Int = 0,
    var bg_image: String = "",
    var title: String = "",
    var default_icon: Int = 0,
    var default_bg: Int = 0,
    var selected: Boolean = false
){

    fun isNameChanged(old: CompExtraEntity) = old.app_name != app_name

    fun isAppChanged(old: CompExtraEntity) = old.app_id != app_id

    /**
     * True when either background field differs, so a change to only one of them still counts.
     */
    fun bgChanged(old: CompExtraEntity) = old.bg_color_index != bg_color_index || old.bg_image != bg_image

    fun showLogoChanged(old: CompExtraEntity) = old.show_logo != show_logo
}
