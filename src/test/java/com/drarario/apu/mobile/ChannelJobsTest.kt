/*
 * Drives MainActivity's method-channel handlers through Host, which starts the activity and
 * delivers each call as Dart would. Each test then checks the reply value or error code, any
 * Intent the activity started, the messages sent back to Dart, a broadcast, or the state recorded
 * by the BaiduAction and AppLog SDK classes. Those SDK classes keep their records across tests, so
 * reset clears both before every test. Most calls go to the channel named by m. Deep links,
 * comments, video frames, activity results and permission results use their own channels or
 * Activity callbacks.
 */
package com.drarario.apu.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.Settings
import com.baidu.mobads.action.BaiduAction
import com.bytedance.applog.AppLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** MainActivity's own channel jobs, called as the Dart side would through the Flutter stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChannelJobsTest {
    /**
     * Channel name for most of MainActivity's jobs; the tests pass other channel names literally
     * where a job lives elsewhere.
     */
    private val m = "com.drarario.mobile"

    @Before
    fun reset() {
        // BaiduAction and AppLog keep privacy status, logged actions, init config and events
        // outside any test instance, so without these resets one test's calls would show up in
        // another test's assertions.
        BaiduAction.reset()
        AppLog.reset()
    }

    /** A started host whose onCreate notification-permission request is already out of the way. */
    private fun host() = Host().also { shadowOf(it.activity).clearNextStartedActivities() }

    /**
     * Robolectric hands out started activities oldest first and removes each one it returns; null
     * means the handler started nothing.
     */
    private fun started(h: Host): Intent? = shadowOf(h.activity).nextStartedActivity

    @Test
    fun screenSizeIsClassOneOnAPhone() {
        // With the default device qualifiers the handler answers 1; the tablet qualifiers on the
        // next test make it 2.
        assertEquals(1, Host().call(m, "screenSize").value)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    fun screenSizeIsClassTwoOnATablet() {
        assertEquals(2, Host().call(m, "screenSize").value)
    }

    @Test
    fun appChannelIsTheManifestChannel() {
        // Expected to equal the channel meta-data that the manifest carries when the application
        // starts.
        assertEquals("official", Host().call(m, "getAppChannel").value)
    }

    @Test
    fun androidIdOnlyOnTheVivoChannel() {
        val h = Host()
        Settings.Secure.putString(h.activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // With the default channel the handler answers an empty string even though ANDROID_ID is
        // set.
        assertEquals("", h.call(m, "getAndroidId").value)
        // a vivo build: the manifest's channel is "vivo" when the application starts
        val app = RuntimeEnvironment.getApplication()
        // Editing the package meta-data is not enough on its own: the channel is read when the
        // application is created, so onCreate runs again before the second call.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("channel", "vivo")
        app.onCreate()
        assertEquals("a1b2c3", h.call(m, "getAndroidId").value)
    }

    @Test
    fun oaidIsSentToDartAndCached() {
        val h = Host()
        // Seeds the preference file and key that getCachedOaid reads, so the first call shows the
        // cached value is returned without a fresh lookup.
        h.activity.getSharedPreferences("drarario_privacy", Context.MODE_PRIVATE).edit()
            .putString("oaid_cache_v1", "earlier").commit()
        assertEquals("earlier", h.call(m, "getCachedOaid").value)
        // getOaid replies true at once; the id itself arrives later as an onOaidValid call back to
        // Dart.
        assertEquals(true, h.call(m, "getOaid").value)
        // the device-id stand-in has no id service: DeviceHelper answers with an empty oaid
        val sent = h.dart.getDartCalls().single { it.method == "onOaidValid" }
        // single() also proves onOaidValid was sent exactly once, on channel m, with the id as its
        // arguments.
        assertEquals(listOf(m, ""), listOf(sent.channel, sent.arguments))
        // The lookup also sets BaiduAction's privacy status to 1 and overwrites the cache, so even
        // an empty id is cached.
        assertEquals(1, BaiduAction.getPrivacyStatus())
        assertEquals("", h.call(m, "getCachedOaid").value)
    }

    @Test
    fun browserOpensHttpUrls() {
        val h = host()
        h.call(m, "formWebView", mapOf("type" to "openBrowserApp", "url" to "https://example.org/a"))
        val intent = started(h)!!
        // openBrowserApp opens the URL as an ACTION_VIEW intent with the URL as its data.
        assertEquals(Intent.ACTION_VIEW to "https://example.org/a", intent.action to intent.dataString)
    }

    @Test
    fun browserIgnoresANonHttpUrl() {
        val h = host()
        // A file: URL still gets a true reply, but no activity is started.
        assertEquals(true, h.call(m, "formWebView", mapOf("type" to "openBrowserApp", "url" to "file:///sdcard/a")).value)
        assertNull(started(h))
    }

    @Test
    fun privacyConsentReachesTheAdSdkTwice() {
        val h = Host()
        // Repeating the call shows consent can be given more than once: every reply is true, the
        // status stays 1 and nothing is logged.
        repeat(2) { assertEquals(true, h.call(m, "postPrivacyConsentInit").value) }
        assertEquals(1, BaiduAction.getPrivacyStatus())
        assertEquals(emptyList<Any>(), BaiduAction.getLoggedActions())
    }

    @Test
    fun permissionSettingsOpenTheEditorForThisApp() {
        val h = host()
        assertEquals(true, h.call(m, "openAppPermissionSettings").value)
        val intent = started(h)!!
        assertEquals("miui.intent.action.APP_PERM_EDITOR", intent.action)
        // The intent names this app through the extra_pkgname extra rather than through a data
        // Uri.
        assertEquals(h.activity.packageName, intent.getStringExtra("extra_pkgname"))
    }

    @Test
    fun scoreOpensTheMarketPage() {
        val h = host()
        assertEquals(true, h.call(m, "startScore").value)
        assertEquals("market://details?id=${h.activity.packageName}", started(h)?.dataString)
    }

    @Test
    fun baiduActionsAreLogged() {
        val h = Host()
        for (args in listOf(mapOf("type" to "register"), mapOf("type" to "login"),
            mapOf("type" to "pay", "count" to 12), mapOf("type" to "next"))) {
            // Each type logs one action: register and login by name, pay as a purchase carrying
            // count as purchase_money, and next as retention_2d; the list keeps the call order.
            assertEquals(true, h.call(m, "bd_action", args).value)
        }
        assertEquals(listOf("REGISTER", "LOGIN", "PURCHASE {\"purchase_money\":12}", "retention_2d"),
            BaiduAction.getLoggedActions().map { it.toString() })
    }

    @Test
    fun adSparkInitsAndRecordsEvents() {
        val h = Host()
        assertEquals(true, h.call(m, "initAdSpark", mapOf("androidAppId" to "123", "channel" to "official")).value)
        // androidAppId becomes AppLog's aid and channel its channel.
        assertEquals("123" to "official", AppLog.getInitConfig().aid to AppLog.getInitConfig().channel)
        assertEquals(true, h.call(m, "spark_add_event", mapOf("eventName" to "open", "params" to mapOf("page" to "home"), "type" to 2)).value)
        // The type argument is merged into the event's params, so one event carries both page and
        // type.
        assertEquals("open {\"page\":\"home\",\"type\":2}", AppLog.getEvents().single().toString())
    }

    @Test
    fun adSparkRefusesABlankAppId() {
        // A whitespace-only id is refused with false before AppLog is initialised, so its config
        // stays null.
        assertEquals(false, Host().call(m, "initAdSpark", mapOf("androidAppId" to " ", "channel" to "official")).value)
        assertNull(AppLog.getInitConfig())
    }

    @Test
    fun inAppLaunchOpensTheMarketPage() {
        val h = host()
        // The comments channel answers inAppLaunch by opening the same market page as startScore.
        assertEquals(true, h.call("com.app.comments", "inAppLaunch", mapOf<String, Any>()).value)
        assertEquals("market://details?id=${h.activity.packageName}", started(h)?.dataString)
    }

    @Test
    fun deepLinkIsHandedOutOnce() {
        val link = "drarario://openapp?page=clock"
        val h = Host(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The launch intent's link is handed out once; the next call gets an empty string.
        assertEquals(link, h.call("getOpenUrl", "getOpenUrl").value)
        assertEquals("", h.call("getOpenUrl", "getOpenUrl").value)
        h.open("drarario://openapp?page=todo") // while the app runs: onNewIntent
        assertEquals("drarario://openapp?page=todo", h.call("getOpenUrl", "getOpenUrl").value)
    }

    @Test
    fun widgetActionsNameTheComponent() {
        // Widget intents carry no link: getOpenAction builds component_<appWidgetId>_click or
        // _configure from the action and the appWidgetId extra, here 7.
        fun action(a: String) = Host(Intent(a).putExtra("appWidgetId", 7)).call("getOpenUrl", "getOpenAction").value
        assertEquals("component_7_click", action("tech.noxasch.flutter.CLICK_WIDGET"))
        assertEquals("component_7_configure", action("tech.noxasch.flutter.CONFIGURE_CALLBACK"))
    }

    @Test
    fun videoIsSplitIntoTwoFramesASecond() {
        val h = Host()
        val video = File(h.activity.cacheDir, "v.mp4").path
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        // Frame times are in microseconds: frames at 0, 0.5, 1 and 1.5 s of a 2000 ms video, two a
        // second.
        for (t in 0L..1_500_000L step 500_000L) {
            ShadowMediaMetadataRetriever.addFrame(video, t, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }
        val dir = File(h.activity.cacheDir, "frames").path + "/"
        // The reply is the string true, not a Boolean; frames are saved as 1.png to 4.png in
        // savePath.
        assertEquals("true", h.call("com.video.get.frames", "splitVideo", mapOf("videoPath" to video, "savePath" to dir)).value)
        assertEquals(listOf("1.png", "2.png", "3.png", "4.png"), File(dir).list()!!.sorted())
    }

    @Test
    fun splitVideoWithoutSavePathIsError2002() {
        // Without savePath the call fails with error code 2002 and no value.
        assertEquals("2002", Host().call("com.video.get.frames", "splitVideo", mapOf("videoPath" to "/v.mp4")).errorCode)
    }

    @Test
    fun rewardResultIsForwardedToDart() {
        val h = Host()
        // An OK result for request code 2 goes to Dart as RewardAds_shown on the RewardAds
        // channel, with the intent's result extra as its arguments.
        h.result(2, Activity.RESULT_OK, Intent().putExtra("result", "watched"))
        val sent = h.dart.getDartCalls().last()
        assertEquals("RewardAds RewardAds_shown {result=watched}", sent.toString())
    }

    @Test
    fun installPermissionResultIsBroadcast() {
        // A result for request code 11 goes out over no channel: it is broadcast as the
        // InstallPermission action, with res true when the permission was granted.
        Host().activity.onRequestPermissionsResult(11, arrayOf("com.android.launcher.permission.INSTALL_SHORTCUT"),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals("com.drarario.apu.mobile/InstallPermission", sent.action)
        assertTrue(sent.getBooleanExtra("res", false))
    }
}
