/*
 * Holds a label's title, state and tag, and compares titles with another item.
 */
package com.drarario.apu.mobile.component.model

data class LabelItem (
    var title: String = "",
    var state: Int = 0,
    var tag : Int
){
    fun isTitleChanged(old: LabelItem) : Boolean {
        return old.title != this.title
    }
}
