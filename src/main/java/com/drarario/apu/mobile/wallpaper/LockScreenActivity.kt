/*
 * Plays a locally stored video as a looping wallpaper over the lock screen, with a sound toggle
 * and a swipe-up area that closes the page. Settings are stored as JSON in shared preferences
 * under wallpaper_setting. The lazy settings object is read once, and the sound toggle writes back
 * through a fresh read. Lifecycle callbacks pause, resume and finally release the shared video
 * manager along with the unlock hint animation. Home and Back are swallowed, so only a swipe or a
 * LockScreenEvent with false data ends the page.
 */
package com.drarario.apu.mobile.wallpaper

import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.databinding.ActivityLockScreenBinding
import com.drarario.apu.mobile.utils.SpHelper
import com.drarario.apu.mobile.utils.eventbus.EventBus
import com.drarario.apu.mobile.utils.eventbus.LockScreenEvent
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LockScreenActivity : BaseActivity<ActivityLockScreenBinding>() {

    /**
     * Lazy so the binding exists first; the cast fails if unlockImg's background is not an
     * AnimationDrawable.
     */
    private val animDrawable by lazy { binding.unlockImg.background as AnimationDrawable }
    /**
     * An empty stored string is parsed as {} so Gson still returns an object, and that object is
     * saved at once so later reads find stored JSON.
     */
    private val settings by lazy {
        SpHelper.getString("wallpaper_setting").let {
            Gson().fromJson(if (it.isEmpty()) "{}" else it, WallpaperSettingBean::class.java).apply {
                if (it.isEmpty()) {
                    SpHelper.putData("wallpaper_setting", this)
                }
            }
        }
    }

    override fun ActivityLockScreenBinding.initView() {
        // Lets the window show over the keyguard.
        window?.addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED or LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The player engine is chosen before setUp is called on the video view.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        GSYVideoType.setShowType(4)
        soundFl.setOnClickListener {
            settings.lockScreenWallpaperSoundSetting = !settings.lockScreenWallpaperSoundSetting
            // Rereads the stored JSON instead of saving the cached object, so only the sound field
            // is overwritten and other fields stored since this page opened are kept.
            SpHelper.getString("wallpaper_setting").let {
                Gson().fromJson(if (it.isEmpty()) "{}" else it, WallpaperSettingBean::class.java).apply {
                    if (it.isEmpty()) {
                        SpHelper.putData("wallpaper_setting", this)
                    }
                    lockScreenWallpaperSoundSetting = settings.lockScreenWallpaperSoundSetting
                    SpHelper.putData("wallpaper_setting", this)
                }
            }
            changeSoundLayout()
        }
        unlockFl.setUnlockTouchListener {
            finish()
        }
        videoView.setLooping(true)
        videoView.setIsTouchWiget(false)
        videoView.setUp(settings.lockScreenWallpaperLocalPath, true, "")
        videoView.startPlayLogic()
        // Reapplies mute on each player state change, since changeSoundLayout cannot mute while
        // the player is still null.
        videoView.setGSYStateUiListener { changeSoundLayout() }
    }

    override fun updateStatusBarMode() {
        try {
            statusBar {
                transparent()
                fitWindow = false
                light = true
            }
            navigationBar {
                transparent()
                fitWindow = false
                light = true
            }
        } catch (_: Exception) {
        }
    }

    private fun changeSoundLayout() {
        settings.lockScreenWallpaperSoundSetting.let {
            if (it) {
                binding.soundImg.setBackgroundResource(R.drawable.sound_open)
            } else {
                binding.soundImg.setBackgroundResource(R.drawable.sound_close)
            }
            // Sound on means not muted; a null player leaves mute unchanged.
            binding.videoView.gsyVideoManager.player?.setNeedMute(!it)
        }
    }

    override fun initData() {
        // 收到关闭锁屏的事件时结束页面
        lifecycleScope.launch {
            EventBus.eventViewModel.eventFlow.collect {
                if (it is LockScreenEvent && !it.data) {
                    finish()
                }
            }
        }
    }

    /**
     * Returning true consumes the Home key so it is not passed on.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
        animDrawable.start()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        animDrawable.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Empty and without a super call, so Back never closes the lock screen.
     */
    override fun onBackPressed() {
    }
}
