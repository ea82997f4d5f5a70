/*
 * Robolectric tests that drive the xm_app_widget plugin through a Host helper. The first test
 * checks the answer to a method-channel call and the not-implemented reply for a method the plugin
 * does not handle. The second test builds the home_view platform view and attaches it to the
 * activity's content view. It then checks that tapping a tab scrolls the list and moves the tab
 * marker.
 */
package com.drarario.apu.mobile

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarario.apu.mobile.app_widget.xm_app_widget.R
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmAppWidgetTest {
    @Test
    fun versionAndUnknownMethod() {
        val host = Host()
        assertEquals("Android ${Build.VERSION.RELEASE}", host.call("xm_app_widget", "getPlatformVersion").value)
        // getWidgets must come back with the NOT_IMPLEMENTED kind, not as a value or an error.
        assertEquals(DartExecutor.Reply.Kind.NOT_IMPLEMENTED, host.call("xm_app_widget", "getWidgets").kind)
    }

    @Test
    fun homeViewTabTapMovesTheListAndMarksTheTab() {
        val host = Host()
        val view = host.view("home_view", null)
        // Flutter puts the platform view in the activity's window.
        host.activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        host.idle()
        val tabBar = view.findViewById<LinearLayout>(R.id.tabBar)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
        // Gives the indexes of the tabs whose tab_line child is visible. Each check below expects
        // exactly one such tab.
        fun marked() = (0 until tabBar.childCount).filter { tabBar.getChildAt(it).findViewById<View>(R.id.tab_line).visibility == View.VISIBLE }
        assertEquals(listOf("趣味组件", "日历", "倒计时", "清单", "快捷启动", "时钟"), Host.texts(tabBar))
        assertEquals(listOf(0), marked())
        // Index 3 is the fourth tab, 清单. After the tap, the list's first visible item should be 75
        // and only that tab should be marked.
        tabBar.getChildAt(3).performClick()
        host.wait(5.0)
        assertEquals(75, list.findFirstVisibleItemPosition())
        assertEquals(listOf(3), marked())
    }
}
