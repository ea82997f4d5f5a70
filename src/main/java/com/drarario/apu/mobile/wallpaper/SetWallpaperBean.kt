/*
 * Serializable value describing a wallpaper file and how to apply it.
 */
package com.drarario.apu.mobile.wallpaper

import java.io.Serializable

data class SetWallpaperBean(
    val savePath: String,
    val setType: Int,
    val needVolume: Boolean,
    val isVideo: Boolean
) : Serializable
