/*
 * Collects the OAID, VAID and AAID identifiers through MdidSdkHelper and passes a text summary and
 * the OAID to an AppIdsUpdater. getDeviceIds loads a PEM certificate from assets and initializes
 * it, sets a global timeout, then calls InitSdk with this object as the listener. Results come
 * back through onSupport. For return codes that mean failure, getDeviceIds calls onSupport itself
 * with a new IdSupplierImpl, so the updater is still called. startTimeNanos and endTimeNanos are
 * shared by both methods to time the request.
 */
package com.drarario.apu.mobile.utils

import android.content.Context
import android.util.Log
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * One instance both starts InitSdk and receives its onSupport callback; with a null appIdsUpdater,
 * onSupport returns before reading any ids.
 */
class DeviceHelper(private val appIdsUpdater: AppIdsUpdater?) : IIdentifierListener {
    private var endTimeNanos = 0L
    /**
     * Set to true only when InitCert succeeds, so a failed certificate init is tried again on the
     * next getDeviceIds call.
     */
    private var isCertInit = false
    private var isLimited = false
    /**
     * Passed straight to InitSdk; nothing here changes it from false.
     */
    private var isSDKLogOn = false
    private var isSupportRequestOAIDPermission = false
    private var isSupported = false
    private var startTimeNanos = 0L

    /**
     * onSupport calls onIdsValid with the multi-line summary first, then onOaidValid with the raw
     * OAID.
     */
    interface AppIdsUpdater {
        fun onIdsValid(ids: String)
        fun onOaidValid(oaid: String)
    }

    fun getDeviceIds(cxt: Context?) {
        getDeviceIds(cxt, true, true, true)
    }

    private fun getDeviceIds(
        cxt: Context?,
        isGetOAID: Boolean,
        isGetVAID: Boolean,
        isGetAAID: Boolean
    ) {
        // Reset on every call, so timeCost in onSupport measures only from the latest request.
        startTimeNanos = System.nanoTime()
        if (!isCertInit) {
            try {
                startTimeNanos = System.nanoTime()
                // The PEM argument is null when cxt is null, and an empty string when the asset
                // can't be read.
                isCertInit = MdidSdkHelper.InitCert(
                    cxt,
                    cxt?.let { loadPemFromAssetFile(it, ASSET_FILE_NAME_CERT) })
            } catch (e: Error) {
                e.printStackTrace()
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed")
            }
        }

        // 设置 SDK 超时时间（毫秒）
        try {
            MdidSdkHelper.setGlobalTimeout(5000)
        } catch (e: Error) {
            e.printStackTrace()
        }
        // SDK 调用出错时按返回码 1008615 处理
        val nativeErrorCode: Int = try {
            // An Error from InitSdk becomes 1008615, which calls onSupport, so appIdsUpdater
            // still gets a callback.
            MdidSdkHelper.InitSdk(cxt, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID, this)
        } catch (e: Error) {
            e.printStackTrace()
            1008615
        } finally {
            Log.d(TAG, "Time Consume:" + (endTimeNanos - startTimeNanos))
        }
        // Gives onSupport a non-null supplier to read on the failure branches below.
        val supplier: IdSupplier? = IdSupplierImpl()
        // For 1008614 and 1008610 nothing more happens here, so the updater is called only if the
        // SDK calls onSupport; the five failure codes call onSupport at once, and any other code
        // is only logged.
        when (nativeErrorCode) {
            1008614 -> {
                Log.i(TAG, "result delay (async)")
            }
            1008610 -> {
                Log.i(TAG, "result ok (sync)")
            }
            1008611 -> {
                Log.w(TAG, "manufacturer not supported")
                onSupport(supplier)
            }
            1008612 -> {
                Log.w(TAG, "device not supported")
                onSupport(supplier)
            }
            1008613 -> {
                Log.w(TAG, "failed to load config file")
                onSupport(supplier)
            }
            1008615 -> {
                Log.w(TAG, "sdk call error")
                onSupport(supplier)
            }
            1008616 -> {
                Log.w(TAG, "cert not init or check not pass")
                onSupport(supplier)
            }
            else -> Log.w(TAG, "getDeviceIds: unknown code: $nativeErrorCode")
        }
    }

    override fun onSupport(supplier: IdSupplier?) {
        Log.w(TAG, "onSupport:")
        if (supplier == null) {
            Log.w(TAG, "onSupport: supplier is null")
            return
        }
        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null")
            return
        }
        // Stamped on both the SDK path and the direct failure path, so timeCost always ends here.
        endTimeNanos = System.nanoTime()
        isSupported = supplier.isSupported
        isLimited = supplier.isLimited
        val oaid = supplier.oaid
        val vaid = supplier.vaid
        val aaid = supplier.aaid
        // Nanoseconds to milliseconds as a float, e.g. 250,000,000 ns gives 250.0.
        val timeCost = (endTimeNanos - startTimeNanos) / 1000000f
        val ids = """
            support: ${if (isSupported) "true" else "false"}
            limit: ${if (isLimited) "true" else "false"}
            OAID: $oaid
            VAID: $vaid
            AAID: $aaid
            Time Consume: ${timeCost}ms
            """.trimIndent()
        Log.d(TAG, "onSupport: ids:$ids")
        isSupportRequestOAIDPermission = supplier.isSupportRequestOAIDPermission
        // The updater gets the summary before the bare OAID.
        appIdsUpdater.onIdsValid(ids)
        appIdsUpdater.onOaidValid(oaid)
    }

    /**
     * Adds a newline after every line, including the last; on IOException it logs and returns an
     * empty string instead of throwing.
     */
    private fun loadPemFromAssetFile(context: Context, assetFileName: String): String {
        return try {
            val stream = context.assets.open(assetFileName)
            val reader = BufferedReader(InputStreamReader(stream))
            val sb = StringBuilder()
            // use closes the reader, and with it the asset stream, even if readLine throws.
            reader.use {
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line).append('\n')
                }
            }
            sb.toString()
        } catch (e: IOException) {
            Log.e(TAG, "loadPemFromAssetFile failed")
            ""
        }
    }

    companion object {
        private const val TAG = "DeviceHelper"
        private const val ASSET_FILE_NAME_CERT = "com.drarario.apu.mobile.cert.pem"
    }
}
