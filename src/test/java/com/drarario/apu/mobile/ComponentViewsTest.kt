/*
 * Creates clock, plate clock, calendar and funny platform views through Host.view with JSON
 * params, then checks their texts, text colours, drawable resource ids, GridView cells and media
 * playback. Update calls on a view's channel change that same view in place. The channel is the
 * params' type plus a counter that show advances, so every view must be created through show for
 * later channels to line up. Drawables are matched by the resource id Robolectric records when one
 * is created from a resource. Sounds become playable by registering each raw resource's data
 * source with ShadowMediaPlayer first.
 */
package com.drarario.apu.mobile

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.icu.util.ChineseCalendar
import android.view.View
import android.view.ViewGroup
import android.widget.AnalogClock
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar

/** Clocks, plate clocks, calendars and funny views created by the Dart side, and CompPlugin's playSound. */
@RunWith(RobolectricTestRunner::class)
class ComponentViewsTest {
    /**
     * A new instance per test, so host and the view counter start fresh each time.
     */
    private val host = Host()
    /**
     * Number of views shown so far; it becomes the index in the next channel name.
     */
    private var views = 0
    private val p = "com.drarario.apu.mobile/"

    /** Dart creates a view; returns it and its channel. */
    private fun show(viewType: String, params: String): Pair<View, String> =
        host.view(viewType, Host.json(params)) to "${(Host.json(params) as Map<*, *>)["type"]}_${views++}"

    private fun update(channel: String, params: String) =
        host.call(channel, "update", Host.json(params), 0).let { assertEquals(it.toString(), DartExecutor.Reply.Kind.SUCCESS, it.kind) }

    private fun View.text(id: Int) = findViewById<TextView>(id)
    private fun View.image(id: Int): Drawable? = findViewById<ImageView>(id).drawable
    /**
     * Null when there is no drawable; otherwise the resource id the drawable was created from.
     */
    private fun res(d: Drawable?) = d?.let { shadowOf(it).createdFromResId }
    private fun bg(v: View) = res(v.image(R.id.bg_image))

    /** The device has the raw sound: its data source is known to the media player. */
    private fun sounds() = listOf(R.raw.wooden_fish_default, R.raw.wooden_fish_di_chen, R.raw.wooden_fish_qing_you,
        R.raw.wooden_fish_kong_ling).forEach {
        // MediaInfo(1000, 0) gives each sound a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${host.activity.packageName}/$it"),
            ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    private fun players(): MutableList<ShadowMediaPlayer> =
        mutableListOf<ShadowMediaPlayer>().also { l -> ShadowMediaPlayer.setCreateListener { _, s -> l += s } }

    @Test
    fun airClockShowsTwelveHourTimeAndUpdateAppliesFormatColourAndBackground() {
        val (v, channel) = show("clock", """{"type":"${p}ClockAirMiddleView","time_format":0,"width":320,"height":160,
            "comp_ratio":1.0,"bg_color_index":3,"text_color_index":5,"border_color_index":1,"extra":""}""")
        val now = Calendar.getInstance()
        // time_format 0 is the 12-hour layout: the plain hour text is hidden, the TextClock uses
        // hh and the AM/PM label follows the current time.
        assertEquals(View.GONE, v.text(R.id.hour_text).visibility)
        assertEquals("hh", (v.text(R.id.hour_text2) as TextClock).format12Hour)
        assertEquals(if (now.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM", v.text(R.id.am_text).text)
        assertEquals(View.VISIBLE, v.text(R.id.week_text).visibility)
        // text_color_index 5 sets the hour colour, and bg_color_index 3 picks widget_bg_2.
        assertEquals(0xFFED7470.toInt(), v.text(R.id.hour_text2).currentTextColor)
        assertEquals(R.drawable.widget_bg_2, bg(v))

        update(channel, """{"type":"${p}ClockAirMiddleView","time_format":1,"width":320,"height":160,"comp_ratio":1.0,
            "bg_color_index":1,"text_color_index":0,"picker_color":"112233","border_color_index":3}""")
        // time_format 1 shows the plain hour and hides the AM/PM label.
        assertEquals(View.VISIBLE, v.text(R.id.hour_text).visibility)
        assertEquals(View.GONE, v.text(R.id.am_text).visibility)
        // picker_color is applied as a hex colour with full alpha, over text_color_index 0.
        assertEquals(0xFF112233.toInt(), v.text(R.id.minute_text).currentTextColor)
        // bg_color_index 1 selects this view's default background rather than a numbered one;
        // border_color_index 3 selects widget_border_3.
        assertEquals(R.drawable.clock_air_middle_default_bg, bg(v))
        assertEquals(R.drawable.widget_border_3, res(v.image(R.id.border_image)))
    }

    @Test
    fun blueClockLayoutFollowsMode() {
        val little = show("com.drarario.apu.mobile/ClockView", """{"type":"blue","mode":1,"time_format":1,"width":160,
            "height":160,"comp_ratio":0.8,"text_color_index":6}""").first
        val middle = show("clock", """{"type":"blue","mode":2,"time_format":0,"width":320,"height":160,"comp_ratio":1.0,
            "text_color_index":6}""").first
        assertNull(little.findViewById<View>(R.id.dateText))
        assertEquals(View.VISIBLE, little.text(R.id.hourText).visibility)
        assertEquals(View.VISIBLE, middle.text(R.id.hourText2).visibility)
        // text_color_index 6 colours the middle view's week text.
        assertEquals(0xFFF2A473.toInt(), middle.text(R.id.weekText).currentTextColor)
        assertEquals(View.VISIBLE, middle.text(R.id.dateText).visibility)
    }

    @Test
    fun plateClockFaceAndBackgroundFollowTheme() {
        // AnalogClock has no getter for its dial, so the private mDial field is read by
        // reflection.
        fun dial(v: View) = res(AnalogClock::class.java.getDeclaredField("mDial").apply { isAccessible = true }
            .get(v.findViewById(R.id.analogClock)) as Drawable)
        val (golden, channel) = show("plate_clock", """{"type":"plate_simple_e","comp_theme":"plate_golden","mode":1,
            "width":160,"height":160,"comp_ratio":1.0,"bg_color_index":1}""")
        // comp_theme picks both the dial and the background.
        assertEquals(R.drawable.simple3_golden_dail, dial(golden))
        assertEquals(R.drawable.widget_bg_golden, bg(golden))
        update(channel, """{"type":"plate_simple_e","comp_theme":"plate_black","mode":1,"width":160,"height":160,
            "comp_ratio":1.0,"bg_color_index":1}""")
        // The update changes theme, so dial and background change on the same view.
        assertEquals(R.drawable.simple3_black_dail, dial(golden))
        assertEquals(R.drawable.widget_bg_3, bg(golden))
        // After the update the container still holds a single clock.
        assertEquals(1, golden.findViewById<ViewGroup>(R.id.analog_contain).childCount)

        val simple2 = show("plate_clock", """{"type":"plate_simple2","comp_theme":"plate_blue","width":160,"height":160,
            "comp_ratio":0.8}""").first
        assertEquals(R.drawable.simple2_blue_dail, dial(simple2))
    }

    @Test
    fun zhCalendarShowsTodayLunarDateAndMonthGrid() {
        val little = show("com.drarario.apu.mobile/CalendarView", """{"type":"${p}CalendarZhStyleLittleView","width":160,
            "height":160,"comp_ratio":1.0,"text_color_index":1,"extra":"{\"text_color2\":5}"}""").first
        // the lunar date is Beijing's; the test's clock is the real one, as the app's
        val cc = ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08:00"), android.icu.util.ULocale.CHINA)
            .apply { timeInMillis = System.currentTimeMillis() }
        val d = cc.get(Calendar.DAY_OF_MONTH)
        val digits = "一二三四五六七八九"
        // 10, 20 and 30 have their own names; any other day is a prefix by tens digit plus the
        // ones numeral, e.g. 23 gives the tens-2 prefix plus 三, so the ones index is never -1.
        val day = when (d) { 10 -> "初十"; 20 -> "二十"; 30 -> "三十"; else -> "初十廿"[d / 10] + digits[d % 10 - 1].toString() }
        val month = (if (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") +
            listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")[cc.get(Calendar.MONTH)]
        assertEquals("${month}月${day}日", little.text(R.id.lunar_text).text)
        // text_color2 in extra colours the day text.
        assertEquals(0xFFED7470.toInt(), little.text(R.id.day_text).currentTextColor)

        val middle = show("com.drarario.apu.mobile/CalendarView", """{"type":"${p}CalendarZhStyleMiddleView","width":320,
            "height":160,"comp_ratio":0.8,"text_color_index":1,"extra":"{}"}""").first
        assertEquals("${month}月${day}日", middle.text(R.id.lunar_text).text)
        val grid = middle.findViewById<GridView>(R.id.date_grid)
        // getView is called with no view to reuse, so every cell is built fresh.
        val cells = (0 until grid.adapter.count).map { grid.adapter.getView(it, null, grid) }
        assertEquals(listOf("日", "一", "二", "三", "四", "五", "六"), cells.take(7).map { it.text(R.id.day_text).text })
        val today = LocalDate.now()
        // Date cells begin on the Sunday on or before the first of the month, after seven weekday
        // headers.
        val first = today.withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        cells.drop(7).forEachIndexed { i, cell ->
            val date = first.plusDays(i.toLong())
            assertEquals(date.dayOfMonth.toString(), cell.text(R.id.day_text).text)
            // Days of this month are opaque black, others in the grid black at about half alpha.
            assertEquals(if (date.month == today.month) 0xFF000000.toInt() else 0x7F000000,
                cell.text(R.id.day_text).currentTextColor)
            // Only today's cell has a background.
            assertEquals(date == today, cell.findViewById<View>(R.id.day_rel).background != null)
        }
        // Six weeks of 7 days, whatever the month's length.
        assertEquals(42, cells.size - 7)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics decode no image file
    fun catCalendarShowsIconAndGridInSecondColour() {
        val icon = File(host.activity.cacheDir, "cat.png")
        // Writes a 4x4 PNG to cat.png in the cache directory.
        icon.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (middle, channel) = show("com.drarario.apu.mobile/CalendarView", """{"type":"${p}CalendarCatMiddleView",
            "width":320,"height":160,"comp_ratio":1.0,"text_color_index":2,"extra":"{\"text_color2\":8}"}""")
        assertEquals(R.drawable.calendar_cat_default_icon_middle, res(middle.image(R.id.icon_image)))
        // text_color_index 2 colours the month text, and text_color2 8 colours the grid cells.
        assertEquals(0xFF73D254.toInt(), middle.text(R.id.month_text).currentTextColor)
        val grid = middle.findViewById<GridView>(R.id.date_grid)
        assertEquals(0xFF73D254.toInt(), grid.adapter.getView(0, null, grid).findViewById<TextView>(R.id.day_text).currentTextColor)
        update(channel, """{"type":"${p}CalendarCatMiddleView","width":320,"height":160,"comp_ratio":1.0,
            "text_color_index":2,"extra":"{\"text_color2\":10,\"icon_image\":\"/data/user/0/x/cat.png\"}"}""")
        // An icon_image path in extra replaces the default icon drawable.
        assertNotEquals(R.drawable.calendar_cat_default_icon_middle, res(middle.image(R.id.icon_image)))
        // Updating text_color2 to 10 recolours cells the adapter makes afterwards.
        assertEquals(0xFF589BD1.toInt(), grid.adapter.getView(0, null, grid).findViewById<TextView>(R.id.day_text).currentTextColor)

        val little = show("com.drarario.apu.mobile/CalendarView", """{"type":"${p}CalendarCatLittleView","width":160,
            "height":160,"comp_ratio":0.8,"text_color_index":2,"bg_color_index":1,"extra":"{}"}""").first
        // bg_color_index 1 on the little cat view selects its own default background.
        assertEquals(R.drawable.calendar_cat_default_bg_little, bg(little))
    }

    @Test
    fun woodenFishTapCountsTellsDartAndPlaysItsSound() {
        sounds()
        val started = players()
        val (v, channel) = show("com.drarario.apu.mobile/FunnyView", """{"type":"${p}FunnyWoodenFishScaleView","width":160,
            "height":160,"comp_ratio":1.0,"extra":"{\"title\":\"功德+1\",\"count\":3,\"sound\":3}"}""")
        assertEquals("功德+1", v.text(R.id.scale_text).text)
        // The count text is built from the extra's count, 3 here.
        assertEquals("今天已敲3", v.text(R.id.count_text).text)
        v.findViewById<View>(R.id.icon_image).performClick()
        assertEquals("今天已敲4", v.text(R.id.count_text).text)
        // A tap raises the count to 4 and tells Dart with changeCount on the view's channel.
        assertEquals("$channel changeCount {count=4}", host.dart.getDartCalls().last().toString())
        assertEquals(1, started.size)
        // sound 3 plays wooden_fish_qing_you, and the player is started.
        assertEquals(R.raw.wooden_fish_qing_you, started[0].sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, started[0].state)
    }

    @Test
    fun woodenFishSilentAndPreviewBranches() {
        sounds()
        val started = players()
        val (v, channel) = show("com.drarario.apu.mobile/FunnyView", """{"type":"${p}FunnyWoodenFishScaleView","width":160,
            "height":160,"comp_ratio":1.0,"extra":"{\"title\":\"a\",\"count\":0,\"sound\":0}"}""")
        v.findViewById<View>(R.id.icon_image).performClick()
        // With sound 0 a tap still counts, but no player is created.
        assertEquals("今天已敲1", v.text(R.id.count_text).text)
        assertTrue(started.isEmpty())
        update(channel, """{"type":"${p}FunnyWoodenFishScaleView","width":160,"height":160,"comp_ratio":1.0,
            "extra":"{\"title\":\"b\",\"count\":9,\"sound\":1}"}""")
        assertEquals("b", v.text(R.id.scale_text).text)
        v.findViewById<View>(R.id.icon_image).performClick()
        // The update replaced title, count and sound, so the tap counts from 9 to 10 and starts
        // one player.
        assertEquals("今天已敲10", v.text(R.id.count_text).text)
        assertEquals(1, started.size)
        // the 0.8 preview shows the count and takes no taps
        val small = show("com.drarario.apu.mobile/FunnyView", """{"type":"${p}FunnyWoodenFishScaleView","width":160,
            "height":160,"comp_ratio":0.8,"extra":"{\"title\":\"a\",\"count\":2,\"sound\":1}"}""").first
        assertFalse(small.findViewById<View>(R.id.icon_image).hasOnClickListeners())
    }

    @Test
    fun electronicIconsShowOverlayAndTapRunsFrames() {
        val (circle, _) = show("com.drarario.apu.mobile/FunnyView", """{"type":"${p}FunnyElectronicCircleView","width":160,
            "height":160,"comp_ratio":1.0,"extra":"{\"icon_overlay\":2,\"icon_animate\":\"flip\"}"}""")
        // icon_overlay 2 on the circle picks electronic_overlay2, and 3 on the heart picks
        // electronic_heart3.
        assertEquals(R.drawable.electronic_overlay2, res(circle.image(R.id.icon_overlay)))
        val (heart, heartChannel) = show("com.drarario.apu.mobile/FunnyView", """{"type":"${p}FunnyElectronicHeartView",
            "width":160,"height":160,"comp_ratio":1.0,"extra":"{\"icon_overlay\":3,\"icon_animate\":\"flip\"}"}""")
        assertEquals(R.drawable.electronic_heart3, res(heart.image(R.id.icon_overlay)))
        assertEquals(R.drawable.electronic_heart_icon_default, res(heart.image(R.id.icon_image)))

        for ((v, back) in listOf(circle to R.drawable.funny_electronic_icon_back, heart to R.drawable.electronic_heart_icon_back)) {
            val rel = v.findViewById<View>(R.id.iconRel)
            rel.performClick()
            // During the animation the icon area takes no further taps.
            assertFalse(rel.isClickable)
            host.wait(1.0)
            // After the first wait the back face shows and the overlay is widget_bg_1.
            assertEquals(back, res(v.image(R.id.icon_image)))
            assertEquals(R.drawable.widget_bg_1, res(v.image(R.id.icon_overlay)))
            host.wait(1.5)
            // After the second wait the front face is back and taps are accepted again.
            assertTrue(rel.isClickable)
            assertNotEquals(back, res(v.image(R.id.icon_image)))
        }
        // no overlay and no animation: the empty overlay, and a tap does nothing
        update(heartChannel, """{"type":"${p}FunnyElectronicHeartView","width":160,"height":160,"comp_ratio":1.0,
            "extra":"{\"icon_overlay\":0,\"icon_animate\":\"\"}"}""")
        // icon_overlay 0 gives the empty widget_bg_1 overlay, and an empty icon_animate leaves the
        // area unclickable.
        assertEquals(R.drawable.widget_bg_1, res(heart.image(R.id.icon_overlay)))
        assertFalse(heart.findViewById<View>(R.id.iconRel).isClickable)

        val song = show("com.drarario.apu.mobile/FunnyView", """{"type":"${p}FunnySongView","width":160,"height":160,
            "comp_ratio":1.0,"bg_color_index":1,"extra":"{\"icon_image\":\"\"}"}""").first
        // An empty icon_image keeps the default song icon; bg_color_index 1 gives the song's
        // default background.
        assertEquals(R.drawable.funny_song_icon_view, res(song.image(R.id.icon_image)))
        assertEquals(R.drawable.funny_song_default_bg, bg(song))
    }

    @Test
    fun playSoundPlaysTheChosenWoodenFishSound() {
        sounds()
        val started = players()
        // Subscribes to the CompEvent event channel with a sink that drops every event, before any
        // playSound call; listenFromDart must report success.
        assertTrue(host.dart.listenFromDart("com.drarario.apu.mobile/CompEvent", null,
            object : io.flutter.plugin.common.EventChannel.EventSink {
            override fun success(event: Any?) {}
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun endOfStream() {}
        }))
        // playSound takes a full view type and a sound index over the component channel.
        fun play(type: String, sound: Any) = host.call("com.drarario.mobile.component", "playSound",
            mapOf("type" to "$p$type", "sound" to sound)).value
        assertEquals(true, play("FunnyWoodenFishScaleView", 4))
        assertEquals(1, started.size)
        // sound 4 plays wooden_fish_kong_ling.
        assertEquals(R.raw.wooden_fish_kong_ling, started[0].sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, started[0].state)

        // sound 0 (as Dart's double) and other types play nothing
        assertEquals(true, play("FunnyWoodenFishScaleView", 0.0))
        // FunnySongView plays nothing even with sound 1.
        assertEquals(true, play("FunnySongView", 1))
        // The only player created is the one from the first call.
        assertEquals(1, started.size)
    }
}
