/*
 * Plays a locally stored video as an animated live wallpaper, drawing its frames through OpenGL ES
 * onto the wallpaper surface and reacting to screen broadcasts. The service gives each wallpaper
 * instance an engine. The engine registers a receiver on creation, builds a GL view and a renderer
 * matched to the GL version when its surface appears, and then starts an ExoPlayer whose output
 * the renderer consumes. Each start, volume change and lock-screen check re-reads the stored
 * wallpaper setting JSON, so changed settings take effect on the next such call. Visibility
 * changes pause or resume both GL rendering and playback, and each start releases and rebuilds the
 * player.
 */
package com.drarario.apu.mobile.wallpaper.opengl

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import android.widget.Toast
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.utils.SpHelper
import com.drarario.apu.mobile.utils.eventbus.EventBus
import com.drarario.apu.mobile.utils.eventbus.LockScreenEvent
import com.drarario.apu.mobile.wallpaper.LockScreenActivity
import com.drarario.apu.mobile.wallpaper.WallpaperSettingBean
import java.io.IOException

class GLWallpaperService : WallpaperService() {
    /**
     * Lives on the service rather than the engine, so the receiver of any engine that gets the
     * setting broadcast sets it for all of them.
     */
    var isSetting = false
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }

    override fun onCreateEngine(): Engine {
        return GLWallpaperEngine(this)
    }

    inner class GLWallpaperEngine(private val context: Context) : Engine() {
        /**
         * Starts true, turns false on screen on or off, and turns true again only on user present;
         * setVolume reads it to mute sound while the device is not unlocked, so it affects volume
         * only the next time setVolume runs.
         */
        var isPresent = true

        private var videoSource: MediaSource? = null
        private var trackSelector: DefaultTrackSelector? = null
        private lateinit var exoPlayer: ExoPlayer
        private var progress: Long = 0
        private var videoRotation = 0
        private var videoWidth = 0
        private var videoHeight = 0
        private var renderer: GLWallpaperRenderer? = null
        private var allowSlide = false
        private var glSurfaceView: GLWallpaperSurfaceView? = null
        /**
         * Chosen by startPlayer and read by getVideoMetadata, so it must be assigned before the
         * metadata is read.
         */
        private var currentPath=""
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("GLWallpaperEngine", "========>onReceive" + intent.action)
                when (intent.action) {
                    // A change request restarts playback only once a renderer exists, meaning the
                    // surface was created, and the wallpaper is visible; otherwise the next
                    // visibility or surface event picks up the new setting.
                    ACTION_LIVE_WALLPAPER_CHANGE -> if (renderer != null && isVisible) startPlayer()
                    Intent.ACTION_SCREEN_ON->{
                        isPresent = false
                        checkStartLockScreen(context)
                    }
                    Intent.ACTION_SCREEN_OFF -> {
                        isPresent = false
                        checkStopLockScreen()
                    }
                    Intent.ACTION_USER_PRESENT -> {
                        isPresent = true
                    }
                    ACTION_LIVE_WALLPAPER_SETTING -> {
                        isSetting = true
                    }
                }
            }
        }

        /**
         * Parses the stored setting with an empty object as fallback, so a missing setting yields
         * the bean's defaults, and opens the lock-screen activity as a new task only when that
         * setting is enabled.
         */
        fun checkStartLockScreen(context: Context) {
            Log.e("screen", "checker")
            val settingJson = SpHelper.getString("wallpaper_setting")
            val wallpaperSettingBean =
                Gson().fromJson(
                    settingJson.ifEmpty { "{}" },
                    WallpaperSettingBean::class.java
                )
            // Writes the defaults back once so that later reads find a stored value instead of an
            // empty string.
            if (settingJson.isEmpty()) {
                SpHelper.putData("wallpaper_setting", wallpaperSettingBean)
            }
            if (wallpaperSettingBean.lockScreenWallpaperSetting) {
                var intent=Intent()
                intent.setComponent(ComponentName(this@GLWallpaperService,LockScreenActivity::class.java))
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }


        /**
         * Posts a lock-screen event with true through the app's event bus when the screen turns
         * off.
         */
        fun checkStopLockScreen() {
            EventBus.eventViewModel.postEvent(
                LockScreenEvent(
                    true
                )
            )
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_LIVE_WALLPAPER_CHANGE)
            intentFilter.addAction(Intent.ACTION_USER_PRESENT)
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            intentFilter.addAction(ACTION_LIVE_WALLPAPER_SETTING)
            // Not exported, so ACTION_LIVE_WALLPAPER_CHANGE is delivered only from this app.
            registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED)
        }

        override fun onDestroy() {
            super.onDestroy()
            // Pairs with the registration in onCreate, so the receiver lives exactly as long as
            // this engine.
            unregisterReceiver(receiver)
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
            super.onSurfaceCreated(surfaceHolder)
            Log.i("GLWallpaperEngine", "onSurfaceCreated")
            createGLSurfaceView()
            val width = surfaceHolder.surfaceFrame.width()
            val height = surfaceHolder.surfaceFrame.height()
            // Not null here because createGLSurfaceView either assigns a renderer or throws.
            renderer!!.setScreenSize(width, height)
            startPlayer()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Before the first surface is created there is no view or renderer, so visibility
            // changes are ignored until then.
            if (renderer != null) {
                if (visible) {
                    glSurfaceView!!.onResume()
                    setVolume()
                    startPlayer()
                } else {
                    stopPlayer()
                    glSurfaceView!!.onPause()
                }
            }
        }

        override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int
        ) {
            super.onOffsetsChanged(
                xOffset,
                yOffset,
                xOffsetStep,
                yOffsetStep,
                xPixelOffset,
                yPixelOffset
            )
            // Turns the launcher's scroll offsets into a centred shift, for example xOffset 0
            // gives 0.5, 0.5 gives 0 and 1 gives -0.5.
            if (allowSlide && !isPreview) {
                renderer!!.setOffset(.5f - xOffset, .5f - yOffset)
            }
        }

        override fun onSurfaceChanged(
            surfaceHolder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(surfaceHolder, format, width, height)
            renderer!!.setScreenSize(width, height)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            stopPlayer()
            glSurfaceView!!.onDestroy()
        }

        private fun createGLSurfaceView() {
            // Tears down any previous view so that a recreated surface never leaves two GL views
            // drawing to it.
            if (glSurfaceView != null) {
                glSurfaceView!!.onDestroy()
                glSurfaceView = null
            }

            Log.i("createGLSurfaceView", "createGLSurfaceView")
            glSurfaceView = GLWallpaperSurfaceView(context)
            val activityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager

            val deviceInfo = activityManager.deviceConfigurationInfo
            Log.i("createGLSurfaceView", "创建renderer: $deviceInfo")
            // Prefers the ES 3.0 renderer and falls back to the ES 2.0 one; devices below that
            // cannot run the wallpaper and the engine fails here.
            if (deviceInfo.reqGlEsVersion >= 0x30000) { // Opengl ES 3.0
                Utils.debug("GLWallpaperEngine", "Support GLESv3")
                glSurfaceView!!.setEGLContextClientVersion(3)
                renderer = GLES30WallpaperRenderer(context)
            } else if (deviceInfo.reqGlEsVersion >= 0x20000) {
                Utils.debug("GLWallpaperEngine", "Fallback to GLESv2")
                glSurfaceView!!.setEGLContextClientVersion(2)
                renderer = GLES20WallpaperRenderer(context)
            } else {
                // System does not support this application
                Toast.makeText(context, R.string.gles_version, Toast.LENGTH_LONG).show()
                throw RuntimeException("Needs GLESv2 or higher")
            }

            // Keeping the EGL context across pauses avoids rebuilding GL resources on each
            // visibility change, and continuous mode redraws every frame as the video advances.
            glSurfaceView!!.setPreserveEGLContextOnPause(true)
            glSurfaceView!!.setRenderer(renderer)
            glSurfaceView!!.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
        }

        /**
         * Reads rotation, width and height of the video at currentPath; the retriever is released
         * even when setDataSource fails, and missing or non-numeric values throw, which makes
         * startPlayer abort.
         */
        @Throws(IOException::class)
        private fun getVideoMetadata() {
            val retriever = MediaMetadataRetriever()
            var mVideoRotation: String? = null
            var mWidth: String? = null
            var mHeight: String? = null
            try {
                retriever.setDataSource(context, Uri.parse(currentPath))
                mVideoRotation =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                mWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                mHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            } finally {
                retriever.release()
            }

            videoRotation = mVideoRotation!!.toInt()
            videoWidth = mWidth!!.toInt()
            videoHeight = mHeight!!.toInt()
        }

        fun startPlayer() {

            Log.e("startPlayer", "=========>updateVideo")
            val settingJson = SpHelper.getString("wallpaper_setting")
            var wallpaperSettingBean = Gson().fromJson(
                settingJson.ifEmpty { "{}" },
                WallpaperSettingBean::class.java
            )
            if (settingJson.isEmpty()) {
                SpHelper.putData("wallpaper_setting", wallpaperSettingBean)
            }
            Log.e("startPlayer", "=========>" + wallpaperSettingBean.toString())
            // Outside the preview, a disabled desktop setting means no video plays and any running
            // player is released.
            if (!isPreview&&!wallpaperSettingBean.desktopWallpaperSetting)
            {
                stopPlayer()
                return
            }
            // In the preview with the desktop setting off, the lock-screen video is shown; every
            // other case that reaches this line plays the desktop video.
            currentPath=if (isPreview&&!wallpaperSettingBean.desktopWallpaperSetting) wallpaperSettingBean.lockScreenWallpaperLocalPath else wallpaperSettingBean.desktopWallpaperLocalPath
            // Releases any earlier player first, because each start builds a fresh one.
            stopPlayer()
            Utils.debug("GLWallpaperEngine", "Player starting")
            try {
                getVideoMetadata()
            } catch (e: Exception) {
                e.printStackTrace()
                // Returns without a player when the metadata cannot be read, so nothing is handed
                // to the renderer.
                return
            }
            exoPlayer = ExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(context)).build()
            setVolume()
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(currentPath)))
            // The renderer gets the video dimensions and rotation before it is given the player,
            // and prepare runs only after the player is attached.
            renderer!!.setVideoSizeAndRotation(videoWidth, videoHeight, videoRotation)
            renderer!!.setSourcePlayer(exoPlayer)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }

        private fun setVolume() {
            val settingJson = SpHelper.getString("wallpaper_setting")
            var wallpaperSettingBean = Gson().fromJson(
                settingJson.ifEmpty { "{}" },
                WallpaperSettingBean::class.java
            )
            if (settingJson.isEmpty()) {
                SpHelper.putData("wallpaper_setting", wallpaperSettingBean)
            }
            // Maps the stored percentage to the player's range, for example totalSound 50 gives
            // 0.5f.
            var volume:Float=wallpaperSettingBean.totalSound*1.0f/100
            Log.e("dai", "=========>volume:" + volume)
            // No player has been created yet (e.g. playback was skipped)
            if (!::exoPlayer.isInitialized) return
            // Sound plays only while the wallpaper is visible, the user is present and desktop
            // sound is enabled; in every other case the player is muted rather than paused.
            if (isVisible&&isPresent&&wallpaperSettingBean.desktopWallpaperSoundSetting)
                exoPlayer.volume = volume
            else
                exoPlayer.volume=0f
        }

        /**
         * Pauses and records the position only for a player that was set to play, but releases any
         * initialized player.
         */
        private fun stopPlayer() {
            if (::exoPlayer.isInitialized){
                if (exoPlayer.playWhenReady) {
                    Utils.debug("GLWallpaperEngine", "Player stopping")
                    exoPlayer.playWhenReady = false
                    progress = exoPlayer.currentPosition
                    exoPlayer.stop()
                }
                exoPlayer.release()
                videoSource = null
                trackSelector = null
            }
        }

        private inner class GLWallpaperSurfaceView(context: Context?) : GLSurfaceView(context) {
            /**
             * Hands the GL view the engine's surface holder, so it renders onto the wallpaper
             * surface instead of a window of its own.
             */
            override fun getHolder(): SurfaceHolder {
                return surfaceHolder
            }

            fun onDestroy() {
                // Calls the detach hook directly, since this view is never attached to a window,
                // to shut down its rendering.
                super.onDetachedFromWindow()
            }
        }

        init {
            // The wallpaper does not react to touches, so touch events are turned off for every
            // engine.
            setTouchEventsEnabled(false)
        }
    }

    /**
     * Broadcast actions that the engine's receiver listens for, next to the system screen and
     * user-present actions.
     */
    companion object {
        const val ACTION_LIVE_WALLPAPER_CHANGE = "com.drarario.apu.mobile.action.live_wallpaper"
        const val ACTION_LIVE_WALLPAPER_SETTING = "com.apumial.mobile.action.live_wallpaper.setting"
    }
}
