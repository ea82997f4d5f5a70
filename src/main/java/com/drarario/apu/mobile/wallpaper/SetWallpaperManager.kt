/*
 * Applies an image or video file as the device wallpaper for the home screen, the lock screen or
 * both. applyWallpaper turns setType into desktop and lock flags and hands them to setData. For
 * images, setData sends the file to ROM-specific picker activities, then to generic picker
 * intents, and finally to a direct scaled setBitmap. For videos, it first saves a
 * WallpaperSettingBean as JSON through SpHelper and then opens the system live-wallpaper chooser
 * with GLWallpaperService preselected. isToWallpaperSetting is set once that chooser launches, so
 * a later checkNeedToast call can check whether GLWallpaperService became active; every launch
 * goes through ActivityManager.currentActivity.
 */
package com.drarario.apu.mobile.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.drarario.apu.mobile.MainApplication
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.utils.ActivityManager
import com.drarario.apu.mobile.utils.FileManager
import com.drarario.apu.mobile.utils.MiuiPermissionNavigation
import com.drarario.apu.mobile.utils.Rom
import com.drarario.apu.mobile.utils.SpHelper
import com.drarario.apu.mobile.wallpaper.opengl.GLWallpaperService

import java.io.IOException

import kotlin.math.max

object SetWallpaperManager {

    private const val TAG = "SetWallpaperManager"
    /**
     * Fully qualified class name, compared with the active WallpaperInfo.serviceName to tell
     * whether this app's live wallpaper is the one applied.
     */
    private val wallpaperServiceName = GLWallpaperService::class.java.name
    /**
     * Set only after the live-wallpaper chooser starts without an exception; checkNeedToast reads
     * and clears it, so its check runs once per launch.
     */
    private var isToWallpaperSetting = false
    /**
     * Obtained from MainApplication.context when the object is first used, so the application
     * context must already exist by then.
     */
    private val wallpaperManager = WallpaperManager.getInstance(MainApplication.context)

    fun checker() {
    }

    /**
     * The flag is cleared before the service check, so a second call without a new chooser launch
     * does nothing.
     */
    fun checkNeedToast() {
        if (isToWallpaperSetting) {
            isToWallpaperSetting = false
            val wallpaperInfo = wallpaperManager.wallpaperInfo
            // A null wallpaperInfo means no live wallpaper is active; the empty fallback then
            // never matches the service name.
            val serviceName = wallpaperInfo?.serviceName?: ""
            if (wallpaperServiceName == serviceName) {

                showApplyToast()

            }
        }

    }

    /**
     * 应用壁纸
     * @param savePath 文件路径
     * @param setType 设置类型
     * @param isVideo - true 视频
     */
    @Throws(IOException::class)
    fun applyWallpaper(savePath: String, setType: Int, needVolume:Boolean, isVideo: Boolean) {

        // isVideo becomes the "VIDEO" or "IMAGE" string that setData tests with isImageWallpaper.
        val type = if (isVideo) "VIDEO" else "IMAGE"
        Log.i(TAG, "应用壁纸信息 path=$savePath;type=$type;needVolume=$needVolume;setType=$setType")

        // setType 2 targets home and lock, 1 targets lock only, and any other value (0, negatives,
        // 3 and so on) targets the home screen only.
        when (setType) {
            2 -> setLockScreenAndWallpaper(savePath, type, needVolume) //内置屏幕加锁屏
            1 -> setLockScreen(savePath, type, needVolume) // 锁屏
            else -> setWallpaper(savePath, type, needVolume) //内置屏幕
        }
    }

    /**
     * 设置内置屏幕
     */
    private fun setWallpaper(path: String, type: String, needVolume:Boolean) {
        setData(path, type, needVolume,isDesktop = true, isLock = false)
    }

    /**
     * 设置锁屏
     */
    private fun setLockScreen(path: String, type: String, needVolume:Boolean) {
        setData(path, type, needVolume,isDesktop = false, isLock = true)
    }

    /**
     * 设置内置屏幕加锁屏
     */
    private fun setLockScreenAndWallpaper(path: String, type: String, needVolume:Boolean) {
        setData(path, type, needVolume, isDesktop = true, isLock = true)
    }

    /**
     * 更新壁纸信息
     */
    fun updateWallpaperSetting(){
        // Sends the same action that startLiveWallpaper broadcasts when GLWallpaperService is
        // already the active wallpaper.
        ActivityManager.currentActivity.sendBroadcast(Intent("com.drarario.apu.mobile.action.live_wallpaper"))
    }

    /**
     *
     * 是图片壁纸
     * @param type 壁纸类型
     * @return true 图片
     */
    private fun isImageWallpaper(type: String): Boolean {
        // Exact, case-sensitive match, so any type string other than "IMAGE" takes the
        // live-wallpaper path in setData.
        return type == "IMAGE"
    }

    /**
     * 设置壁纸信息
     */
    private fun setData(path: String, type: String, needVolume:Boolean, isDesktop: Boolean, isLock: Boolean) {
        Log.i(TAG, "设置壁纸信息setData path=$path;type=$type;needVolume=$needVolume;isDesktop=$isDesktop;isLock=$isLock")

        // Image wallpapers are not written to WALLPAPER_SETTING here; for videos the settings are
        // saved before the chooser opens, so they are stored even if the user backs out of it.
        if (isImageWallpaper(type)) {
            startImageWallpaper(path, isDesktop, isLock)
        } else {
            saveData(path, type, needVolume, isDesktop, isLock)
            startLiveWallpaper(path, isDesktop, isLock)
        }
    }


    private fun saveData(path: String, type: String, needVolume:Boolean, isDesktop: Boolean, isLock: Boolean) {
        Log.i(TAG, "设置壁纸信息 saveData path=$path;type=$type;needVolume=$needVolume"
                + ";isDesktop=$isDesktop;isLock=$isLock")

        // An empty string means nothing is stored yet; it is parsed as "{}", so Gson builds a bean
        // with the class defaults, including totalSound 10.
        val wallpaperSettingStr: String = SpHelper.getString(SpConstants.WALLPAPER_SETTING)
        var wallpaperSettingBean = Gson().fromJson(wallpaperSettingStr.ifEmpty { "{}" }, WallpaperSettingBean::class.java)
        // Stores the default bean on first use; the same key is written again with the updated
        // bean at the end of this method.
        if (wallpaperSettingStr.isEmpty()) {
            SpHelper.putData(SpConstants.WALLPAPER_SETTING, wallpaperSettingBean)
        }
        // Only the targeted screens get new paths and sound flags; a home-only call keeps the
        // stored lock-screen path and sound flag.
        if (isDesktop) {
            if (isImageWallpaper(type)) {
                wallpaperSettingBean.desktopWallpaperSetting = false
                wallpaperSettingBean.desktopWallpaperLocalPath = ""
            } else {
                wallpaperSettingBean.desktopWallpaperSetting = true
                wallpaperSettingBean.desktopWallpaperLocalPath = path
            }
            wallpaperSettingBean.desktopWallpaperSoundSetting = needVolume
        }
        if (isLock) {
            if (isImageWallpaper(type)) {
                wallpaperSettingBean.lockScreenWallpaperSetting = false
                wallpaperSettingBean.lockScreenWallpaperLocalPath = ""
            } else {
                wallpaperSettingBean.lockScreenWallpaperSetting = true
                wallpaperSettingBean.lockScreenWallpaperLocalPath = path
            }
            wallpaperSettingBean.lockScreenWallpaperSoundSetting = needVolume
        } else {
            // When the lock screen is not targeted, its live flag is cleared while its stored path
            // and sound flag are kept.
            wallpaperSettingBean.lockScreenWallpaperSetting = false
        }
        // Example: needVolume true with a stored totalSound of 0 gives 20, while a stored 35 stays
        // 35; needVolume false stores 0, so the next call with sound restores 20 rather than the
        // earlier level.
        if (!needVolume) {
            //不需要音量,总音量值为0
            wallpaperSettingBean.totalSound = 0
        } else {
            var totalSound = wallpaperSettingBean.totalSound
            //需要音量且总音量值为0时,默认为20
            if (totalSound == 0) totalSound = 20
            wallpaperSettingBean.totalSound = totalSound
        }
        SpHelper.putData(SpConstants.WALLPAPER_SETTING,wallpaperSettingBean)
    }

    /**
     * 跳转到系统应用的图片壁纸设置
     */
    private fun startImageWallpaper(path: String, isDesktop: Boolean, isLock: Boolean) {
        val intent = Intent()
        // The read grant lets the target activity open the Uri that FileManager.getUri builds for
        // the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(FileManager.getUri(path), "image/*")
        intent.putExtra("miniType", "image/*")


        // ROM-specific activities are tried first; if starting one throws, setCommonImageWallpaper
        // runs instead. All image pickers use request code 3, and the live chooser uses 1.
        if (Rom.isEmui) {
            try {
                Log.e(TAG, "startImageWallpaper:华为应用壁纸 ")
                intent.action = Intent.ACTION_VIEW
                intent.component = ComponentName("com.android.gallery3d","com.android.gallery3d.app.Wallpaper")
                ActivityManager.currentActivity.startActivityForResult(intent, 3)
            } catch (e: Exception) {
                Log.e(TAG, "startImageWallpaper:华为应用壁纸= $e")
                setCommonImageWallpaper(path, isDesktop, isLock)
            }
        } else if (Rom.isMiui) {
            // 设置锁屏和内置屏幕都是一样的
            try {
                Log.i(TAG, "startImageWallpaper:小米的设置壁纸 ")
                intent.action = "miui.intent.action.START_WALLPAPER_DETAIL"
                intent.component = ComponentName("com.android.thememanager", "com.android.thememanager.activity.WallpaperDetailActivity")
                ActivityManager.currentActivity.startActivityForResult(intent, 3)
            } catch (e: Exception) {
                Log.e(TAG, "startImageWallpaper:小米的设置壁纸e= $e")
                setCommonImageWallpaper(path, isDesktop, isLock)
            }
        } else {
            // 通用设置图片壁纸
            setCommonImageWallpaper(path, isDesktop, isLock)
        }
    }

    /**
     * 跳转系统应用的视频壁纸设置
     */
    private fun startLiveWallpaper(path: String, isDesktop: Boolean, isLock: Boolean) {
        val activity = ActivityManager.currentActivity

        // 仅在小米系统 MIUI 上首次提示一次动态壁纸权限
        if (Rom.isMiui && !SpHelper.getBoolean(SpConstants.MIUI_LIVE_WALLPAPER_HINT_SHOWN)) {
            SpHelper.putData(SpConstants.MIUI_LIVE_WALLPAPER_HINT_SHOWN, true)
            Toast.makeText(activity, activity.getString(R.string.miui_live_wallpaper_permission_hint), Toast.LENGTH_LONG).show()
        }

        // Only the component is passed to the chooser, not isDesktop or isLock, so the system
        // screen decides where the live wallpaper goes.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(MainApplication.context, GLWallpaperService::class.java)
        )
        activity.sendBroadcast(Intent("com.apumial.mobile.action.live_wallpaper.setting"))
        // 以新任务方式打开系统动态壁纸页
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Log.i(TAG, "startLiveWallpaper component=$wallpaperServiceName")

        // On failure the method returns before isToWallpaperSetting is set, so checkNeedToast
        // stays silent; the user sees a Toast and the app permission editor instead.
        try {
            activity.startActivityForResult(intent, 1)
        } catch (e: Exception) {
            Log.e(TAG, "startLiveWallpaper startActivityForResult failed", e)
            Toast.makeText(activity, activity.getString(R.string.live_wallpaper_intent_failed), Toast.LENGTH_LONG).show()
            // 无法拉起壁纸 Intent 时，打开应用权限编辑页
            MiuiPermissionNavigation.openAppPermissionsEditor(activity)
            return
        }
        isToWallpaperSetting = true
        //判断是否设置
        val wallpaperInfo = wallpaperManager.wallpaperInfo

        val serviceName = wallpaperInfo?.serviceName?:""
        if (wallpaperServiceName == serviceName) {
            //已经设置过壁纸
            Log.i(TAG, "startLiveWallpaper: ${wallpaperManager.wallpaperInfo?.serviceName}")
            activity.sendBroadcast(Intent("com.drarario.apu.mobile.action.live_wallpaper"))
        }

    }

    /**
     * 通用设置图片壁纸
     */
    private fun setCommonImageWallpaper(path: String, isDesktop: Boolean, isLock: Boolean) {

        // Decodes the file as RGB_565, inserts it into MediaStore to get a content Uri and offers
        // it through an ACTION_ATTACH_DATA chooser. Any exception moves on to the crop-and-set
        // intent, and if that also throws, to the direct setBitmapImageWallpaper.
        try {
            val intent = Intent(Intent.ACTION_ATTACH_DATA)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra("mimeType", "image/*")
            Log.e(TAG, "setCommonImageWallpaper: ")
            val contentResolver = MainApplication.context.contentResolver
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            // Each successful call adds a new entry to the shared images collection.
            intent.setData (
                    Uri.parse(
                        MediaStore.Images.Media.insertImage(
                        contentResolver,
                        BitmapFactory.decodeFile(path, options),
                        null,
                        null
                    ))
            )
            ActivityManager.currentActivity.startActivityForResult(Intent.createChooser(intent, "设置为"), 3)
        } catch (e: Exception) {
            try {
                // getCropAndSetWallpaperIntent throws when no installed cropper can handle the
                // Uri, which leads to the direct setBitmap path.
                val intent: Intent = wallpaperManager.getCropAndSetWallpaperIntent(FileManager.getUri(path))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityManager.currentActivity.startActivity(intent)
            } catch (e2: Exception) {
                setBitmapImageWallpaper(path, isDesktop, isLock)
            }
        }

    }

    /**
     * 设置位图壁纸
     */
    private fun setBitmapImageWallpaper(path: String, isDesktop: Boolean, isLock: Boolean) {

        // Example: isDesktop true and isLock false gives FLAG_SYSTEM; lock-only calls get
        // FLAG_LOCK, and both flags together give FLAG_SYSTEM or FLAG_LOCK.
        val which = if (isDesktop && isLock) {
            (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)//内置屏幕加锁屏
        } else if (isDesktop) {
            WallpaperManager.FLAG_SYSTEM//内置屏幕
        } else {
            //设置锁屏
            WallpaperManager.FLAG_LOCK
        }

        //缩放裁剪后设置位图
        wallpaperManager.setBitmap(getScaleBitmap(path, wallpaperManager.desiredMinimumWidth, wallpaperManager.desiredMinimumHeight, isLock), null, true, which)

    }

    /**
     * 获取剪切到分辨力的图片
     *
     * @param path          位图路径
     * @param resWidth      手机屏幕宽
     * @param resHeight     手机屏幕高
     * @param isLockScreen  是否设置锁屏
     */
    private fun getScaleBitmap(
        path: String,
        resWidth: Int,
        resHeight: Int,
        isLockScreen: Boolean,
    ): Bitmap {
        val options = BitmapFactory.Options()
        //16位bitmap 2Bytes
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val bitmap = BitmapFactory.decodeFile(path, options)
        var bitmapWidth = bitmap.width
        var bitmapHeight = bitmap.height
        Log.e("1234", "getScaleBitmap: $bitmapWidth $bitmapHeight ")

        //如果宽度大于长度，且 设置为非锁屏就旋转长宽
        //保证除锁屏外其他的都是纵向截取
        if (!isLockScreen && bitmapWidth > bitmapHeight) {
            bitmapHeight = bitmap.width
            bitmapWidth = bitmap.height
        }
        // Example: for a 1080x2400 target and a 4000x3000 home-screen image, the swap gives
        // 3000x4000, so sx=0.36, sy=0.6 and scale=0.6. The rotated result is 1800x2400, and the
        // crop takes 1080x2400 starting at x=360.
        val sx = resWidth * 1.0f / bitmapWidth
        val sy = resHeight * 1.0f / bitmapHeight

        //取较大的缩放比率，保证铺满屏幕。
        val scale = max(sx, sy)
        //一个3x3的矩阵，涉及缩放，转换倾斜
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // The rotation is added only when the swap happened, which shows as bitmapWidth differing
        // from the decoded width.
        if (bitmapWidth != bitmap.width) matrix.postRotate(90f)

        //第一次创建
        val scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        //第二次创建,这是裁剪视图的中心区域，以适应手机分辨率。
        val cropped = Bitmap.createBitmap(scaled,
                max((scaled.width - resWidth) / 2, 0),
                max((scaled.height - resHeight) / 2, 0),
                resWidth, resHeight, null, false)
        // Only the cropped copy is returned; the decoded source and the scaled copy are released
        // here unless one of them is the cropped copy itself.
        if (bitmap !== scaled && bitmap !== cropped) bitmap.recycle()
        if (scaled !== cropped) scaled.recycle()
        return cropped
    }

    private fun showApplyToast(){
    }
}
