package com.drarario.apu.mobile

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ConfigurationInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.service.wallpaper.IWallpaperConnection
import android.service.wallpaper.IWallpaperEngine
import android.service.wallpaper.IWallpaperService
import android.service.wallpaper.WallpaperService
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.drarario.apu.mobile.component.provider.BigAppWidgetProvider
import com.drarario.apu.mobile.component.provider.LittleAppWidgetProvider
import com.drarario.apu.mobile.component.provider.MiddleAppWidgetProvider
import com.drarario.apu.mobile.utils.SpHelper
import com.drarario.apu.mobile.wallpaper.WallpaperSettingBean
import com.drarario.apu.mobile.wallpaper.opengl.GLWallpaperService
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.Gson
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration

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
    private val permissionRequests = ArrayDeque<Intent>()
    private val services = mutableMapOf<String, Service>()
    private var startId = 0
    private val notified = mutableSetOf<Notification>()
    private val widgetTrees = mutableMapOf<Int, String>()
    private var wallpaper: WallpaperService.Engine? = null
    private val players = mutableMapOf<ShadowMediaPlayer, ShadowMediaPlayer.State>()

    init {
        idle()
        // the device plays every sound it is given, a minute long unless a test says otherwise
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players[player] = player.state }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** That much time passes; what falls due on the main looper runs. */
    fun wait(seconds: Double) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))

    /**
     * Android handles what the app started since the last look, one line each: this app's MainActivity (on top,
     * singleTop) gets the intent, its other activities are built through their lifecycle (their view tree follows),
     * another app's activity is only opened; this app's services are made once and given each start command; each
     * notification posted, each sound that starts, pauses or stops, and each placed widget whose views changed, is shown.
     */
    fun settle(): List<String> {
        idle()
        val out = mutableListOf<String>()
        val app = activity.application
        for (intent in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) {
            val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
            when (name) {
                null -> {
                    if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) permissionRequests += intent
                    out += "opened $intent ${intent.dataString ?: ""}".trimEnd()
                }
                MainActivity::class.java.name -> {
                    controller.newIntent(intent)
                    idle()
                    out += "opened $intent ${intent.extras}"
                }
                else -> out += "opened ${intent.component!!.shortClassName}\n" +
                    tree(launch(intent).findViewById<View>(android.R.id.content)).trimEnd()
            }
        }
        for (intent in generateSequence { shadowOf(app).nextStartedService }) {
            val name = intent.component!!.className
            val service = services.getOrPut(name) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
            }
            service.onStartCommand(intent, 0, ++startId)
            idle()
            out += "service ${intent.component!!.shortClassName} ${intent.action}"
        }
        for (n in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications) {
            if (notified.add(n)) out += "notification ${n.extras.getCharSequence(Notification.EXTRA_TITLE)}: " +
                "${n.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }
        for (p in players.entries) if (p.key.state != p.value) {
            p.setValue(p.key.state)
            val source = p.key.sourceResId.takeIf { it != 0 }?.let { activity.resources.getResourceEntryName(it) }
                ?: ReflectionHelpers.getField<String>(p.key.dataSource, "dataSource")
            out += "sound $source ${p.value.name.lowercase()}"
        }
        val manager = AppWidgetManager.getInstance(activity)
        for (id in PROVIDERS.flatMap { manager.getAppWidgetIds(ComponentName(activity, it)).toList() }) {
            val now = tree(widgetView(id))
            if (widgetTrees.put(id, now).let { it != null && it != now }) out += "widget $id changed\n" + now.trimEnd()
        }
        return out
    }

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

    /** A tapped link: Android hands MainActivity, on top and singleTop, a VIEW intent with that uri. */
    fun open(uri: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE))
        idle()
    }

    /** The activity started for that request code returns its result to MainActivity. */
    fun result(requestCode: Int, resultCode: Int, data: Intent?) {
        shadowOf(activity).callOnActivityResult(requestCode, resultCode, data)
        idle()
    }

    /**
     * The user picked this app's live wallpaper: the first time, the system binds GLWallpaperService and attaches an
     * engine; then it shows or hides it. The device holds the videos that the app stored. Returns what the engine plays.
     */
    fun wallpaper(visible: Boolean): String {
        val setting = Gson().fromJson(SpHelper.getString("wallpaper_setting").ifEmpty { "{}" }, WallpaperSettingBean::class.java)
        listOf(setting.desktopWallpaperLocalPath, setting.lockScreenWallpaperLocalPath).filter { it.isNotEmpty() }.forEach(::video)
        val engine = wallpaper ?: attachWallpaper().also { wallpaper = it }
        showWallpaper(engine, visible)
        idle()
        val player = ReflectionHelpers.getField<ExoPlayer?>(engine, "exoPlayer") ?: return "no video"
        return "video ${player.currentMediaItem?.localConfiguration?.uri} volume ${player.volume} playing ${player.playWhenReady}"
    }

    /** The Dart side writes the app's SQLite file. */
    fun sql(statement: String) {
        SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("drarario_db.db"), null).use {
            it.execSQL(statement)
        }
    }

    /** The launcher binds a widget of that size to its provider and asks it to draw. */
    fun widget(mode: Int, widgetId: Int, compId: Int? = null): View? {
        val manager = AppWidgetManager.getInstance(activity)
        val provider = PROVIDERS[mode - 1]
        if (widgetId !in manager.getAppWidgetIds(ComponentName(activity, provider))) {
            shadowOf(manager).bindAppWidgetId(widgetId, ComponentName(activity, provider))
        }
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(activity, provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        if (compId != null) intent.putExtra("compId", compId)
        deliver(intent)
        return widgetView(widgetId).also { widgetTrees[widgetId] = tree(it) }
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

    /** The user taps a widget where it answers taps (its innermost clickable view); returns what Android did then. */
    fun tap(widgetId: Int): List<String> {
        settle()
        fun target(v: View?): View? = when {
            v == null || v.visibility != View.VISIBLE -> null
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { target(v.getChildAt(it)) } ?: v.takeIf { it.hasOnClickListeners() }
            else -> v.takeIf { it.hasOnClickListeners() }
        }
        target(widgetView(widgetId))?.performClick()
        return settle()
    }

    fun widgetView(widgetId: Int): View? = shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(widgetId)

    fun broadcast(action: String, extras: JSONObject? = null) {
        val intent = extras(Intent(action).setPackage(activity.packageName), extras)
        val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            ?: intArrayOf(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val manager = AppWidgetManager.getInstance(activity)
        val owner = PROVIDERS.firstOrNull { manager.getAppWidgetIds(ComponentName(activity, it)).contains(ids[0]) }
        if (action.startsWith("android.appwidget.action.") && owner != null) {
            deliver(intent.setClass(activity, owner))
            return
        }
        activity.sendBroadcast(intent)
        idle()
    }

    /** The system's permission screen answers the activity's oldest pending request, as Android returns it. */
    fun answerPermissions(grant: Boolean): List<String> {
        settle()
        val shadow = shadowOf(activity)
        val request = permissionRequests.removeFirst()
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadow.grantPermissions(*names) else shadow.denyPermissions(*names)
        shadow.receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { if (grant) 0 else -1 }))
        idle()
        return names.toList()
    }

    companion object {
        private val PROVIDERS = listOf(LittleAppWidgetProvider::class.java, MiddleAppWidgetProvider::class.java,
            BigAppWidgetProvider::class.java)

        /** JSON extras put on an intent: numbers, booleans, id arrays, bundles of ints, texts. */
        fun extras(intent: Intent, extras: JSONObject?): Intent = intent.also {
            extras?.keys()?.forEach { key ->
                when (val v = extras.get(key)) {
                    is Int -> intent.putExtra(key, v)
                    is Boolean -> intent.putExtra(key, v)
                    is JSONArray -> intent.putExtra(key, IntArray(v.length()) { v.getInt(it) })
                    is JSONObject -> intent.putExtra(key, Bundle().apply { v.keys().forEach { k -> putInt(k, v.getInt(k)) } })
                    else -> intent.putExtra(key, v.toString())
                }
            }
        }

        /** Android builds an activity of this app through its lifecycle. */
        fun launch(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** The device holds a 720x1280 video of a minute at path: its media retriever and player know it. */
        fun video(path: String) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }

        /**
         * The system binds GLWallpaperService and attaches an engine (which makes its surface; the engine's GL thread
         * then dies, GL does not run here); returns the engine.
         */
        fun attachWallpaper(preview: Boolean = false, glEs: Int = 0x30000): WallpaperService.Engine {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(ActivityManager::class.java))
                .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = glEs })
            val service = Robolectric.buildService(GLWallpaperService::class.java).create().get()
            var engine: IWallpaperEngine? = null
            val connection = Proxy.newProxyInstance(Host::class.java.classLoader, arrayOf(IWallpaperConnection::class.java)) { _, m, args ->
                if (m.name == "attachEngine") engine = args[0] as IWallpaperEngine
                if (m.name == "asBinder") Binder() else null
            } as IWallpaperConnection
            IWallpaperService.Stub.asInterface(service.onBind(Intent(WallpaperService.SERVICE_INTERFACE)))
                .attach(connection, Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 1080, 1920, Rect(), 0, 1, null)
            shadowOf(Looper.getMainLooper()).idle()
            return ReflectionHelpers.getField(engine!!, "mEngine")
        }

        /**
         * The system shows or hides the wallpaper. (Robolectric's display is never in an "on" state, so the engine's
         * own reportVisibility would keep it hidden: this is what it does on a lit screen.)
         */
        fun showWallpaper(engine: WallpaperService.Engine, visible: Boolean) {
            ReflectionHelpers.setField(engine, "mReportedVisible", visible)
            engine.onVisibilityChanged(visible)
        }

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
            if (view.rotationY != 0f) out.append(" rotationY ").append(view.rotationY)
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
