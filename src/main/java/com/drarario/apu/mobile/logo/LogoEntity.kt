/*
 * Mutable record for one app logo entry. Every field defaults to zero, empty or false, so it can
 * be constructed without arguments.
 */
package com.drarario.apu.mobile.logo

data class LogoEntity(
    var id: Int = 0,
    var name: String = "",
    var icon_id: Int = 0,
    var app_id: String = "",
    var icon_image: String = "",
    var sort: Int = 0,
    var selected: Boolean = false,
    var installed: Boolean = false,
    var path: String = "",
    var app_real_id: String = "",
) {
}
