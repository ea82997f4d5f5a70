package com.drarario.apu.mobile

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.drarario.apu.mobile.utils.ActivityManager
import com.tencent.mmkv.MMKV

/**
 * The app's Application. onCreate fills the companion before any activity, service or receiver of
 * the process runs, so `context`, `getContext()`, `getInstance()` and `channelValue` can be read
 * from anywhere after that.
 */
class MainApplication : Application() {

    companion object {
        private const val TAG = "MainApplication"
        private const val META_CHANNEL = "channel"

        private lateinit var instance: MainApplication

        /**
         * The `channel` meta-data of the manifest's application, "" when it is absent.
         */
        var channelValue: String = ""
            private set

        // Callers use both `MainApplication.context` and `MainApplication.Companion.getContext()`;
        // the property's JVM getter is renamed so the two do not clash.
        @get:JvmName("getAppContext")
        val context: Context
            get() = instance

        fun getContext(): Context = instance

        fun getInstance(): Application = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        channelValue = readChannel()
        // SpHelper opens its MMKV store on first use, so MMKV must be ready before that.
        MMKV.initialize(this)
        // ActivityManager keeps the activity stack that SetWallpaperManager reads.
        registerActivityLifecycleCallbacks(ActivityManager)
    }

    private fun readChannel(): String {
        return try {
            val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // A numeric value is stored as an Int by aapt, so it is read as Any and turned to text.
            info.metaData?.get(META_CHANNEL)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w(TAG, "readChannel: $e")
            ""
        }
    }
}
