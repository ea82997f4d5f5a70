/*
 * Creates countdown, labels and shortcut platform views through Host.view as the Dart side does,
 * then reads back the texts, visibilities and text colours they render. Params carry type, size
 * and an extra that is itself a JSON string. Tests address a view's channel as its type plus the
 * count of views created before it, so every view must be made through create for update, del_comp
 * and tap checks to reach the right one. Day counts depend on LocalDate.now(), so expected values
 * are derived in the test the same way rather than fixed.
 */
package com.drarario.apu.mobile

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Countdown, labels and shortcut platform views, as the Dart side creates and updates them. */
@RunWith(RobolectricTestRunner::class)
class ComponentViews2Test {
    /**
     * JUnit builds a new instance for each test, so host and viewId start fresh in every test.
     */
    private val host = Host()
    private var viewId = 0

    private fun create(family: String, type: String, extra: String, more: String = ""): View {
        // extra is quoted into the params as a JSON string; more is spliced in raw and so must
        // begin with a comma, as the comp_ratio strings do.
        val params = """{"type":"$P$type","width":170,"height":170$more,"extra":${JSONObject.quote(extra)}}"""
        // After this, viewId - 1 is the channel index of the view just made; the counter runs
        // across all view families in a test.
        viewId++
        return host.view(P + family, Host.json(params))
    }

    /**
     * Always targets the most recent view with the fixed 170 by 170 size, and fails with the reply
     * text unless the update succeeds.
     */
    private fun update(type: String, extra: String) =
        host.call("$P${type}_${viewId - 1}", "update", Host.json("""{"type":"$P$type","width":170,"height":170,"extra":${JSONObject.quote(extra)}}"""))
            .let { assertEquals(it.toString(), DartExecutor.Reply.Kind.SUCCESS, it.kind) }

    private fun countdown(title: String, date: LocalDate?) =
        """{"icon_image":"","items":[{"title":"$title","target_date":"${date?.let { "$it 00:00:00" } ?: ""}"}]}"""

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun countdownsCountDaysAheadAndPast() {
        val today = LocalDate.now()
        val ahead = create("CountdownView", "CountdownCatLittleView", countdown("Trip", today.plusDays(10)))
        // Ten days ahead: the title takes the ahead suffix, then the count 10, the day unit and
        // the ISO date.
        assertEquals(listOf("Trip还有", "10", "天", today.plusDays(10).toString()), Host.texts(ahead))

        val past = create("CountdownView", "CountdownCatMiddleView", countdown("Met", today.minusDays(20)), ""","comp_ratio":0.8""")
        // Twenty days past takes the past suffix instead, with the count still positive.
        assertEquals(listOf("Met已经", "20", "天", today.minusDays(20).toString()), Host.texts(past))
        // With no date the same view shows 0 days and an empty date line, and the new title
        // replaces the old one.
        update("CountdownCatMiddleView", countdown("Plan", null))
        assertEquals("Plan", text(past, R.id.countdown_title_text))
        assertEquals("0", text(past, R.id.countdown_day_text))
        assertEquals("", text(past, R.id.targetDateText))

        // born 30 years ago, five days after today's date: the next birthday is this year or next
        val born = today.plusDays(5).minusYears(30)
        // The day count is usually 5, but it is recomputed because withYear moves Feb 29 to Feb
        // 28.
        var next = born.withYear(today.year)
        if (next.isBefore(today)) next = next.plusYears(1)
        val little = create("CountdownView", "CountdownBirthdayLittleView", countdown("Me", born))
        // born lies in the past, so the title takes the past suffix while the birthday line counts
        // ahead to the next anniversary.
        assertEquals("Me已经", text(little, R.id.countdown_title_text))
        // The little view's birthday line holds the count between two spaces on each side of the
        // unit.
        assertEquals("生日还有 ${ChronoUnit.DAYS.between(today, next)}  天", text(little, R.id.next_birthday_text))
    }

    @Test
    fun birthdayMiddleShowsTodayOrDaysAhead() {
        val today = LocalDate.now()
        val v = create("CountdownView", "CountdownBirthdayMiddleView", countdown("Me", today.minusYears(20)))
        // Born exactly 20 years ago today: the head shows the birthday-today text and the count
        // view is gone.
        assertEquals("今天生日哦", text(v, R.id.next_birthday_head_text))
        assertEquals(View.GONE, v.findViewById<View>(R.id.next_birthday_text).visibility)

        update("CountdownBirthdayMiddleView", countdown("Exam", today.plusDays(3)))
        assertEquals(listOf("Exam还有", "3"), listOf(text(v, R.id.countdown_title_text), text(v, R.id.countdown_day_text)))
        // Once the date is 3 days ahead, the birthday line is split over head, number and tail
        // views, and the number shows again.
        assertEquals(listOf("生日还有 ", "3", "天"), listOf(R.id.next_birthday_head_text, R.id.next_birthday_text,
            R.id.next_birthday_behind_text).map { text(v, it) })
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.next_birthday_text).visibility)
    }

    @Test
    fun birthdayOnFebruary29CountsToTheNextOne() {
        val today = LocalDate.now()
        val born = LocalDate.of(2000, 2, 29)
        var next = born.withYear(today.year) // Feb 28 in a year without Feb 29
        // If Feb 28 of this year is already past, the expected birthday is the first later year
        // that has Feb 29; eight years always contain one.
        if (next.isBefore(today)) next = (today.year + 1..today.year + 8).map { born.withYear(it) }.first { it.dayOfMonth == 29 }
        val days = ChronoUnit.DAYS.between(today, next).toString()
        val middle = create("CountdownView", "CountdownBirthdayMiddleView", countdown("Me", born))
        // On the birthday itself the middle view puts the today text in its head view; otherwise
        // the number view holds the bare count.
        assertEquals(if (days == "0") "今天生日哦" else days, text(middle, if (days == "0") R.id.next_birthday_head_text else R.id.next_birthday_text))
        val little = create("CountdownView", "CountdownBirthdayLittleView", countdown("Me", born))
        assertEquals(if (days == "0") "今天生日哦" else "生日还有 $days  天", text(little, R.id.next_birthday_text))
    }

    @Test
    fun labelsNumberNonEmptyTitlesAndDimDoneOnes() {
        val labels = """{"repeat":0,"target_date":"","show_logo":true,"labels":[""" +
            """{"title":"Buy milk","state":1,"tag":0},{"title":"","state":0,"tag":1},{"title":"Call mom","state":0,"tag":2}]}"""
        val smile = create("LabelsView", "LabelsSmileLittleView", labels)
        // The empty title gets no row, and numbering counts shown rows only, so Call mom is number
        // 2.
        assertEquals(listOf("1、", "Buy milk", "2、", "Call mom"), Host.texts(smile.findViewById(R.id.labels_list)))
        val lines = rows(smile.findViewById(R.id.labels_list)).map { it.findViewById<View>(R.id.enable_line).visibility }
        // enable_line is visible only on the row whose state is 1.
        assertEquals(listOf(View.VISIBLE, View.GONE), lines)

        // Giving the empty label a title inserts it in its own place and renumbers the rows after
        // it.
        update("LabelsSmileLittleView", labels.replace("\"title\":\"\"", "\"title\":\"Walk\""))
        assertEquals(listOf("1、", "Buy milk", "2、", "Walk", "3、", "Call mom"), Host.texts(smile.findViewById(R.id.labels_list)))

        val cat = create("LabelsView", "LabelsCatMiddleView", labels)
        // The cat view's rows come from a ListView, which makes them only once measured and laid
        // out.
        layOut(cat)
        val titles = rows(cat.findViewById(R.id.labels_list)).map { it.findViewById<TextView>(R.id.label_title) }
        assertEquals(listOf("Buy milk", "Call mom"), titles.map { it.text.toString() })
        // Integer alpha: the done title's alpha is half the open title's, rounded down.
        assertEquals(Color.alpha(titles[1].currentTextColor) / 2, Color.alpha(titles[0].currentTextColor))
        assertEquals(listOf(View.VISIBLE, View.GONE), rows(cat.findViewById(R.id.labels_list)).map {
            it.findViewById<View>(R.id.enable_line).visibility })
    }

    @Test
    fun shortcutsShowTilesAndReportTaps() {
        val apps = """[{"app_id":"com.example.one","app_name":"Ann"},{"app_id":"com.example.two","app_name":"Bob","selected":true},""" +
            """{"app_id":"com.example.three","app_name":"Cy"}]"""
        // These single-purpose shortcut views show a fixed caption whatever the list holds.
        assertEquals(listOf("支付宝付款码"), Host.texts(create("ShortcutView", "AliPayView", apps)))
        assertEquals(listOf("微信扫一扫"), Host.texts(create("ShortcutView", "WechatScanView", apps)))
        // The contacts view shows only the first app's name.
        assertEquals(listOf("Ann"), Host.texts(create("ShortcutView", "ShortcutContactsView", apps)))

        // tile views: a tap on the last tile marks it (border, where the layout has one) and tells Dart
        val tiles = mapOf("ShortcutOneView" to R.id.shortcut_one_border, "ShortcutThreeView" to R.id.shortcut_three_border,
            "ShortcutFourView" to R.id.shortcut_four_border, "ShortcutContactsFourView" to 0, "ShortcutTwoView" to 0)
        for ((type, border) in tiles) {
            val v = create("ShortcutView", type, apps)
            val items = clickable(v)
            // clickable walks the tree depth first, so the index Dart receives must equal the
            // tapped view's position in that walk.
            val tapped = items.size - 1
            items[tapped].performClick()
            host.idle()
            val call = host.dart.dartCalls.last()
            // The channel is the view's type plus its creation index.
            assertEquals(type, "$P${type}_${viewId - 1}", call.channel)
            assertEquals(type, "selectChange" to mapOf("index" to tapped), call.method to call.arguments)
            // After the tap only the tapped tile's border is visible.
            if (border != 0) assertEquals(type, items.indices.map { it == tapped },
                items.map { it.findViewById<View>(border).visibility == View.VISIBLE })
        }

        // scaled (preview) tiles are not selectable
        assertTrue(clickable(create("ShortcutView", "ShortcutFourView", apps, ""","comp_ratio":0.8""")).isEmpty())

        val four = create("ShortcutView", "ShortcutContactsFourView", apps)
        update("ShortcutContactsFourView", apps.replace("Bob", "Rob"))
        // Four slots for three apps leave the last name empty; the update renamed Bob to Rob.
        assertEquals(listOf("Ann", "Rob", "Cy", ""), Host.texts(four))
        // deleting is no update: the view keeps what it shows until Dart drops it
        val del = host.call("${P}ShortcutContactsFourView_${viewId - 1}", "del_comp", Host.json("""{"type":"${P}ShortcutContactsFourView"}"""))
        assertEquals(del.toString(), DartExecutor.Reply.Kind.SUCCESS, del.kind)
        assertEquals(listOf("Ann", "Rob", "Cy", ""), Host.texts(four))
        // The five view ignores the list: even when it is empty it shows its fixed captions.
        assertTrue(Host.texts(create("ShortcutView", "ShortcutFiveView", "[]")).containsAll(listOf("收付款", "出行", "扫一扫", "医疗健康")))
    }

    private fun rows(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Parent first, then its children in order, collecting every view that has a click listener.
     */
    private fun clickable(v: View): List<View> =
        (if (v.hasOnClickListeners()) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { clickable(v.getChildAt(it)) } else emptyList()

    /** The host lays the view out at the size Dart gave it (a ListView makes its rows then). */
    private fun layOut(v: View) {
        // Measures at exactly the layoutParams size, so the created view must carry pixel sizes
        // there.
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        v.measure(spec(v.layoutParams.width), spec(v.layoutParams.height))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    companion object {
        /**
         * Prefix of every view family, view type and view channel in this test.
         */
        const val P = "com.drarario.apu.mobile/"
    }
}
