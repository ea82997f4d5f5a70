/*
 * Hosts the Flutter UI and answers Dart calls on several method channels by handing them to native
 * helpers. Those helpers cover wallpaper apply and settings (stored as JSON through SpHelper),
 * pinned-shortcut lookups, ad and analytics reporting, device identifiers, video frame extraction,
 * and deep-link and widget-launch data. configureFlutterEngine registers every handler, so no Dart
 * call is answered before it runs. Each handler replies once through its result, either inline or
 * from a coroutine that posts back to the UI thread. The activity's current intent is shared
 * state: onNewIntent replaces it, and getOpenData and getOpenAction read it and then reset parts
 * of it. The OAID arrives through the DeviceHelper callbacks, is cached in private preferences and
 * is pushed to Dart on nativeChannel.
 */
package com.drarario.apu.mobile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.baidu.mobads.action.BaiduAction
import com.google.gson.Gson
import com.drarario.apu.mobile.component.CompPlugin
import com.drarario.apu.mobile.logo.LogoPlugin
import com.drarario.apu.mobile.utils.AdSparkManager
import com.drarario.apu.mobile.utils.DeviceHelper
import com.drarario.apu.mobile.utils.MarketScore
import com.drarario.apu.mobile.utils.MiuiPermissionNavigation
import com.drarario.apu.mobile.utils.SpHelper
import com.drarario.apu.mobile.wallpaper.SetWallpaperManager
import com.drarario.apu.mobile.wallpaper.WallpaperSettingBean
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.FileOutputStream
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import org.json.JSONObject
import tech.noxasch.app_widget.AppWidgetPlugin

/**
 * Receives device ids as a DeviceHelper.AppIdsUpdater through onIdsValid and onOaidValid, which
 * DeviceHelper gets when the getOaid call passes this activity to it.
 */
class MainActivity : FlutterActivity(), CancelAdapt, DeviceHelper.AppIdsUpdater {

    companion object {
        private const val TAG = "drarario MainActivity"
        /**
         * The Dart side must open its channel under this exact name, or none of the nativeChannel
         * handlers receive calls.
         */
        private const val CHANNEL_NAME = "com.drarario.mobile"
        /**
         * The preferences file and key hold the cached OAID; renaming either makes getCachedOaid
         * return "" for values written before the change.
         */
        private const val PREFS_PRIVACY = "drarario_privacy"
        private const val KEY_OAID = "oaid_cache_v1"
    }

    /**
     * Assigned in configureFlutterEngine; onOaidValid calls invokeMethod on it, so that callback
     * must not arrive before the engine is configured.
     */
    private lateinit var nativeChannel: MethodChannel

    /**
     * Kept so onActivityResult can open the RewardAds channel on the same Dart executor.
     */
    lateinit var engine: FlutterEngine
    /**
     * Filled by getOpenData with a matching deep link and reset to "" by the getOpenUrl handler
     * right after it is sent to Dart.
     */
    private var openUrl = ""
    /**
     * Last value delivered to onOaidValid; onIdsValid only logs it.
     */
    private var oaid = ""
    /**
     * Memo for the getAndroidId handler; while it is empty, every call runs getAndroidId again.
     */
    private var androidId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made only on API 33 or later and only when the permission is not yet
        // granted. onRequestPermissionsResult reacts to code 11 alone, so the answer to this code
        // 102 request is not forwarded anywhere.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                102
            )
        }
    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        // Waits until the first Flutter frame is shown before passing the launch intent to
        // AppWidgetPlugin.
        AppWidgetPlugin.handleWidgetAction(context, intent)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Stored for onActivityResult, which needs the executor after configuration.
        engine = flutterEngine
        flutterEngine.plugins.add(CompPlugin())
        flutterEngine.plugins.add(LogoPlugin())

        val activity = this

        nativeChannel = MethodChannel(flutterEngine.dartExecutor, CHANNEL_NAME)
        // Dispatches on the method name; any name without a branch gets notImplemented.
        nativeChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                /**
                 * Open the market rating page
                 */
                "startScore" -> {
                    // Replies true as soon as the jump is started, whatever the store page does.
                    MarketScore.jumpToComment(activity);
                    result.success(true)
                }
                /**
                 * Baidu action report
                 */
                "bd_action" -> {
                    // The arguments must be a map; anything else throws a ClassCastException at
                    // this cast before any reply is sent.
                    bdAction(call.arguments as Map<String, Any>)
                    result.success(true)
                }
                /**
                 * Apply a wallpaper (image or video)
                 */
                "setWallpaper" -> {
                    log("setWallpaper args=${call.arguments}")
                    // setWallpaper sends its own success or error, so this branch does not reply.
                    activity.setWallpaper(call, result)
                }
                "getWallpaperSetting" -> {
                    activity.getWallpaperSetting(call, result)
                }
                /**
                 * Change the wallpaper settings
                 */
                "changeWallpaperSetting" -> {
                    activity.changeWallpaperSetting(call, result)
                }

                "getAllLogoInstalled" -> {

                    // Returns the ids of all pinned shortcuts and logs each one's icon_id extra.
                    // Reading the shortcuts runs on an IO coroutine.
                    val shortcutManager: ShortcutManager = applicationContext
                        .getSystemService(ShortcutManager::class.java)

                    // Pinned shortcuts are the ones added to the home screen
                    CoroutineScope(Dispatchers.IO).launch {
                            val pinnedShortcuts = shortcutManager.pinnedShortcuts
                            val ids: MutableList<String> = ArrayList()
                            for (pinnedShortcut in pinnedShortcuts) {
                                log("getAllLogoInstalled icon_id=${pinnedShortcut.extras?.getString("icon_id")}")
                                ids.add(pinnedShortcut.getId())
                            }
                            // Flutter results must be delivered on the main thread, so the reply
                            // from the IO coroutine is posted back with runOnUiThread.
                            runOnUiThread { result.success(ids) }

                    }

                }


                "getAndroidReleaseVersion" -> {
                    // Replies with the OS version string as the system reports it, for example
                    // "13".
                    result.success(Build.VERSION.RELEASE)
                }

                "screenSize" -> {
                    // Replies 1, 2 or 3 from screenSize.
                    result.success(activity.screenSize())
                }

                "getCachedOaid" -> {
                    // Gives "" until onOaidValid has cached a value, or when reading the
                    // preferences fails.
                    result.success(activity.getCachedOaid())
                }

                "spark_add_event" -> {
                    AdSparkManager.addEvent(call.arguments as Map<String, Any>)
                    result.success(true)
                }
                "getOaid" -> {
                    // Only starts the lookup and replies true at once. The ids come back later
                    // through onIdsValid and onOaidValid, and the latter calls "onOaidValid" on
                    // nativeChannel.
                    DeviceHelper(activity).getDeviceIds(activity)
                    result.success(true)
                }

                "initAdSpark" -> {
                    val params = call.arguments as Map<String, Any>
                    val androidAppId: String? = params["androidAppId"] as String?
                    if (androidAppId == null || androidAppId.trim { it <= ' ' }.isEmpty()) {
                        Log.e("\u521d\u59cb\u5316", "appId can't be null")
                        result.success(false)
                    } else {
                        val appContext: Context? = applicationContext
                        if (appContext != null) {
                            // The whole argument map is passed on, not only androidAppId.
                            AdSparkManager.init(appContext, activity, params)
                            result.success(true)
                        }
                    }
                }

                "getLogoInstall" -> {
                    // The argument is compared as a string, so 5 matches an icon_id extra of "5"
                    // and a null argument becomes "null". The reply lists the ids of the matching
                    // pinned shortcuts and may be empty.
                    val logoId = call.arguments
                    val shortcutManager: ShortcutManager = applicationContext
                        .getSystemService(ShortcutManager::class.java)
                    CoroutineScope(Dispatchers.IO).launch {

                        val pinnedShortcuts = shortcutManager.pinnedShortcuts
                        val ids: MutableList<String> = ArrayList()
                        for (pinnedShortcut in pinnedShortcuts) {
                            if (pinnedShortcut.extras?.getString("icon_id") == logoId.toString()) {
                                ids.add(pinnedShortcut.getId())
                            }
                        }
                        runOnUiThread { result.success(ids) }

                    }
                }
                "formWebView" -> {
                    // The Dart method name stands as written; it routes to fromWebView.
                    activity.fromWebView(call.arguments as Map<String, Any>)
                    result.success(true)
                }
                /**
                 * Initialize third-party SDKs after the user accepted the privacy policy
                 */
                "postPrivacyConsentInit" -> {
                    // Uses the Application rather than the activity for the consent-time setup.
                    PrivacyConsentNativeBootstrap.runAfterUserConsent(activity.application)
                    result.success(true)
                }

                "getAndroidId" -> {
                    // Memoizes the id so the settings lookup runs at most once while a non-empty
                    // value is held.
                    if (activity.androidId.isEmpty()) {
                        activity.androidId = activity.getAndroidId()
                    }
                    result.success(activity.androidId)
                }

                "getAppChannel" -> {
                    result.success(MainApplication.channelValue)
                }

                "openAppPermissionSettings" -> {
                    MiuiPermissionNavigation.openAppPermissionsEditor(activity)
                    result.success(true)
                }
                else -> result.notImplemented()
            }
        }

        // A separate channel that serves only splitVideo; splitVideo replies asynchronously.
        val videoFrames = MethodChannel(flutterEngine.dartExecutor, "com.video.get.frames")
        videoFrames.setMethodCallHandler { call, result ->
            if (call.method == "splitVideo") {
                log(call.arguments.toString())
                activity.splitVideo(call, result)
            } else {
                result.notImplemented()
            }
        }

        val appComments = MethodChannel(flutterEngine.dartExecutor, "com.app.comments")
        appComments.setMethodCallHandler { call, result ->
            if (call.method == "inAppLaunch") {
                // Open the app store page from inside the app
                log(call.arguments.toString())
                // Opens the store detail page and replies true without waiting for any outcome.
                MarketScore.launchAppDetail(activity)
                result.success(true)
            } else {
                result.notImplemented()
            }
        }

        val getOpenUrl = MethodChannel(flutterEngine.dartExecutor, "getOpenUrl")
        getOpenUrl.setMethodCallHandler { call, result ->
            if (call.method == "getOpenUrl") {
                // The order matters. The intent is parsed first, then the captured link is sent,
                // then openUrl is cleared, so a second call on the same launch returns "".
                activity.getOpenData()
                result.success(activity.openUrl)
                activity.openUrl = ""
            } else if (call.method == "getOpenAction") {
                result.success(activity.getOpenAction())
            } else {
                result.notImplemented()
            }
        }
    }

    private fun log(content: String) {
        Log.i(TAG, content)
    }

    /**
     * Missing arguments fall back to an empty path, type 0 and false flags. Any exception from
     * applyWallpaper is reported as error 1001 with false as details.
     */
    private fun setWallpaper(call: MethodCall, result: MethodChannel.Result) {
        try {
            val filePath = call.argument<String?>("savePath") ?: ""
            val setType = call.argument<Int?>("setType") ?: 0
            val needVolume = call.argument<Boolean?>("needVolume") ?: false
            val isVideo = call.argument<Boolean?>("isVideo") ?: false
            SetWallpaperManager.applyWallpaper(filePath, setType, needVolume, isVideo)
            result.success(true)
        } catch (e: java.lang.Exception) {
            log(e.toString())
            result.error("1001", "\u8bbe\u7f6e\u58c1\u7eb8\u5931\u8d25", false)
        }
    }

    private fun getWallpaperSetting(call: MethodCall, result: MethodChannel.Result) {
        try {
            val str = SpHelper.getString("wallpaper_setting")
            // An empty stored string is parsed as "{}", giving a bean with its defaults, and that
            // bean is written back. Later reads then find stored JSON.
            val settingBean = Gson().fromJson(
                str.ifEmpty { "{}" },
                WallpaperSettingBean::class.java
            )
                .apply {
                    if (str.isEmpty()) {
                        SpHelper.putData("wallpaper_setting", this)
                    }
                }
            // Exposes the five bean fields to Dart under shorter keys, e.g.
            // lockScreenWallpaperSetting becomes "lockScreen".
            result.success(
                mapOf(
                    "lockScreen" to settingBean.lockScreenWallpaperSetting,
                    "desktop" to settingBean.desktopWallpaperSetting,
                    "lockScreenSound" to settingBean.lockScreenWallpaperSoundSetting,
                    "desktopSound" to settingBean.desktopWallpaperSoundSetting,
                    "totalSound" to settingBean.totalSound
                )
            )
        } catch (e: Exception) {
            log(e.toString())
            result.error("1002", "\u83b7\u53d6\u58c1\u7eb8\u8bbe\u7f6e\u5931\u8d25", false)
        }
    }

    private fun changeWallpaperSetting(call: MethodCall, result: MethodChannel.Result) {
        try {
            // Every field is overwritten, and missing keys become false or 0. Dart must therefore
            // send all five values, or the omitted ones are reset.
            val lockScreen = call.argument<Boolean?>("lockScreen") ?: false
            val desktop = call.argument<Boolean?>("desktop") ?: false
            val lockScreenSound = call.argument<Boolean?>("lockScreenSound") ?: false
            val desktopSound = call.argument<Boolean?>("desktopSound") ?: false
            val totalSound = call.argument<Int?>("totalSound") ?: 0
            SpHelper.getString("wallpaper_setting").let { str ->
                val settingBean = Gson().fromJson(
                    str.ifEmpty { "{}" },
                    WallpaperSettingBean::class.java
                )
                    .apply {
                        if (str.isEmpty()) {
                            SpHelper.putData("wallpaper_setting", this)
                        }
                    }
                // Writes the bean back after changing it, which replaces the default written above
                // when nothing was stored.
                settingBean.apply {
                    this.lockScreenWallpaperSetting = lockScreen
                    this.desktopWallpaperSetting = desktop
                    this.lockScreenWallpaperSoundSetting = lockScreenSound
                    this.desktopWallpaperSoundSetting = desktopSound
                    this.totalSound = totalSound
                    SpHelper.putData("wallpaper_setting", this)
                }
            }
            // Called only after the new settings are written.
            SetWallpaperManager.updateWallpaperSetting()
            result.success(true)
        } catch (e: Exception) {
            log(e.toString())
            result.error("1003", "\u83b7\u53d6\u58c1\u7eb8\u8bbe\u7f6e\u5931\u8d25", false)
        }
    }

    private fun splitVideo(call: MethodCall, result: MethodChannel.Result) {
        try {
            val path = call.argument<String?>("videoPath")
            // A missing savePath throws here, and the outer catch reports error 2002.
            val savePath = call.argument<String?>("savePath")!!
            val file = File(savePath)
            if (!file.exists()) {
                // savePath itself becomes a directory, but frame names are formed by plain
                // concatenation. The path needs a trailing separator: "/x/f/" gives "/x/f/3.png",
                // while "/x/f" gives "/x/f3.png" beside that directory.
                file.mkdirs()
            }
            var outputStream: FileOutputStream? = null
            var failed = false
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                // If the source cannot be opened, the retriever is released before rethrowing,
                // because onCompletion, which releases it otherwise, is never set up on this path.
                mediaMetadataRetriever.setDataSource(path)
            } catch (e: Exception) {
                mediaMetadataRetriever.release()
                throw e
            }
            // Video duration in seconds
            val duration =
                (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?: "0").toInt() / 1000

            // The flow emits nothing and runs only for its file side effects on the IO dispatcher.
            // It is collected in lifecycleScope, so it is tied to the activity's lifecycle.
            flow<Bitmap> {

                // Two frames per second, so one minute gives 60 x 2 = 120 images
                (duration * 2).let { num ->
                    for (i in 1..num) {
                        // An existing file with the same name is deleted and rewritten, so
                        // repeated runs overwrite earlier frames.
                        val file = File(savePath + i + ".png")
                        if (file.exists()) {
                            file.delete()
                        }

                        // Held in the outer variable so onCompletion can close the last stream if
                        // the loop throws between opening and closing it.
                        outputStream = FileOutputStream(file)
                        // The timestamp is in microseconds at 500 ms steps: i=1 gives 0 and i=3
                        // gives 1,000,000 µs (1 s). OPTION_CLOSEST_SYNC snaps to the nearest sync
                        // frame, so neighbouring indexes can produce the same picture.
                        val bitmap = mediaMetadataRetriever.getFrameAtTime(
                            (i - 1) * 1000 * 500L,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        )
                        if (bitmap != null) {
                            // Quality 100 is the maximum.
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                outputStream!!
                            )
                            outputStream?.flush()
                            outputStream?.close()
                            // Frees the frame's pixel memory at once instead of waiting for
                            // garbage collection.
                            bitmap.recycle()
                        } else {
                            // When no frame is returned, the file stays on disk with no content.
                            outputStream?.close()
                        }
                    }
                }
            }.flowOn(Dispatchers.IO).catch {
                // Setting failed stops onCompletion from sending a second reply, since a Flutter
                // result may be answered only once.
                failed = true
                result.error("2001", "\u83b7\u53d6\u89c6\u9891\u7f29\u7565\u56fe\u5f02\u5e38", false)
            }.onCompletion {
                try {
                    // Runs after success or failure; errors while closing are ignored so the reply
                    // below still goes out.
                    mediaMetadataRetriever.release()
                    outputStream?.close()
                } catch (_: Throwable) {
                }
                if (!failed) {
                    result.success("true")
                }
            }.launchIn(lifecycleScope)
        } catch (e: java.lang.Exception) {
            // Covers failures before the flow is launched, such as a missing savePath or an
            // unreadable data source.
            result.error("2002", "\u83b7\u53d6\u89c6\u9891\u7f29\u7565\u56fe\u5f02\u5e38", false)
        }
    }


    /**
     * Turns the widget intent action into a string, e.g. a click from widget 7 gives
     * "component_7_click". Other actions give "". Bundle.getInt returns 0 for a missing key, so an
     * absent id gives "component_0_…".
     */
    private fun getOpenAction(): String {
        try {
            var res = ""
            val action = intent.action

            // Used only for the log line below.
            val widgetId = intent.getExtras()?.getInt("appWidgetId", 0)
            Log.i(TAG, "getOpenAction: ${action};widgetId=${widgetId.toString()}")
            when (intent.action) {
                /**
                 * Widget click
                 */
                "tech.noxasch.flutter.CLICK_WIDGET" -> {
                    val widgetId: Int = intent.getExtras()?.getInt("appWidgetId") ?: 0
                    res = "component_${widgetId}_click"
                }

                /**
                 * Widget configuration
                 */
                "tech.noxasch.flutter.CONFIGURE_CALLBACK" -> {
                    val widgetId: Int? = intent.getExtras()?.getInt("appWidgetId")
                    // Writing 0 back means a repeated call on the same intent reports
                    // "component_0_configure".
                    intent.putExtra("appWidgetId", 0)
                    return "component_${widgetId ?: 0}_configure"
                }


            }
            return res

        } catch (e: Exception) {
            Log.e("getOpenAction", e.message, e)
            return ""
        }
    }

    private fun getOpenData() {
        try {
            val query = intent.data?.query
            Log.i(
                TAG,
                "getOpenData: ${intent.data};uri.query=${query}"
            )
            val uri = intent.data ?: return
            val page = uri.query
            if (uri.scheme == "drarario" && uri.host == "openapp") {
                openUrl = uri.toString()
            }
            // Clearing the data means a second call on the same intent finds no drarario scheme, so
            // openUrl stays "" and each deep link is handed out once.
            intent.setData(Uri.EMPTY)
        } catch (e: java.lang.Exception) {
            Log.e("scheme-", e.message, e)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val widgetId = intent.getExtras()?.getInt("appWidgetId")
        val mode = intent.getExtras()?.getInt("mode")
        val type = intent.getExtras()?.getString("type")
        if (widgetId != null) {
            intent.getExtras()?.putInt("appWidgetId", widgetId)
        }
        // Makes later getOpenData and getOpenAction calls read this intent instead of the one that
        // started the activity.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        val widgetId: Int? = intent.getExtras()?.getInt("appWidgetId")
        val mode: Int? = intent.getExtras()?.getInt("mode")
        val type: String? = intent.getExtras()?.getString("type")
        Log.i(TAG, "onStart: widgetId:${widgetId};mode=${mode};type=${type}")
    }

    override fun onPause() {
        Log.i(TAG, "onPause: ")
        super.onPause()
    }

    override fun onStop() {
        Log.i(TAG, "onStop: ")
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Request 1 runs SetWallpaperManager.checker on cancel. Request 2 forwards the "result" extra,
     * or "" when it is absent, to Dart as "RewardAds_shown" on the RewardAds channel. Other codes
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: requestCode=$requestCode\uff1bresultCode=$resultCode")
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Log.i(TAG, "onActivityResult:\u53d6\u6d88\u8bbe\u7f6e\u52a8\u6001\u58c1\u7eb8")
                    }

                    Activity.RESULT_CANCELED -> {
                        SetWallpaperManager.checker()
                    }

                    else -> {
                    }
                }
            }

            2 -> {
                val bundle = data?.extras
                val result = bundle?.getString("result") ?: ""

                // Needs engine, so it relies on configureFlutterEngine having run before this
                // result arrives.
                MethodChannel(
                    engine.dartExecutor.binaryMessenger,
                    "RewardAds"
                ).invokeMethod("RewardAds_shown", mapOf("result" to result))
            }

            else -> {

            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 11) {
            // Broadcast whether the install permission was granted
            val permissionResultIntent = Intent("com.drarario.apu.mobile/InstallPermission")
            // An empty grantResults array, as for a cancelled request, is broadcast as false.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionResultIntent.putExtra("res", true)
            } else {
                permissionResultIntent.putExtra("res", false)
            }
            sendBroadcast(permissionResultIntent)
        }
    }

    override fun onIdsValid(ids: String) {
        // Only logs the OAID stored by onOaidValid; the ids argument is not used.
        Log.i(TAG, "initMDid: oaid=${oaid}")
    }

    override fun onOaidValid(oaid: String) {
        this.oaid = oaid
        // The privacy status is set before the OAID is handed to BaiduAction.
        BaiduAction.setPrivacyStatus(1)

        Log.e("onOaidValid", oaid)
        BaiduAction.setOaid(oaid)
        // Cache the native oaid and pass it on to Flutter
        cacheOaid(oaid)
        // runOnUiThread lets this callback arrive on any thread, because channel calls must run on
        // the main thread.
        runOnUiThread { nativeChannel.invokeMethod("onOaidValid", oaid) }
    }

    private fun cacheOaid(oaid: String) {
        try {
            // apply writes asynchronously; failures are only logged, so getCachedOaid may keep
            // returning the older value.
            applicationContext.getSharedPreferences(PREFS_PRIVACY, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_OAID, oaid)
                .apply()
        } catch (t: Throwable) {
            Log.w(TAG, "cacheOaid: $t")
        }
    }

    private fun getCachedOaid(): String {
        return try {
            applicationContext.getSharedPreferences(PREFS_PRIVACY, Context.MODE_PRIVATE)
                .getString(KEY_OAID, "") ?: ""
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Reads ANDROID_ID only when the lowercased channel value equals one specific string. In every
     * other case the field is returned unchanged, so the result stays "" unless it was set before.
     */
    private fun getAndroidId(): String {
        MainApplication.channelValue.lowercase().also {
            if ("vivo" == it) {
                val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                androidId = id
                Log.i("MainActivity", "getAndroidId: $id")
            }
        }

        return androidId
    }

    private fun fromWebView(params: Map<String, Any>) {
        // A missing type becomes "null" and matches no branch. A missing url becomes "null" and
        // fails the scheme check, so only http and https links open a viewer.
        when (params["type"].toString()) {
            "openBrowserApp" -> {
                val url = (params["url"]).toString()
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Report Baidu SDK actions
     */
    private fun bdAction(params: Map<String, Any>) {
        // Unknown types are ignored. For "pay", count "12" reports 12, while "12.5", text or a
        // missing value report 0.
        when (params["type"].toString()) {
            "register" -> {
                BaiduAction.logAction("REGISTER")
            }

            "login" -> {
                BaiduAction.logAction("LOGIN")
            }

            "pay" -> {
                val count = params["count"].toString().toIntOrNull() ?: 0
                Log.i(TAG, "bdAction: count==${count}")
                val value = JSONObject()
                value.put("purchase_money", count)
                BaiduAction.logAction("PURCHASE", value)
            }

            "next" -> {
                BaiduAction.logAction("retention_2d")
            }
        }
    }


    /**
     * Screen size class from the diagonal in inches
     * @return Int 1 below 7 inches, 2 from 7 to below 10, 3 otherwise
     * */
    private fun screenSize(): Int {
        // Example: 1080×2400 px at 400 dpi on both axes gives 2.7 and 6.0 inches, and sqrt(7.29 +
        // 36) ≈ 6.58, so the result is 1. When no display is found, the result is 1.
        var sizeClass = 0
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // Before API 30 the default display is looked up through DisplayManager; from API 30 on,
        // the context's own display is used.
        val display = if (Build.VERSION.SDK_INT < 30) {
            val displays = displayManager.displays
            displays.firstOrNull { it.displayId == Display.DEFAULT_DISPLAY }
        } else {
            context.display
        }
        if (display == null) {
            sizeClass = 1
        } else {
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val diagonalInches: Double =
                sqrt((metrics.widthPixels / metrics.xdpi).toDouble().pow(2.0) + (metrics.heightPixels / metrics.ydpi).toDouble().pow(2.0))
            if (diagonalInches < 7) {
                sizeClass = 1
            } else if (diagonalInches >= 7 && diagonalInches < 10) {
                sizeClass = 2
            } else {
                sizeClass = 3
            }
        }
        return sizeClass
    }

}
