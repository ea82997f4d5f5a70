/*
 * Holds the wallpaper settings that SetWallpaperManager.saveData stores as JSON under
 * SpConstants.WALLPAPER_SETTING: per-screen live-wallpaper flags, sound flags and video paths,
 * plus totalSound. The field initializers act as the defaults when the stored JSON is "{}", and
 * toString lists all seven fields.
 */
package com.drarario.apu.mobile.wallpaper

import java.io.Serializable

/**
 *
 * 名称 : 壁纸设置实体
 */
class WallpaperSettingBean : Serializable {

    var desktopWallpaperSetting = false
    var desktopWallpaperSoundSetting = false
    var lockScreenWallpaperSetting = false
    var lockScreenWallpaperSoundSetting = false

    var desktopWallpaperLocalPath = ""
    var lockScreenWallpaperLocalPath = ""

    /**
     * 总音量
     */
    var totalSound = 10

    override fun toString(): String {
        return "desktopWallpaperLocalPath:$desktopWallpaperLocalPath" +
                ",lockScreenWallpaperLocalPath:$lockScreenWallpaperLocalPath" +
                ",lockScreenWallpaperSetting:$lockScreenWallpaperSetting" +
                ",desktopWallpaperSetting:$desktopWallpaperSetting" +
                ",lockScreenWallpaperSoundSetting:$lockScreenWallpaperSoundSetting" +
                ",desktopWallpaperSoundSetting:$desktopWallpaperSoundSetting" +
                ",totalSound:$totalSound"
    }

}
