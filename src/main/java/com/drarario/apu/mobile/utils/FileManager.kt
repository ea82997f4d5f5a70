/*
 * Builds the app's storage paths and turns remote URLs into local file names. Every path helper
 * resolves against MainApplication's context. When external storage is mounted it uses
 * app-specific external storage; otherwise it uses internal storage. getDir creates the directory
 * if it is missing, while getCacheDir only returns the path. Wallpapers are found by rebuilding
 * the same name from the URL, through getFileNameFromUrl and getWallpaperDownloadFilePath.
 */
package com.drarario.apu.mobile.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.drarario.apu.mobile.MainApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FileManager {
    private const val WALLPAPER_DOWNLOAD_PATH = "/wallpaper/download"
    private const val APK_PATH = "/apk"
    private const val OSS_RECORD_PATH = "/oss_record"

    fun getFileNameFromUrl(url: String): String {
        val strUrlPath = url.replace("http://", "").replace("https://", "")
        val iFirstIdx = strUrlPath.indexOf("/")
        var strTemp = strUrlPath.substring(iFirstIdx + 1)
        var strLastPath: String
        // Walks segments from the right until one contains a dot or none are left.
        do {
            strLastPath = strTemp.substring(strTemp.lastIndexOf("/") + 1)
            // maxOf stops the end index at 0 when no slash remains, which empties strTemp and ends
            // the loop.
            strTemp = strTemp.substring(0, maxOf(strTemp.lastIndexOf("/"), 0))
        } while (!strLastPath.contains(".") && strTemp.isNotEmpty())
        val strPath = strUrlPath.substring(iFirstIdx + 1)
        // indexOf finds the first match in the path, so a dotted segment name that also appears
        // earlier cuts the name at that earlier spot.
        val strIdx = if (strLastPath.contains(".")) strPath.indexOf(strLastPath) + strLastPath.length else strPath.length
        val strFileName = strPath.substring(0, strIdx).replace("/", "_")
        return strFileName
    }

    /**
     * An empty URL is reported as missing without building a path.
     */
    fun checkWallpaperIsExist(url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }
        val strName = getFileNameFromUrl(url)
        // The file name must come from getFileNameFromUrl with the same URL that was used for the
        // download, or the lookup misses.
        val file = File(getWallpaperDownloadFilePath(strName))
        return file.exists()
    }

    fun getLocalWallpaperPath(url: String): String {
        val strName = getFileNameFromUrl(url)
        return getWallpaperDownloadFilePath(strName)
    }

    fun getWallpaperDownloadPath(): String {
        return getDir(MainApplication.Companion.getContext(), WALLPAPER_DOWNLOAD_PATH)
    }

    fun getWallpaperDownloadFilePath(fileName: String): String {
        var path: String = getWallpaperDownloadPath()
        path += File.separator
        path += fileName
        return path
    }

    fun getVideoCoverFilePath(fileName: String): String {
        var path: String = getPicturePath()
        path += File.separator
        path += fileName
        return path
    }

    /**
     * getPicturePath, getGlidePath and getCachePath all return the same cache directory.
     */
    fun getPicturePath(): String {
        return getCacheDir(MainApplication.Companion.getContext())
    }

    fun getApkPath(): String {
        return getDir(MainApplication.Companion.getContext(), APK_PATH)
    }

    fun getGlidePath(): String {
        return getCacheDir(MainApplication.Companion.getContext())
    }

    fun getCachePath(): String {
        return getCacheDir(MainApplication.Companion.getContext())
    }

    /**
     * The authority must match a FileProvider declared for the app; getUriForFile throws
     * IllegalArgumentException for a path outside that provider's configured roots.
     */
    fun getUri(path: String): Uri {
        return FileProvider.getUriForFile(
            MainApplication.Companion.getContext(),
            "com.drarario.apu.mobile.fileprovider",
            File(path)
        )
    }

    fun getRecordDirPath (): String{
        return getDir(MainApplication.Companion.getContext(), OSS_RECORD_PATH)
    }

    fun getRootDir(): String {
        return getDir(MainApplication.Companion.getContext(), "")
    }

    /**
     * The external branch yields an empty string when getExternalFilesDir returns null.
     */
    private fun getDir(context: Context, dirName: String): String {
        var path =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                context.getExternalFilesDir(dirName)?.getAbsolutePath() ?: ""
            } else {
                context.getFilesDir().getAbsolutePath() + File.separator + dirName
            }
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return path
    }

    /**
     * Unlike getDir, this never creates the directory and may return an empty string.
     */
    private fun getCacheDir(context: Context): String {
        val path =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                context.getExternalCacheDir()?.getAbsolutePath() ?: ""
            } else {
                context.getCacheDir()?.getAbsolutePath() ?: ""
            }
        return path
    }

    private fun clearCacheDir(context: Context) {
        val cacheDir = getCacheDir(context)
        val file: File? = File(cacheDir)
        CoroutineScope(Dispatchers.IO).launch {
            deleteFile(file)
        }
    }


    private fun deleteFile(file: File?): Boolean {
        // nothing to delete
        if (file == null || !file.exists()) {
            return true
        }

        // delete children first
        if (file.isDirectory) {
            val files = file.listFiles() ?: // failed on list files
            return true
            for (f in files) {
                deleteFile(f)
            }
        }
        return file.delete()
    }

    /**
     * Returns the text after the last '/'; with no slash, lastIndexOf gives -1 and the whole path
     * is returned, and a trailing '/' gives an empty string.
     */
    fun getFileNameFromPath(path :String): String {
        val iIdx = path.lastIndexOf("/")
        if(iIdx < path.length) {
            return path.substring(iIdx+1)
        }
        return ""
    }
}
