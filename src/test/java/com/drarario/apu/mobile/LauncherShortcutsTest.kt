/*
 * Drives MainActivity's logo channel the way the Dart side does and checks what reaches the
 * launcher and what comes back. Each test gets a fresh Host, so its activity is already set up
 * when the fields below run. The pin tests first need apps() to register the target packages and
 * write the icon file. Each installed call is then followed by nextLogoCall, which reads the
 * status that native code sends back to Dart. The permission tests go through
 * Host.answerPermissions, which answers the oldest pending request, so the request MainActivity
 * makes at start must be answered first.
 */
package com.drarario.apu.mobile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Launcher shortcuts: pinning other apps' icons, their status, the install-shortcut permission. */
@RunWith(RobolectricTestRunner::class)
class LauncherShortcutsTest {
    private val logo = "com.drarario.apu.mobile/LauncherLogo"
    private val install = "com.android.launcher.permission.INSTALL_SHORTCUT"
    private val host = Host()
    private val shortcuts = host.activity.getSystemService(ShortcutManager::class.java)

    /** Two apps with launcher activities in the package manager, and the icon file Dart saved. */
    private fun apps(): String {
        for (pkg in listOf("com.example.notes", "com.example.music")) {
            val main = ComponentName(pkg, "$pkg.Main")
            // The activity is registered first so the launcher filter on the next line has an
            // activity to attach to; a package missing from this list, such as com.example.gone,
            // comes back as notFind.
            shadowOf(host.activity.packageManager).addActivityIfNotPresent(main)
            shadowOf(host.activity.packageManager).addIntentFilterForActivity(main,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val icon = File(host.activity.cacheDir, "icon.png")
        // The icon content does not matter: any valid 8x8 PNG gives the shortcut a decodable
        // bitmap at the returned path.
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return icon.path
    }

    /**
     * The keys are those Dart sends; icon_id arrives as an Int, yet the pinned shortcut stores it
     * as the string "7".
     */
    private fun entity(appId: String, iconId: Int, path: String, realId: String = "") =
        mapOf("name" to "Notes", "icon_id" to iconId, "app_id" to appId, "app_real_id" to realId, "path" to path)

    /**
     * The next LOGO_PROVIDER call native code sends to Dart (the pinned-shortcut lookup runs off the main thread).
     * Robolectric hands the launcher's explicit callback to pinReceiver too (its filter has the action), so a
     * "create" comes twice here: directly and through LogoProvider.
     */
    private fun nextLogoCall(): Any? {
        // The loop gives up after five seconds and returns null, so a missing call fails the
        // assertion instead of hanging the test.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            host.idle()
            // Clearing every recorded call also drops the duplicate "create", so the next call to
            // this method cannot return it stale.
            host.dart.getDartCalls().firstOrNull { it.channel == logo }?.let { host.dart.clearDartCalls(); return it.arguments }
            Thread.sleep(5)
        }
        return null
    }

    @Test
    fun pinThenPinAgainThenStatus() {
        val path = apps()
        // host.call waits for the reply, and the reply is true once the shortcut is requested.
        assertEquals(true, host.call(logo, "installed", entity("com.example.notes", 7, path)).value)
        // Robolectric's ShortcutManager plays the launcher: it pins and sends the app's callback at once.
        assertEquals(listOf("com.example.notes", "create"), nextLogoCall())
        val pinned = shortcuts.pinnedShortcuts.single()
        assertEquals("com.example.notes", pinned.intent!!.component!!.packageName)
        assertEquals("7", pinned.extras!!.getString("icon_id"))

        // The reply is not awaited here; nextLogoCall below runs the looper until the status
        // arrives.
        host.dart.callFromDart(logo, "installed", entity("com.example.notes", 7, path))
        assertEquals(listOf("com.example.notes", "update"), nextLogoCall())
        // Pinning the same package again reports "update" and replaces the shortcut, so the count
        // stays at one.
        assertEquals(1, shortcuts.pinnedShortcuts.size)

        assertEquals(listOf("com.example.notes"), host.call("com.drarario.mobile", "getAllLogoInstalled").value)
        // The lookup is by icon id: 7 finds the notes shortcut, and 8 finds none.
        assertEquals(listOf("com.example.notes"), host.call("com.drarario.mobile", "getLogoInstall", 7).value)
        assertEquals(emptyList<String>(), host.call("com.drarario.mobile", "getLogoInstall", 8).value)
    }

    @Test
    fun unknownPackageIsNotFound() {
        val reply = host.dart.callFromDart(logo, "installed", entity("com.example.gone", 7, apps()))
        assertEquals(listOf("com.example.gone", "notFind"), nextLogoCall())
        // By the time the notFind status has arrived, the reply has settled to false.
        assertEquals(false, reply.value)
        assertTrue(shortcuts.pinnedShortcuts.isEmpty())
    }

    @Test
    fun realIdAndSystemIntents() {
        val path = apps()
        // The app_id "music" is not a package; the shortcut and its status use app_real_id
        // instead.
        host.call(logo, "installed", entity("music", 3, path, realId = "com.example.music"))
        assertEquals(listOf("com.example.music", "create"), nextLogoCall())
        host.call(logo, "installed", entity("com.android.phone", 4, path))
        assertEquals(listOf("com.android.phone", "create"), nextLogoCall())
        // For com.android.phone, the shortcut id is the package name and its intent dials rather
        // than launching an activity.
        assertEquals(Intent.ACTION_DIAL, shortcuts.pinnedShortcuts.single { it.id == "com.android.phone" }.intent!!.action)
    }

    @Test
    fun launcherWithoutPinning() {
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false)
        host.dart.callFromDart(logo, "installed", entity("com.example.notes", 7, apps()))
        assertEquals(listOf("com.example.notes", "system_unsupported"), nextLogoCall())
    }

    @Test
    fun installPermissionResultReachesDart() {
        host.answerPermissions(false) // the notifications request MainActivity makes at start
        assertEquals(false, host.call(logo, "checkInstallShortcutStatus").value)
        val reply = host.dart.callFromDart(logo, "requestInstallShortcutPermissions", null)
        assertEquals(listOf(install), host.answerPermissions(true))
        // The reply carries the raw result array that Android returns for the one requested
        // permission.
        assertArrayEquals(intArrayOf(PackageManager.PERMISSION_GRANTED), reply.value as IntArray)
        assertEquals(true, host.call(logo, "checkInstallShortcutStatus").value)
    }

    @Test
    fun noRequestWhileRationaleIsDue() {
        shadowOf(host.activity.packageManager).setShouldShowRequestPermissionRationale(install, true)
        assertEquals(false, host.call(logo, "requestInstallShortcutPermissions").value)
        // With a rationale due, the channel answers false and no request naming the install
        // permission is made.
        assertTrue(shadowOf(host.activity).lastRequestedPermission?.requestedPermissions?.contains(install) != true)
    }

    @Test
    fun logoEventCanBeListenedTo() {
        val sink = object : EventChannel.EventSink {
            override fun success(event: Any?) {}
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun endOfStream() {}
        }
        // A true result only shows that a stream handler accepted the listen; no event is sent.
        assertTrue(host.dart.listenFromDart("com.drarario.apu.mobile/LogoEvent", null, sink))
    }
}
