/*
 * Drives animated and list widgets through Host. A test inserts a component_table row with a JSON
 * extra, places it as a widget and taps it. It then checks the drawn views, the extra saved back,
 * the MediaPlayer shadows created and the notifications posted. place marks every row handled
 * after placing, so each later placement binds only its own new row. players collects every
 * MediaPlayer shadow in creation order, showing which sound played and in what state.
 */
package com.drarario.apu.mobile

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import com.drarario.apu.mobile.component.DbHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** List widgets, the wooden-fish and electronic taps, the song widget and its service. */
@RunWith(RobolectricTestRunner::class)
class WidgetAnimationsTest {
    /**
     * Opening and closing a writable DbHelper database makes sure the app's tables exist before
     * the first INSERT.
     */
    private val host = Host().also { DbHelper(it.activity).writableDatabase.close() } // the app's tables
    /**
     * Matches the lastDate format; its first ten characters are the date alone.
     */
    private val now = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val players = mutableListOf<ShadowMediaPlayer>()

    init {
        // Each new MediaPlayer's shadow is appended, so players[0] is the first one created.
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow -> players += shadow }
    }

    /** The Dart side adds a component, the launcher places it, the Dart side marks it placed. */
    private fun place(mode: Int, widgetId: Int, type: String, extra: String, name: String = "FunnyView"): View? {
        // The new row carries widget_action 1, which the placement binds. The UPDATE then sets
        // every row, not just this one, to 3, so a later place call binds only its own new row.
        host.sql("INSERT INTO component_table(name, type, mode, widget_action, text_color_index, extra) VALUES " +
            "('com.drarario.apu.mobile/$name', 'com.drarario.apu.mobile/$type', $mode, 1, 1, '$extra')")
        return host.widget(mode, widgetId).also { host.sql("UPDATE component_table SET widget_action = 3") }
    }

    private fun tap(widgetId: Int) = host.tap(widgetId)

    private fun notifications() = shadowOf(host.activity.getSystemService(NotificationManager::class.java)).allNotifications

    /** The rows the launcher gets from the list's RemoteViewsService factory. */
    private fun rows(widget: View?, listId: Int, textId: Int): List<TextView> =
        widget!!.findViewById<AbsListView>(listId).let { list ->
            (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById(textId) }
        }

    /**
     * The first child inside iconRel, whose rotationY the electronic tests read.
     */
    private fun frame(widgetId: Int) = host.widgetView(widgetId)!!.findViewById<ViewGroup>(R.id.iconRel).getChildAt(0)

    @Test
    fun listWidgetsGiveOneRowPerDayOrLabel() {
        val half = Color.argb(127, 0, 0, 0)
        // The 49 rows are 7 weekday headers followed by 42 day cells; the first "1" after the
        // headers is this month's first day, drawn black.
        val zh = rows(place(2, 5, "CalendarZhStyleMiddleView", "{}", "CalendarView"), R.id.date_grid, R.id.day_text)
        assertEquals(49, zh.size)
        assertEquals(listOf("日", "一", "二", "三", "四", "五", "六"), zh.take(7).map { it.text.toString() })
        assertEquals(Color.BLACK, zh.drop(7).first { it.text == "1" }.currentTextColor)
        assertEquals(half, zh.last().currentTextColor) // a day of the next month, dimmed
        // With text_color2 set, the cat style gives the first header the colour asserted here.
        val cat = rows(place(2, 6, "CalendarCatMiddleView", """{"text_color2":5}""", "CalendarView"), R.id.date_grid, R.id.day_text)
        assertEquals(0xFFED7470.toInt(), cat[0].currentTextColor)

        // Of three labels, the one with an empty title yields no row, and the one with state 1 is
        // drawn in half-alpha black. This holds in both the little and middle sizes, on widgets 7
        // and 8.
        val labels = """{"repeat":0,"target_date":"2030-01-01 00:00:00","show_logo":true,"labels":""" +
            """[{"title":"milk","state":0,"tag":0},{"title":"","state":0,"tag":1},{"title":"bread","state":1,"tag":2}]}"""
        for ((mode, type) in listOf(1 to "LabelsCatLittleView", 2 to "LabelsCatMiddleView")) {
            val list = rows(place(mode, 6 + mode, type, labels, "LabelsView"), R.id.labels_list, R.id.label_title)
            assertEquals(listOf("milk", "bread"), list.map { it.text.toString() })
            assertEquals(listOf(Color.BLACK, half), list.map { it.currentTextColor })
        }
    }

    @Test
    fun woodenFishTapsCountSaveAndPlay() {
        // Starting from count 3 dated today, two taps give 5, shown in count_text and saved into
        // the row's extra. With sound 2, every player uses wooden_fish_di_chen.
        place(1, 5, "FunnyWoodenFishScaleView", """{"count":3,"title":"merit +1","sound":2,"lastDate":"${now.format(LocalDateTime.now())}"}""")
        tap(5)
        tap(5)
        val w = host.widgetView(5)!!
        assertEquals("今天已敲5", w.findViewById<TextView>(R.id.count_text).text)
        assertNotNull((w.findViewById<ViewGroup>(R.id.iconRel).getChildAt(0) as ViewGroup).layoutAnimation) // animation layout
        val extra = JSONObject(DbHelper(host.activity).queryByWidgetId(5)!!.extra)
        assertEquals(5, extra.getInt("count"))
        assertEquals(listOf(R.raw.wooden_fish_di_chen), players.map { it.sourceResId }.distinct())
        assertTrue(players.last().isReallyPlaying)
    }

    @Test
    fun woodenFishTapOnANewDayStartsAgain() {
        place(1, 5, "FunnyWoodenFishScaleView", """{"count":7,"title":"t","sound":0,"lastDate":"${now.format(LocalDateTime.now())}"}""")
        // yesterday, and the same day of the year a year ago
        for (last in listOf(LocalDateTime.now().minusDays(1), LocalDateTime.now().minusYears(1))) {
            // Dating the last tap yesterday, then exactly a year ago, checks that a new day is
            // judged by the full date. Either way, one tap restarts count at 1 and stamps today.
            host.sql("UPDATE component_table SET extra = '{\"count\":7,\"title\":\"t\",\"sound\":0,\"lastDate\":\"${now.format(last)}\"}'")
            tap(5)
            val extra = JSONObject(DbHelper(host.activity).queryByWidgetId(5)!!.extra)
            assertEquals(1, extra.getInt("count"))
            assertTrue(extra.getString("lastDate").startsWith(now.format(LocalDateTime.now()).take(10)))
        }
        assertTrue(players.isEmpty()) // sound 0 is silent
    }

    @Test
    fun electronicTapsRunTheFramesAndEndOnFrameZero() {
        for ((id, type) in listOf(5 to "FunnyElectronicCircleView", 6 to "FunnyElectronicHeartView")) {
            place(1, id, type, """{"icon_overlay":1,"icon_animate":"flip"}""")
            tap(id)
            host.wait(1.0)
            assertEquals(165f, frame(id).rotationY) // frame 11 of 24 (one at once, then one each 100 ms), 15 degrees each
            // Three seconds in all is past the 24 frames, so rotation is back to 0 and
            // widget_container holds one child.
            host.wait(2.0)
            assertEquals(0f, frame(id).rotationY)
            assertEquals(1, host.widgetView(id)!!.findViewById<ViewGroup>(R.id.widget_container).childCount)
        }
    }

    @Test
    fun songTapPlaysWithItsNotificationAndASecondTapPauses() {
        // An empty sound with is_open 1 plays funny_song_default and posts a notification titled
        // with sound_title. The second tap pauses that same single player.
        place(1, 5, "FunnySongView", """{"is_open":1,"sound":"","sound_title":"Lullaby","sound_content":"hum","icon_image":""}""")
        tap(5)
        assertEquals("Lullaby", notifications().single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals(R.raw.funny_song_default, players.single().sourceResId)
        assertTrue(players.single().isReallyPlaying)
        tap(5)
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.single().state)
        assertEquals(1, notifications().size) // the new one replaces the old
    }

    @Test
    fun songTapFromAnotherWidgetSwitchesToIt() {
        val song = """{"is_open":1,"sound":"","sound_title":"a","sound_content":"b","icon_image":""}"""
        place(1, 5, "FunnySongView", song)
        place(1, 6, "FunnySongView", song)
        tap(5)
        tap(6)
        // Tapping widget 6 ends the player widget 5 started, and a second player plays for 6.
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        assertTrue(players[1].isReallyPlaying)
    }

    @Test
    fun songWidgetWithSoundOffStartsNothing() {
        // With is_open 0, a tap creates no player and posts no notification.
        place(1, 5, "FunnySongView", """{"is_open":0,"sound":"","sound_title":"a","sound_content":"b","icon_image":""}""")
        tap(5)
        assertTrue(notifications().isEmpty() && players.isEmpty())
    }
}
