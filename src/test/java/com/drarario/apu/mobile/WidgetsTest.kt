/*
 * Checks the home-screen widget flow through Host. Tests write component rows as the Dart side
 * would, place widgets or send broadcasts, then read the drawn texts and view trees. They also
 * read the desktop_widget_table row each widget keeps and the calls sent to Dart on the
 * AppWidgetPlugin channel. As these tests use it, widget_action 1 lets a new widget bind the
 * component, 2 refreshes and tells Dart, and 3 redraws quietly. comp rewrites a row by id, so
 * calling it again with the same id changes a placed component.
 */
package com.drarario.apu.mobile

import android.appwidget.AppWidgetManager
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.nlf.calendar.Lunar
import com.drarario.apu.mobile.component.DbHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tech.noxasch.app_widget.AppWidgetPlugin
import java.time.LocalDate
import java.time.LocalTime

/** Home-screen widgets: placed, refreshed, resized, removed, redrawn after a boot, tapped; each family drawn. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val p = "com.drarario.apu.mobile/"
    /**
     * Midnight ten days ahead, so each countdown shows 10 days and this date's first ten
     * characters.
     */
    private val inTenDays = LocalDate.now().plusDays(10).toString() + " 00:00:00"

    private fun countdown(title: String) =
        """{"repeat":0,"icon_image":"","items":[{"title":"$title","count":0,"target_date":"$inTenDays"}]}"""

    /**
     * Each label gets its index as tag and state 0; for "Milk", "Eggs" the tags are 0 and 1.
     */
    private fun labels(vararg titles: String) = """{"repeat":0,"target_date":"$inTenDays","labels":[""" +
        titles.mapIndexed { i, t -> """{"title":"$t","state":0,"tag":$i}""" }.joinToString(",") + """],"show_logo":true}"""

    /** The app has made its tables (DbHelper); the Dart side writes a component. */
    private fun Host.comp(id: Int, name: String, type: String, mode: Int, action: Int, extra: String = "{}") {
        DbHelper(activity).writableDatabase.close()
        // INSERT OR REPLACE on id lets a repeat call change a placed component's action and extra;
        // theme and time format stay fixed.
        sql("INSERT OR REPLACE INTO component_table(id,name,type,mode,widget_action,extra,comp_theme,time_format) " +
            "VALUES($id,'$name','$type',$mode,$action,'$extra','plate_black',0)")
    }

    /**
     * Only calls on AppWidgetPlugin.CHANNEL count, as method and argument pairs in the order sent.
     */
    private fun Host.notices() = dart.dartCalls.filter { it.channel == AppWidgetPlugin.CHANNEL }.map { it.method to it.arguments }

    /**
     * The expected onConfigureWidget notice for these widgets, widget_action and component id,
     * with appWidgetId fixed at 0.
     */
    private fun configure(ids: List<Int>, action: Int, dataId: Int) = "onConfigureWidget" to
        mapOf("appWidgetIds" to ids, "widgetAction" to action, "dataId" to dataId, "appWidgetId" to 0)

    /**
     * Reads the widget's row straight from drarario_db.db as "component_id extra", or "none" when
     * it has no row.
     */
    private fun Host.row(widgetId: Int): String =
        SQLiteDatabase.openDatabase(activity.getDatabasePath("drarario_db.db").path, null, 0).use { db ->
            db.rawQuery("SELECT component_id, extra FROM desktop_widget_table WHERE widget_id = ?", arrayOf("$widgetId")).use {
                if (it.moveToFirst()) "${it.getInt(0)} ${it.getString(1)}" else "none"
            }
        }

    @Test
    fun placeBindsTheFirstCreateComponentOrBlankAndTellsDart() {
        val host = Host()
        // With no component to bind, widget 101 shows only Preview, its row has component_id 0 and
        // an empty extra, and Dart hears nothing.
        assertEquals(listOf("Preview"), Host.texts(host.widget(1, 101)))
        assertEquals("0 ", host.row(101))
        assertEquals(listOf<Any>(), host.notices())

        // Component 4 has widget_action 3 and component 5 has 1, so widget 201 binds 5. Its row
        // records 5 with that extra, and Dart gets onConfigureWidget for [201], action 1, dataId
        // 5.
        host.comp(4, "${p}CountdownView", "${p}CountdownCatMiddleView", 2, 3, countdown("Later"))
        host.comp(5, "${p}CountdownView", "${p}CountdownCatMiddleView", 2, 1, countdown("Trip"))
        assertEquals(listOf("Trip还有", "10", "天", inTenDays.take(10)), Host.texts(host.widget(2, 201)))
        assertEquals("5 ${countdown("Trip")}", host.row(201))
        assertEquals(listOf(configure(listOf(201), 1, 5)), host.notices())
    }

    @Test
    fun refreshRedrawsEveryWidgetOfTheComponentAndSavesItsExtra() {
        val host = Host()
        host.comp(5, "${p}CountdownView", "${p}CountdownCatLittleView", 1, 1, countdown("Trip"))
        host.widget(1, 101)
        host.widget(1, 102)
        host.dart.clearDartCalls()
        // Rewriting component 5 with action 2 and passing its id redraws widgets 101 and 102,
        // saves the new extra into 102's row and sends one notice naming both.
        host.comp(5, "${p}CountdownView", "${p}CountdownCatLittleView", 1, 2, countdown("Exam"))
        assertEquals("Exam还有", Host.texts(host.widget(1, 101, 5))[0])
        assertEquals("Exam还有", Host.texts(host.widgetView(102))[0])
        assertEquals("5 ${countdown("Exam")}", host.row(102))
        assertEquals(listOf(configure(listOf(101, 102), 2, 5)), host.notices())

        // widget_action 3 (no action): redrawn, nothing told; an unknown component: nothing happens
        host.dart.clearDartCalls()
        host.comp(5, "${p}CountdownView", "${p}CountdownCatLittleView", 1, 3, countdown("Rest"))
        assertEquals("Rest还有", Host.texts(host.widget(1, 101, 5))[0])
        host.widget(1, 101, 99)
        assertEquals("Rest还有", Host.texts(host.widgetView(101))[0])
        assertEquals(listOf<Any>(), host.notices())
    }

    @Test
    fun resizeRedrawsTheWidgetWithItsOwnExtra() {
        val host = Host()
        host.comp(7, "${p}LabelsView", "${p}LabelsSmileLittleView", 1, 1, labels("Milk"))
        host.widget(1, 101)
        host.comp(7, "${p}LabelsView", "${p}LabelsSmileLittleView", 1, 3, labels("Tea"))
        host.comp(8, "${p}LabelsView", "${p}LabelsSmileLittleView", 1, 1, labels("Eggs"))
        host.widget(1, 102)
        ShadowLog.clear()
        // Widget 101's row still holds the Milk extra, while component 7 now holds Tea. The
        // asserts expect Tea on screen and every LabelsComponent log line after the clear to end
        // with the Milk extra. Widget 102, holding Eggs, would fail that check if it were drawn
        // too.
        host.broadcast(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED, JSONObject("""{"appWidgetId":101,"appWidgetOptions":{}}"""))
        assertEquals(listOf("1、", "Tea"), Host.texts(host.widgetView(101)))
        val drawn = ShadowLog.getLogsForTag("LabelsComponent").map { it.msg }
        assertTrue(drawn.toString(), drawn.isNotEmpty() && drawn.all { it.endsWith("extra=${labels("Milk")}") })
    }

    @Test
    fun removeTellsDart() {
        val host = Host()
        host.comp(5, "clock", "black", 3, 1)
        host.widget(3, 301)
        host.dart.clearDartCalls()
        // Deleting widget 301 sends onConfigureWidget with [301], action 0 and dataId -1.
        host.broadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, JSONObject("""{"appWidgetId":301}"""))
        assertEquals(listOf(configure(listOf(301), 0, -1)), host.notices())
    }

    @Test
    fun rebootRedrawsEachWidgetOfEachProvider() {
        val host = Host()
        host.widget(1, 101) // blank: bound to no component
        host.comp(5, "${p}CountdownView", "${p}CountdownCatLittleView", 1, 1, countdown("Trip"))
        host.comp(6, "${p}CountdownView", "${p}CountdownCatMiddleView", 2, 1, countdown("Trip"))
        host.widget(1, 102)
        host.widget(2, 201)
        // The rows change to Exam with action 3 and no widget call; the Exam texts are checked
        // only after BOOT_COMPLETED, with blank widget 101 placed beside them.
        host.comp(5, "${p}CountdownView", "${p}CountdownCatLittleView", 1, 3, countdown("Exam"))
        host.comp(6, "${p}CountdownView", "${p}CountdownCatMiddleView", 2, 3, countdown("Exam"))
        host.broadcast("android.intent.action.BOOT_COMPLETED")
        assertEquals("Exam还有", Host.texts(host.widgetView(102))[0])
        assertEquals("Exam还有", Host.texts(host.widgetView(201))[0])
    }

    @Test
    fun tapOpensTheAppWhichAnswersTheWidgetAction() {
        val launcher = Host()
        launcher.comp(5, "${p}ClockView", "${p}ClockAirMiddleView", 2, 1)
        // A click on widget_container starts an activity from the application with
        // CLICK_WIDGET_ACTION.
        launcher.widget(2, 201)!!.findViewById<View>(R.id.widget_container).performClick()
        val open = shadowOf(launcher.activity.application).nextStartedActivity
        assertEquals(AppWidgetPlugin.CLICK_WIDGET_ACTION, open.action)

        // A second Host launched with that intent answers getOpenAction on getOpenUrl with
        // "component_201_click" and sends Dart onClick with the widget's id, mode and type.
        val app = Host(open)
        assertEquals("component_201_click", app.call("getOpenUrl", "getOpenAction").value)
        assertEquals(listOf("onClick" to mapOf("appWidgetId" to 201, "mode" to 2, "type" to "${p}ClockAirMiddleView")),
            app.notices())
    }

    @Test
    fun eachFamilyDrawsFromItsComponent() {
        val host = Host()
        val am = if (LocalTime.now().hour < 12) "AM" else "PM"
        val lunar = Lunar().let { "${it.monthInChinese}月${it.dayInChinese}日" }
        val shortcuts = """[{"app_id":"com.a","app_name":"Mail"},{"app_id":"com.b","app_name":"Maps"}]"""
        // name, type, mode, extra; then what the applied RemoteViews must show
        val families = listOf(
            listOf("${p}ClockView", "${p}ClockAirBigView", 3, "{}") to listOf("#big_container", "am_text \"$am\""),
            listOf("clock", "black", 1, "{}") to listOf("#hourText2", "am_text \"$am\""),
            listOf("clock", "ink_wash", 2, "{}") to listOf("#timeText2", "am_text \"$am\""),
            listOf("plate_clock", "plate_simple2", 1, "{}") to listOf("#analogClock"),
            listOf("${p}CalendarView", "${p}CalendarZhStyleLittleView", 1, "{}") to listOf("lunar_text \"$lunar\""),
            listOf("${p}FunnyView", "${p}FunnySongView", 1, "{}") to listOf("#iconRel", "#icon_image"),
            listOf("${p}CountdownView", "${p}CountdownBirthdayLittleView", 1, countdown("Mum")) to
                listOf("\"Mum还有\"", "countdown_day_text \"10\"", "\"生日还有 10 天\""),
            listOf("${p}LabelsView", "${p}LabelsSmileMiddleView", 2, labels("Milk", "Eggs")) to
                listOf("label_title \"Milk\"", "label_title \"Eggs\""),
            listOf("${p}ShortcutView", "${p}ShortcutContactsView", 1, shortcuts) to listOf("\"Mail\"", "\"Maps\""),
        )
        // Family i gets component 10 + i and widget 100 × mode + i, so plate_clock at index 3 with
        // mode 1 is component 13 on widget 103. Every row is then set to action 3, so the next
        // family binds only its own row.
        families.forEachIndexed { i, (comp, shown) ->
            val mode = comp[2] as Int
            host.comp(10 + i, comp[0] as String, comp[1] as String, mode, 1, comp[3] as String)
            val tree = Host.tree(host.widget(mode, 100 * mode + i))
            host.sql("UPDATE component_table SET widget_action = 3")
            // Each expected string must occur in the tree dump, and a failure prints the whole
            // dump.
            shown.forEach { assertTrue("${comp[1]} lacks $it:\n$tree", it in tree) }
        }
    }
}
