/*
 * Wraps the AppLog SDK. init builds an InitConfig from the app id and channel found in the
 * arguments map, and turns on encryption, auto-tracking and deferred deep links. It then registers
 * a deep-link and attribution listener and a data observer, which only log what they receive, and
 * starts the SDK with the given activity. addEvent turns an argument map into a JSONObject and
 * reports it as a named event.
 */
package com.drarario.apu.mobile.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.alink.IALinkListener
import org.json.JSONException
import org.json.JSONObject

object AdSparkManager {
    fun init(context: Context,activity:Activity,arguments: Map<String,Any>){

        // The casts throw if the key is missing or holds another type, so init fails before any
        // SDK setup.
        val androidAppId = arguments["androidAppId"] as String;
        val channel = arguments["channel"] as String;
        val config = InitConfig(androidAppId, channel);
        Log.i("com.drarario.apu.mobile.utils.AdSparkManager", "init: 初始化")
        config.setUriConfig(0);
        config.setOaidEnabled(true)
        // A global AppLog setting, applied before init, unlike the per-config settings around it.
        AppLog.setEncryptAndCompress(true)
        config.setLogEnable(false)
        config.setAutoTrackEnabled(true);
        config.enableDeferredALink();

        //注册 DeepLink 回调，若使用延时 DeepLink，则必须调用此函数注册回调
        AppLog.setALinkListener (object : IALinkListener{
            // Both arguments may be null; only the routing map is logged and the exception is
            // ignored.
            override fun onALinkData(routingInfo: MutableMap<String, String>?, exception: Exception?) {
                Log.i("onALinkData","$routingInfo")
            }

            override fun onAttributionData(routingInfo: MutableMap<String, String>?, exception: Exception?) {
                Log.i("onAttributionData","$routingInfo")
            }

            override fun onAttributionFailedCallback(exception: Exception?) {
                Log.i("onAttributionData", "${exception?.message}")
            }
        });

        /**
         * 方式一：通过AppLog监听did、install id 和 ssid是否被更新
         */
        AppLog.addDataObserver(object : IDataObserver{
            override fun onIdLoaded(did: String, iid: String, ssid: String) {
                Log.i("onIdLoaded","did=$did;iid=$iid;ssid=$ssid");
           }

            override fun onRemoteIdGet(
                success: Boolean,
                remoteId: String?,
                firstId: String,
                secondId: String,
                thirdId: String,
                fourthId: String,
                fifthId: String
            ) {
                // Reads the device id from AppLog directly instead of using the ids passed to this
                // callback.
                val bd_did: String = AppLog.getDid();//火山设备ID
                Log.i("onRemoteIdGet","bd_did=$bd_did");
            }

            override fun onRemoteConfigGet(b: Boolean, jsonObject: JSONObject?) {
                Log.i("onRemoteConfigGet","b=$b");
            }

            override fun onRemoteAbConfigGet(success: Boolean, jsonObject: JSONObject) {
                Log.i("onRemoteAbConfigGet", success.toString())
                Log.i("---测试---返回全部进组信息", "" + jsonObject)
            }

            override fun onAbVidsChange(s: String, s1: String) {
                Log.i("onAbVidsChange","s=$s")
            }

        });

        // Auto start is set just before init, so the SDK begins sending once init returns.
        config.setAutoStart(true);
        AppLog.init(context, config,activity);

        // Set after init.
        AppLog.setHeaderInfo("csj_attribution",1);

    }

    /**
     * Expects a String eventName, a map of params and an Int type; a missing key or wrong type
     * throws on the casts. Null values become empty strings and null keys are dropped. Because
     * "type" is put last, it overwrites any "type" in params. Example: params {a=1, b=null,
     * type="x"} and type 2 give {"a":1,"b":"","type":2}.
     */
    fun addEvent(arguments: Map<String, Any>){
        Log.i("addEvent","addEvent: $arguments")
        val eventName = arguments["eventName"] as String;
        val params = arguments["params"] as Map<String?, Any?>;
        val type = arguments["type"] as Int;
        val jsonParams = JSONObject()
        try {
            for (entry in params) {
                val value = entry.value ?: ""
                val key = entry.key
                if (key != null) {
                    jsonParams.put(key, value)
                }
            }
            jsonParams.put("type",type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppLog.onEventV3(eventName,jsonParams)

    }

}
