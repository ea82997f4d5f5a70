/*
 * Defines integer constants that identify two typeface options, YaHei and InkWash.
 */
package com.drarario.apu.mobile.component.manager

class CompTypeface {

    companion object {
        const val YaHei = 1
        const val InkWash = 2
    }

}
