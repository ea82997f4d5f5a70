/*
 * Maps this ink-wash font's glyph keys to drawable resource ids. Keys 0 to 9 are digits, 10 is the
 * colon, 11 and 12 are AM and PM, and 30 is the week label. Keys 31 to 37 are weekdays, ordered
 * with the _7 drawable first, then _1 to _6. Keys 13 to 17 and 20 to 29 have no entry here.
 */
package com.drarario.apu.mobile.component.manager

import com.drarario.apu.mobile.R

class TypefaceInkWash {
    companion object {
        private val ImgMap = mapOf(
            0 to R.drawable.vector_drawable_ink_wash_number_0,
            1 to R.drawable.vector_drawable_ink_wash_number_1,
            2 to R.drawable.vector_drawable_ink_wash_number_2,
            3 to R.drawable.vector_drawable_ink_wash_number_3,
            4 to R.drawable.vector_drawable_ink_wash_number_4,
            5 to R.drawable.vector_drawable_ink_wash_number_5,
            6 to R.drawable.vector_drawable_ink_wash_number_6,
            7 to R.drawable.vector_drawable_ink_wash_number_7,
            8 to R.drawable.vector_drawable_ink_wash_number_8,
            9 to R.drawable.vector_drawable_ink_wash_number_9,
            10 to R.drawable.vector_drawable_ink_wash_colon,
            11 to R.drawable.vector_drawable_ink_wash_am,
            12 to R.drawable.vector_drawable_ink_wash_pm,

            30 to R.drawable.vector_drawable_ink_wash_week,
            31 to R.drawable.vector_drawable_ink_wash_week_7,
            32 to R.drawable.vector_drawable_ink_wash_week_1,
            33 to R.drawable.vector_drawable_ink_wash_week_2,
            34 to R.drawable.vector_drawable_ink_wash_week_3,
            35 to R.drawable.vector_drawable_ink_wash_week_4,
            36 to R.drawable.vector_drawable_ink_wash_week_5,
            37 to R.drawable.vector_drawable_ink_wash_week_6,
        )

        @JvmStatic
        val imgMap: Map<Int, Int>
            get() = ImgMap
    }
}
