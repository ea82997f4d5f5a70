package com.drarario.apu.mobile

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drarario.apu.mobile.component.provider.BigAppWidgetProvider
import com.drarario.apu.mobile.component.provider.LittleAppWidgetProvider
import com.drarario.apu.mobile.component.provider.MiddleAppWidgetProvider
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The hosts' part, shared by the start driver and the tests: Android builds MainActivity through
 * its lifecycle, the Dart side calls through the Flutter stand-in, the launcher places widgets.
 */
class Host(intent: Intent? = null) {
    val controller: ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity = controller.get()
    val dart: DartExecutor = activity.flutterEngine.dartExecutor
    private var nextViewId = 0

    init {
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The Dart side calls a method; waits (running the main looper) until the reply comes. */
    fun call(channel: String, method: String, args: Any? = null, timeoutMs: Long = 5000): DartExecutor.Reply {
        val reply = dart.callFromDart(channel, method, args)
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (reply.isDone || System.currentTimeMillis() > end) return reply
            Thread.sleep(5)
        }
    }

    fun view(viewType: String, params: Any?): View =
        dart.createViewFromDart(viewType, nextViewId++, params, activity).also { idle() }

    /** The Dart side writes the app's SQLite file. */
    fun sql(statement: String) {
        SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("drarario_db.db"), null).use {
            it.execSQL(statement)
        }
    }

    /** The launcher binds a widget of that size to its provider and asks it to draw. */
    fun widget(mode: Int, widgetId: Int, compId: Int? = null): View? {
        val manager = AppWidgetManager.getInstance(activity)
        val provider = listOf(LittleAppWidgetProvider::class.java, MiddleAppWidgetProvider::class.java,
            BigAppWidgetProvider::class.java)[mode - 1]
        if (widgetId !in manager.getAppWidgetIds(ComponentName(activity, provider))) {
            shadowOf(manager).bindAppWidgetId(widgetId, ComponentName(activity, provider))
        }
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(activity, provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        if (compId != null) intent.putExtra("compId", compId)
        deliver(intent)
        return widgetView(widgetId)
    }

    /**
     * The system sends a widget's broadcasts to the one provider it is bound to. (Robolectric's
     * sendBroadcast also hands an explicit intent to every receiver whose filter has its action.)
     */
    private fun deliver(intent: Intent) {
        val receiver = Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance()
        (receiver as BroadcastReceiver).onReceive(activity, intent)
        idle()
    }

    /** The user taps a widget: its PendingIntent starts MainActivity, which is on top (singleTop) and gets it. */
    fun tap(widgetId: Int): Intent? {
        widgetView(widgetId)?.findViewById<View>(R.id.widget_container)?.performClick()
        val started = shadowOf(activity.application).nextStartedActivity ?: return null
        controller.newIntent(started)
        idle()
        return started
    }

    fun widgetView(widgetId: Int): View? = shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(widgetId)

    fun broadcast(action: String, extras: JSONObject? = null) {
        val intent = Intent(action).setPackage(activity.packageName)
        extras?.keys()?.forEach { key ->
            when (val v = extras.get(key)) {
                is Int -> intent.putExtra(key, v)
                is Boolean -> intent.putExtra(key, v)
                is JSONArray -> intent.putExtra(key, IntArray(v.length()) { v.getInt(it) })
                is JSONObject -> intent.putExtra(key, Bundle().apply { v.keys().forEach { k -> putInt(k, v.getInt(k)) } })
                else -> intent.putExtra(key, v.toString())
            }
        }
        val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            ?: intArrayOf(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val manager = AppWidgetManager.getInstance(activity)
        val owner = listOf(LittleAppWidgetProvider::class.java, MiddleAppWidgetProvider::class.java,
            BigAppWidgetProvider::class.java).firstOrNull { manager.getAppWidgetIds(ComponentName(activity, it)).contains(ids[0]) }
        if (action.startsWith("android.appwidget.action.") && owner != null) {
            deliver(intent.setClass(activity, owner))
            return
        }
        activity.sendBroadcast(intent)
        idle()
    }

    /** The system's permission screen answers the activity's oldest pending request, as Android returns it. */
    fun answerPermissions(grant: Boolean): List<String> {
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadow.grantPermissions(*names) else shadow.denyPermissions(*names)
        shadow.receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { if (grant) 0 else -1 }))
        idle()
        return names.toList()
    }

    companion object {
        /** JSON text into the plain maps, lists and numbers that Dart's codec gives. */
        fun json(text: String): Any? = plain(JSONObject("{\"v\":$text}").get("v"))

        private fun plain(v: Any?): Any? = when (v) {
            is JSONObject -> v.keys().asSequence().associateWith { plain(v.get(it)) }
            is JSONArray -> (0 until v.length()).map { plain(v.get(it)) }
            JSONObject.NULL -> null
            else -> v
        }

        /** The view tree: class, id name, text and visibility, one view a line. */
        fun tree(view: View?, indent: String = "", out: StringBuilder = StringBuilder()): String {
            view ?: return out.append(indent).append("(none)\n").toString()
            out.append(indent).append(view.javaClass.simpleName)
            if (view.id != View.NO_ID) {
                out.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
            }
            if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
            if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " gone" else " invisible")
            out.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), "$indent  ", out)
            return out.toString()
        }

        /** All texts shown in a view tree, in order. */
        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
