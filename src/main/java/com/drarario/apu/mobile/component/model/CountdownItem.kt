/*
 * One countdown entry; isTitleChanged ignores count and target_date.
 */
package com.drarario.apu.mobile.component.model

data class CountdownItem (
    var title:String = "",
    var count: Int = 0,
    var target_date:String = ""
) {
    fun isTitleChanged(old: CountdownItem) = old.title != title
}
