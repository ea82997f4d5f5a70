/*
 * Names the glyph keys for the hour icon, minute icon and short-line entries.
 */
package com.drarario.apu.mobile.component.manager

class TypefaceManager {

    companion object {

        const val HourIconKey = 15
        const val MinIconKey = 16
        const val DateLineKey = 17

    }

}
