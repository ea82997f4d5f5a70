package com.drarario.apu.mobile.wallpaper

/**
 * 与壁纸相关的 SP 键名。
 */
object SpConstants {

    /** 壁纸设置 JSON（[WallpaperSettingBean]） */
    const val WALLPAPER_SETTING = "wallpaper_setting"

    /** 仅小米 MIUI：动态壁纸/权限提示是否已展示过，避免每次启动动态壁纸都重复 Toast */
    const val MIUI_LIVE_WALLPAPER_HINT_SHOWN = "miui_live_wallpaper_hint_shown"
}
