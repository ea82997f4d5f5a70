/*
 * Holds the countdown settings (repeat, an icon and the items); isIconChanged compares only
 * icon_image.
 */
package com.drarario.apu.mobile.component.model

import java.util.ArrayList

data class CountdownExtras (
    var repeat: Int = 0,
    var icon_image: String = "",
    var items: ArrayList<CountdownItem>
) {
    fun isIconChanged(old: CountdownExtras) = old.icon_image != icon_image
}
