/*
 * Exercises the wallpaper calls on the com.drarario.mobile channel under Robolectric. Each test
 * checks the reply, the bitmaps held by ShadowWallpaperManager, the activities the host starts,
 * the broadcasts sent and the JSON kept under "wallpaper_setting". In these tests setType 0
 * targets the desktop, 1 the lock screen and 2 both. Each test first empties the stored setting
 * and FileProvider's cached roots, then builds a fresh Host. The set helper sends setWallpaper,
 * and bean decodes the stored setting with Gson.
 */
package com.drarario.apu.mobile

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.drarario.apu.mobile.utils.SpHelper
import com.drarario.apu.mobile.wallpaper.WallpaperSettingBean
import com.drarario.apu.mobile.wallpaper.opengl.GLWallpaperService
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** setWallpaper (image, video), getWallpaperSetting and changeWallpaperSetting on com.drarario.mobile. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private val m = "com.drarario.mobile"
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through a getter each time, so it always follows the current test's application.
     */
    private val wm get() = shadowOf(WallpaperManager.getInstance(app))

    /**
     * Each test is a new app in the same JVM: the app's store (MMKV stand-in) and FileProvider's cached roots outlive
     * the last one, so each starts with no settings and with the roots of its own data folder.
     */
    @Before
    fun newProcess() {
        SpHelper.remove("wallpaper_setting")
        // sCache is a private static map reached by reflection; emptying it makes the next
        // FileProvider lookup rebuild its roots from this test's files folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /**
     * Activities launched while the host starts are discarded, so nextStartedActivity yields only
     * what setWallpaper opened.
     */
    private fun host() = Host().also { shadowOf(it.activity).clearNextStartedActivities() }

    /**
     * Writes a 60 by 120 PNG into filesDir, which the crop test expects under the files root of
     * the Uri, and returns its path.
     */
    private fun image() = File(app.filesDir, "w.png").apply {
        outputStream().use { Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun set(h: Host, path: String, setType: Int, isVideo: Boolean, needVolume: Boolean = false) =
        h.call(m, "setWallpaper", mapOf("savePath" to path, "setType" to setType, "needVolume" to needVolume, "isVideo" to isVideo))

    private fun bean() = Gson().fromJson(SpHelper.getString("wallpaper_setting"), WallpaperSettingBean::class.java)

    /** A device whose media store takes no new image, so the attach-data chooser can't be offered. */
    class RefusingMediaStore : ContentProvider() {
        override fun onCreate() = true
        // Tests register this provider under the "media" authority, where a null insert gives no
        // content Uri for an attach-data intent.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun imageToTheLockScreenOffersTheAttachDataChooser() {
        val h = host()
        // setType 1 replies true yet leaves FLAG_LOCK empty; the image goes out as
        // ACTION_ATTACH_DATA wrapped in a chooser, with data under the media authority.
        assertEquals(true, set(h, image(), 1, isVideo = false).value)
        val chooser = shadowOf(h.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val attach = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.action)
        assertEquals("media", attach.data!!.authority)
        assertNull(wm.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun imageToBothIsSetOnBothScreensWhenNoChooserNorCropper() {
        // The media store refuses and no cropper is installed, so setType 2 must put the bitmap on
        // FLAG_LOCK and FLAG_SYSTEM directly and start nothing.
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, "media")
        val h = host()
        assertEquals(true, set(h, image(), 2, isVideo = false).value)
        assertNotNull(wm.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNotNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(shadowOf(h.activity).nextStartedActivity)
    }

    @Test
    fun imageToTheDesktopGoesToTheSystemCropperWithAFileProviderUri() {
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, "media")
        val cropper = ComponentName("com.android.wallpapercropper", "com.android.wallpapercropper.WallpaperCropActivity")
        // Declares a cropper that accepts ACTION_CROP_AND_SET_WALLPAPER with content Uris, so the
        // desktop path can resolve it.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(cropper)
            addIntentFilterForActivity(cropper, IntentFilter(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER).apply { addDataScheme("content") })
        }
        val h = host()
        assertEquals(true, set(h, image(), 0, isVideo = false).value)
        val crop = shadowOf(h.activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, crop.action)
        // The Uri is the FileProvider form of filesDir/w.png, and the app sets no system bitmap
        // itself.
        assertEquals(Uri.parse("content://com.drarario.apu.mobile.fileprovider/files/w.png"), crop.data)
        assertNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun anImageOutsideTheSharedFoldersRepliesError1001() {
        val h = host()
        // /sdcard/w.png lies outside the folders the provider shares, so the reply carries error
        // code "1001" and no bitmap is set.
        val reply = set(h, "/sdcard/w.png", 1, isVideo = false)
        assertEquals("1001", reply.errorCode)
        assertNull(wm.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun videoWithoutThenWithSoundIsStoredAndTheLiveWallpaperChooserOpens() {
        val h = host()
        // The first video goes to the desktop without volume, so only the desktop flag is on and
        // totalSound is 0. GLWallpaperService is not yet the live wallpaper, so the live wallpaper
        // chooser opens naming it.
        assertEquals(true, set(h, "/sdcard/a.mp4", 0, isVideo = true, needVolume = false).value)
        bean().run {
            assertEquals(listOf(true, false, false, false, 0), listOf(desktopWallpaperSetting, desktopWallpaperSoundSetting, lockScreenWallpaperSetting, lockScreenWallpaperSoundSetting, totalSound))
            assertEquals("/sdcard/a.mp4", desktopWallpaperLocalPath)
        }
        val chooser = shadowOf(h.activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(app, GLWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        set(h, "/sdcard/b.mp4", 2, isVideo = true, needVolume = true)
        // The second video goes to both screens with volume. Every flag turns on, both paths
        // become b.mp4 and totalSound becomes 20, but no change broadcast is sent because
        // GLWallpaperService is still not set.
        bean().run {
            assertEquals(listOf(true, true, true, true, 20), listOf(desktopWallpaperSetting, desktopWallpaperSoundSetting, lockScreenWallpaperSetting, lockScreenWallpaperSoundSetting, totalSound))
            assertEquals(listOf("/sdcard/b.mp4", "/sdcard/b.mp4"), listOf(desktopWallpaperLocalPath, lockScreenWallpaperLocalPath))
        }
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == GLWallpaperService.ACTION_LIVE_WALLPAPER_CHANGE })
    }

    @Test
    fun videoWhenAlreadyTheLiveWallpaperSendsTheChangeBroadcast() {
        // The permission is granted before setWallpaperComponent, which makes GLWallpaperService
        // the current live wallpaper before the host starts.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager.getInstance(app).setWallpaperComponent(ComponentName(app, GLWallpaperService::class.java))
        val h = host()
        set(h, "/sdcard/a.mp4", 1, isVideo = true, needVolume = true)
        assertEquals("/sdcard/a.mp4", bean().lockScreenWallpaperLocalPath)
        // Here setWallpaper stores the new lock-screen path and sends
        // ACTION_LIVE_WALLPAPER_CHANGE.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == GLWallpaperService.ACTION_LIVE_WALLPAPER_CHANGE })
    }

    @Test
    fun settingsAreReadChangedAndReadBack() {
        val h = host()
        val defaults = mapOf("lockScreen" to false, "desktop" to false, "lockScreenSound" to false, "desktopSound" to false, "totalSound" to 10)
        // With nothing stored, getWallpaperSetting answers all flags off and totalSound 10; the
        // next assert shows those defaults are also written to the store.
        assertEquals(defaults, h.call(m, "getWallpaperSetting").value)
        assertEquals(10, bean().totalSound)
        val changed = mapOf("lockScreen" to true, "desktop" to true, "lockScreenSound" to false, "desktopSound" to true, "totalSound" to 60)
        // changeWallpaperSetting takes the keys getWallpaperSetting returns and broadcasts the
        // live wallpaper change; reading back afterwards gives the same map.
        assertEquals(true, h.call(m, "changeWallpaperSetting", changed).value)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == GLWallpaperService.ACTION_LIVE_WALLPAPER_CHANGE })
        assertEquals(changed, h.call(m, "getWallpaperSetting").value)
    }
}
