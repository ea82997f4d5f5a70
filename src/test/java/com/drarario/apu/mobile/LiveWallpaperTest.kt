/*
 * Exercises the video wallpaper engine and the lock-screen activity. Their settings are read from
 * the WallpaperSettingBean stored under "wallpaper_setting". Each test stores the bean first, with
 * video paths that the media shadows know, and then builds the component. For the wallpaper,
 * Host.attachWallpaper binds GLWallpaperService and returns its engine, Host.showWallpaper toggles
 * its visibility, and the ExoPlayer the engine owns is read reflectively to check path, volume and
 * play state. For the lock screen, the activity is launched through its lifecycle while a create
 * listener captures the MediaPlayer it makes.
 */
package com.drarario.apu.mobile

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.drarario.apu.mobile.utils.SpHelper
import com.drarario.apu.mobile.wallpaper.LockScreenActivity
import com.drarario.apu.mobile.wallpaper.WallpaperSettingBean
import com.drarario.apu.mobile.wallpaper.opengl.GLES20WallpaperRenderer
import com.drarario.apu.mobile.wallpaper.opengl.GLES30WallpaperRenderer
import com.drarario.apu.mobile.wallpaper.opengl.GLWallpaperService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The live video wallpaper (GLWallpaperService, attached by the system as it binds a wallpaper service; GL
 * itself does not run here) and the lock-screen video (LockScreenActivity).
 */
@RunWith(RobolectricTestRunner::class)
class LiveWallpaperTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A small file the system's media retriever knows as a 720x1280 video. */
    private fun video(name: String) = File(app.filesDir, name).apply { writeBytes(ByteArray(64)) }.path.also { Host.video(it) }

    /**
     * Each call replaces the whole stored bean, so any field the block leaves unset takes the
     * bean's default value, even if an earlier store set it.
     */
    private fun store(block: WallpaperSettingBean.() -> Unit) = SpHelper.putData("wallpaper_setting", WallpaperSettingBean().apply(block))

    /**
     * The GL ES value becomes the device's reqGlEsVersion; the tests below pair 0x30000 with the
     * GLES30 renderer, 0x20000 with GLES20, and 0x10000 with a failed attach.
     */
    private fun attach(preview: Boolean = false, glEs: Int = 0x30000) = Host.attachWallpaper(preview, glEs)

    private fun show(engine: WallpaperService.Engine, visible: Boolean) = Host.showWallpaper(engine, visible)

    private fun player(engine: WallpaperService.Engine): ExoPlayer = ReflectionHelpers.getField(engine, "exoPlayer")

    private fun ExoPlayer.path() = currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun engineStartsThePlayerOnTheStoredPathWhileVisible() {
        val path = video("a.mp4")
        store { desktopWallpaperSetting = true; desktopWallpaperLocalPath = path; desktopWallpaperSoundSetting = true; totalSound = 40 }
        val engine = attach()
        // the system tells a new, not yet shown wallpaper that it is hidden: the player stops
        assertFalse(player(engine).playWhenReady)
        // The renderer is chosen at attach time from the device's GL ES version.
        assertTrue(ReflectionHelpers.getField<Any>(engine, "renderer") is GLES30WallpaperRenderer)

        show(engine, true)
        player(engine).run {
            assertEquals(path, path())
            assertTrue(playWhenReady)
            assertEquals(Player.REPEAT_MODE_ALL, repeatMode)
            // A totalSound of 40 with desktop sound on gives a volume of 40 / 100 = 0.4.
            assertEquals(0.4f, volume)
        }
        show(engine, false)
        assertFalse(player(engine).playWhenReady)
    }

    @Test
    fun changeBroadcastRestartsThePlayerOnTheNewPath() {
        store { desktopWallpaperSetting = true; desktopWallpaperLocalPath = video("a.mp4") }
        val engine = attach()
        show(engine, true)
        val first = player(engine)
        val path = video("b.mp4")
        // desktopWallpaperSetting is set again because the store replaces the earlier bean.
        store { desktopWallpaperSetting = true; desktopWallpaperLocalPath = path }
        app.sendBroadcast(Intent(GLWallpaperService.ACTION_LIVE_WALLPAPER_CHANGE))
        idle()
        // On the change broadcast, the engine rereads the setting and builds a new player rather
        // than reusing the old one.
        assertNotSame(first, player(engine))
        assertEquals(path, player(engine).path())
        // The volume is 0 because this bean leaves desktop sound unset.
        assertEquals(0f, player(engine).volume)
    }

    @Test
    fun previewWithTheDesktopOffPlaysTheLockScreenVideoOnGles2() {
        val path = video("lock.mp4")
        store { lockScreenWallpaperLocalPath = path }
        // In preview with the desktop setting off, the engine falls back to the lock-screen path.
        val engine = attach(preview = true, glEs = 0x20000)
        assertTrue(ReflectionHelpers.getField<Any>(engine, "renderer") is GLES20WallpaperRenderer)
        show(engine, true)
        assertEquals(path, player(engine).path())
    }

    @Test
    fun aDeviceWithoutGles2IsToldSo() {
        // Attach throws, and a toast with the gles_version string is shown first.
        assertThrows(RuntimeException::class.java) { attach(glEs = 0x10000) }
        assertEquals(app.getString(R.string.gles_version), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun screenOnStartsTheLockScreenWhenItHasAVideo() {
        store { lockScreenWallpaperSetting = true; lockScreenWallpaperLocalPath = video("lock.mp4") }
        attach()
        // The broadcast is sent with the wallpaper attached, and only the next started activity is
        // checked.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)
        // Masking with FLAG_ACTIVITY_NEW_TASK checks that flag alone; any other flags on the
        // intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The lock screen on its stored video, which the system's media player knows (host's part); returns it and its player. */
    private fun lockScreen(): Pair<LockScreenActivity, MediaPlayer> {
        val path = video("lock.mp4")
        store { lockScreenWallpaperSetting = true; lockScreenWallpaperLocalPath = path }
        val players = mutableListOf<MediaPlayer>()
        // This listener replaces any earlier one and collects each MediaPlayer created; single()
        // below requires that launching makes exactly one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = Host.launch(Intent(app, LockScreenActivity::class.java)) as LockScreenActivity
        return activity to players.single()
    }

    private fun swipe(view: View, fromY: Float, toY: Float) {
        // Screen y grows downward, so going from a larger fromY to a smaller toY 50 ms later is an
        // upward swipe at a fixed x of 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, toY, 0))
    }

    @Test
    fun lockScreenPlaysItsVideoMutedOverTheKeyguard() {
        val (activity, player) = lockScreen()
        assertEquals(DataSource.toDataSource(File(app.filesDir, "lock.mp4").path), shadowOf(player).dataSource)
        assertTrue(player.isPlaying)
        // A left volume of 0 shows that the player starts muted, since lock-screen sound is not
        // set in the stored bean.
        assertEquals(0f, shadowOf(player).leftVolume)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED != 0)
    }

    @Test
    fun soundButtonSavesTheSettingAndUnmutes() {
        val (activity, player) = lockScreen()
        // One tap turns sound on in three ways: the setting is saved, the volume goes to 1, and
        // the sound_open background is shown.
        activity.binding.soundFl.performClick()
        assertTrue(Gson().fromJson(SpHelper.getString("wallpaper_setting"), WallpaperSettingBean::class.java).lockScreenWallpaperSoundSetting)
        assertEquals(1f, shadowOf(player).leftVolume)
        assertEquals(R.drawable.sound_open, shadowOf(activity.binding.soundImg.background).createdFromResId)
    }

    @Test
    fun backIsIgnoredAndOnlyASwipeUpOf100dpFinishesTheLockScreen() {
        val (activity, _) = lockScreen()
        activity.onBackPressed()
        swipe(activity.binding.unlockFl, 1500f, 1450f)
        // This check covers both the back press and the 50-pixel swipe: neither one finishes the
        // activity.
        assertFalse(activity.isFinishing)
        swipe(activity.binding.unlockFl, 1500f, 1300f)
        // A rise of 200 pixels finishes it.
        assertTrue(activity.isFinishing)
    }
}
