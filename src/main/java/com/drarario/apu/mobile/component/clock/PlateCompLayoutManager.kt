/*
 * Picks the analog clock face layout and the default background drawable for a plate clock from
 * two strings: the style (type) and the colour theme. The three face tables in the companion
 * object are keyed by theme, and the style decides which table is used. getAnalogClock returns the
 * face layout id or null. setAnalogClock instead adds that face as RemoteViews into the inherited
 * containViews under widget_container. getDefaultBgImage sends each of the three known styles
 * through defaultBgId and gives widget_bg_2 for any other style.
 */
package com.drarario.apu.mobile.component.clock

import android.content.Context
import android.widget.RemoteViews

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.CompLayoutManager

class PlateCompLayoutManager(context: Context?, mode: Int) : CompLayoutManager(context, mode) {


    /**
     * An unknown type selects an empty map, so the result is null. A known type with a theme its
     * table lacks also gives null. For example, PLATE_SIMPLE with THEME_BLUE is null, because the
     * simple table holds only black and white.
     */
    fun getAnalogClock(type: String, compTheme: String): Int? {
        val target: HashMap<String, Int> = when (type) {
            PLATE_SIMPLE2 -> simple2AnalogClockLayout
            PLATE_SIMPLE -> simpleAnalogClockLayout
            PLATE_SIMPLE_E -> simple3AnalogClockLayout
            else -> HashMap()
        }
        return target.get(compTheme)
    }

    fun setAnalogClock(type: String, compTheme: String) {
        val target: HashMap<String, Int> = when (type) {
            PLATE_SIMPLE2 -> simple2AnalogClockLayout
            PLATE_SIMPLE -> simpleAnalogClockLayout
            PLATE_SIMPLE_E -> simple3AnalogClockLayout
            else -> HashMap()
        }
        // This check only guards against an unknown type. A known type whose table lacks compTheme
        // reaches target[compTheme]!! and throws, so callers must pass a theme that the chosen
        // table holds.
        if (target.size > 0) {
            containViews.addView(
                R.id.widget_container,
                RemoteViews(context!!.packageName, target[compTheme]!!)
            )
        }
    }

    /**
     * Black and blue share widget_bg_3, golden has its own drawable, and white and every other
     * theme get widget_bg_2.
     */
    private fun defaultBgId(compTheme: String): Int {
        return when (compTheme) {
            THEME_BLACK -> {
                R.drawable.widget_bg_3
            }
            THEME_WHITE -> {
                R.drawable.widget_bg_2
            }
            THEME_GOLDEN -> {
                R.drawable.widget_bg_golden
            }
            THEME_BLUE -> {
                R.drawable.widget_bg_3
            }
            else -> {
                R.drawable.widget_bg_2
            }
        }
    }

    /**
     * For the three plate styles the result depends on the theme alone. For example,
     * PLATE_SIMPLE_E with THEME_GOLDEN gives widget_bg_golden.
     */
    fun getDefaultBgImage(type: String, theme: String, mode: Int): Int {
        return when (type) {
            PLATE_SIMPLE_E -> {
                defaultBgId(theme)

            }
            PLATE_SIMPLE -> {
                defaultBgId(theme)

            }
            PLATE_SIMPLE2 -> {
                defaultBgId(theme)
            }
            else -> {
                R.drawable.widget_bg_2

            }
        }
    }


    companion object {

        /**
         * Only the black and white faces exist for the simple style, so blue and golden have no
         * face here.
         */
        val simpleAnalogClockLayout = hashMapOf(
            Pair(THEME_BLACK, R.layout.layout_plate_simple_analog_black),
            Pair(THEME_WHITE, R.layout.layout_plate_simple_analog_white),
        )

        val simple2AnalogClockLayout = hashMapOf(
            Pair(THEME_BLUE, R.layout.layout_plate_simple2_analog_blue),
            Pair(THEME_BLACK, R.layout.layout_plate_simple2_analog_black),
            Pair(THEME_WHITE, R.layout.layout_plate_simple2_analog_white),
        )

        val simple3AnalogClockLayout = hashMapOf(
            Pair(THEME_GOLDEN, R.layout.layout_plate_simple3_analog_golden),
            Pair(THEME_BLACK, R.layout.layout_plate_simple3_analog_black),
            Pair(THEME_WHITE, R.layout.layout_plate_simple3_analog_white),
        )

        const val PLATE_SIMPLE = "plate_simple"
        const val PLATE_SIMPLE2 = "plate_simple2"
        const val PLATE_SIMPLE_E = "plate_simple_e"


        const val THEME_BLACK = "plate_black"
        const val THEME_WHITE = "plate_white"
        const val THEME_BLUE = "plate_blue"
        const val THEME_GOLDEN = "plate_golden"
    }

}
