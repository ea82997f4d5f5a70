/*
 * Maps the YaHei font's glyph keys to drawable resource ids, using the same key numbers as
 * TypefaceInkWash wherever both define a glyph. Digits are 0 to 9 and the colon, AM and PM are 10
 * to 12. It adds month and day marks at 13 and 14, and the icon and short-line entries at 15 to
 * 17, which TypefaceManager names. It also adds a thin digit set at 20 to 29 and a bold weekday
 * set at 40 to 47. A caller can switch variant by adding an offset: digit 3 is key 3 in the
 * regular set and key 23 in the thin set.
 */
package com.drarario.apu.mobile.component.manager

import com.drarario.apu.mobile.R

class TypefaceYaHe {
    companion object {
        /**
         * Both weekday runs put the _7 drawable first. Keys 31 and 41 hold _7, and 32 to 37 and 42
         * to 47 hold _1 to _6. Key 30 is the week label, but key 40 points to a bold _0 drawable.
         * Numbers with no entry, such as 18, 19, 38 or 39, return null from the map.
         */
        private val ImgMap = mapOf(
            0 to R.drawable.vector_drawable_ya_hei_number_0,
            1 to R.drawable.vector_drawable_ya_hei_number_1,
            2 to R.drawable.vector_drawable_ya_hei_number_2,
            3 to R.drawable.vector_drawable_ya_hei_number_3,
            4 to R.drawable.vector_drawable_ya_hei_number_4,
            5 to R.drawable.vector_drawable_ya_hei_number_5,
            6 to R.drawable.vector_drawable_ya_hei_number_6,
            7 to R.drawable.vector_drawable_ya_hei_number_7,
            8 to R.drawable.vector_drawable_ya_hei_number_8,
            9 to R.drawable.vector_drawable_ya_hei_number_9,
            10 to R.drawable.vector_drawable_ya_hei_colon,
            11 to R.drawable.vector_drawable_ya_hei_am,
            12 to R.drawable.vector_drawable_ya_hei_pm,
            13 to R.drawable.vector_drawable_ya_hei_month,
            14 to R.drawable.vector_drawable_ya_hei_day,
            15 to R.drawable.vector_drawable_yahei_hour_icon,
            16 to R.drawable.vector_drawable_yahei_min_icon,
            17 to R.drawable.vector_drawable_yahei_short_line,

            20 to R.drawable.vector_drawable_ya_hei_thin_number_0,
            21 to R.drawable.vector_drawable_ya_hei_thin_number_1,
            22 to R.drawable.vector_drawable_ya_hei_thin_number_2,
            23 to R.drawable.vector_drawable_ya_hei_thin_number_3,
            24 to R.drawable.vector_drawable_ya_hei_thin_number_4,
            25 to R.drawable.vector_drawable_ya_hei_thin_number_5,
            26 to R.drawable.vector_drawable_ya_hei_thin_number_6,
            27 to R.drawable.vector_drawable_ya_hei_thin_number_7,
            28 to R.drawable.vector_drawable_ya_hei_thin_number_8,
            29 to R.drawable.vector_drawable_ya_hei_thin_number_9,

            30 to R.drawable.vector_drawable_ya_hei_week,
            31 to R.drawable.vector_drawable_ya_hei_week_7,
            32 to R.drawable.vector_drawable_ya_hei_week_1,
            33 to R.drawable.vector_drawable_ya_hei_week_2,
            34 to R.drawable.vector_drawable_ya_hei_week_3,
            35 to R.drawable.vector_drawable_ya_hei_week_4,
            36 to R.drawable.vector_drawable_ya_hei_week_5,
            37 to R.drawable.vector_drawable_ya_hei_week_6,

            40 to R.drawable.vector_drawable_yahei_bold_week_0,
            41 to R.drawable.vector_drawable_yahei_bold_week_7,
            42 to R.drawable.vector_drawable_yahei_bold_week_1,
            43 to R.drawable.vector_drawable_yahei_bold_week_2,
            44 to R.drawable.vector_drawable_yahei_bold_week_3,
            45 to R.drawable.vector_drawable_yahei_bold_week_4,
            46 to R.drawable.vector_drawable_yahei_bold_week_5,
            47 to R.drawable.vector_drawable_yahei_bold_week_6
        )

        /**
         * Exposed to Java as a static getter, and each call returns the same read-only map.
         */
        @JvmStatic
        val imgMap: Map<Int, Int>
            get() = ImgMap
    }
}
