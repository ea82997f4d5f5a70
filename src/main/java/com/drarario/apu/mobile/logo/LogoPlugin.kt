/*
 * Connects a Flutter method channel to Android home-screen shortcut pinning. Each call comes in
 * through onMethodCall, which keeps the latest Result in a shared field so that createLogo, its
 * background lookup and the permission listener can reply later. "installed" builds a shortcut
 * from an image file and the target's launch intent, then either updates a shortcut that is
 * already pinned or asks the launcher to pin a new one. The launcher's confirmation comes back
 * through LogoProvider as a broadcast, which pinReceiver turns into a channel call. The receiver
 * lives while the plugin is attached to the engine, and the permission listener while it is
 * attached to an activity.
 */
package com.drarario.apu.mobile.logo

import android.annotation.TargetApi
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.os.PersistableBundle
import android.provider.MediaStore
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.gson.Gson
import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.CompFactory
import com.drarario.apu.mobile.logo.LogoProvider.Companion.LOGO_PROVIDER
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoPlugin : FlutterPlugin, MethodCallHandler,ActivityAware{
    private var activityBinding: ActivityPluginBinding? = null
    private val permissionRequestCode = 11
    /**
     * Holds the Result of the most recent call, and every reply sent later reads this field. A
     * newer call therefore replaces the reply target of an older call that is still pending.
     */
    var result: Result? = null
    companion object{
        private const val TAG = "LogoPlugin"
        private const val channelName = "com.drarario.apu.mobile/LauncherLogo"
        private const val installPermission = "com.drarario.apu.mobile/InstallPermission"
    }
    lateinit var channel: MethodChannel
    private var mActivity:Activity? = null
    var applicationContext: Context? = null
    private var mFlutterPluginBinding:FlutterPluginBinding? = null

    override fun onMethodCall(call: MethodCall, result: Result) {
        this.result = result
        Log.i(TAG, "LogoPlugin onMethodCall=${call.method}")
        when(call.method){
            "installed" ->{
                // Turns the channel arguments into JSON and back, so the map sent from Flutter
                // becomes a LogoEntity.
                val logoEntity = Gson().fromJson(Gson().toJson(call.arguments), LogoEntity::class.java)
                var appId = logoEntity.app_id
                // A non-empty app_real_id replaces app_id as the target. For example, app_id "x"
                // with app_real_id "com.a.b" pins "com.a.b".
                logoEntity.app_real_id.let { if(it.isNotEmpty()) appId  = it }
                createLogo(logoEntity.name,appId,logoEntity.path,logoEntity.icon_id.toString())
            }
            "checkInstallShortcutStatus" ->{
                // When no application context is set, this branch sends no reply.
                applicationContext?.let {
                    val res = ContextCompat.checkSelfPermission(it, "com.android.launcher.permission.INSTALL_SHORTCUT") == PackageManager.PERMISSION_GRANTED
                    Log.i(TAG, "onMethodCall: checkInstallShortcutStatus=$res")
                    result.success(res)
                }
            }
            "requestInstallShortcutPermissions" ->{
                // Without an attached activity, this branch sends no reply.
                mActivity?.let {
                    // The system dialog is shown only when no rationale is needed. Its answer
                    // reaches Flutter through permissionListener as the grant array rather than a
                    // Boolean.
                    val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(it, "com.android.launcher.permission.INSTALL_SHORTCUT")
                    Log.i(TAG, "onMethodCall: requestInstallShortcutPermissions=res=$shouldShow")
                    if (!shouldShow) {
                        ActivityCompat.requestPermissions(it, arrayOf("com.android.launcher.permission.INSTALL_SHORTCUT"), permissionRequestCode)
                    } else {
                        result.success(false)
                    }
                }
            }
            else -> result.notImplemented()
        }
    }

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, channelName)
        channel.setMethodCallHandler(this)
        applicationContext = binding.applicationContext
        mFlutterPluginBinding = binding
        LogoEvent().onAttachedToEngine(binding)
        val intentFilter = IntentFilter(LOGO_PROVIDER)
        intentFilter.addAction(installPermission)
        // Listens for the LOGO_PROVIDER broadcast that LogoProvider forwards and for the
        // install-permission action, but pinReceiver acts only on LOGO_PROVIDER.
        applicationContext!!.registerReceiver(pinReceiver,intentFilter,Context.RECEIVER_EXPORTED)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // Pairs with the registration in onAttachedToEngine.
        applicationContext!!.unregisterReceiver(pinReceiver)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        mActivity =  binding.activity
        // Needs the engine binding stored by onAttachedToEngine, so that method must have run
        // first.
        CompFactory.registerWith(mFlutterPluginBinding!!,mActivity!!)
        this.activityBinding = binding
        registerListeners()
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // The permission listener stays on the old binding here, and
        // onReattachedToActivityForConfigChanges adds it to the new binding.
        mActivity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        mActivity =  binding.activity
        this.activityBinding = binding
        registerListeners()
        Log.i(TAG, "onReattachedToActivityForConfigChanges: ======")
    }


    override fun onDetachedFromActivity() {
        mActivity = null
        unregisterListeners()
    }

    /**
     * Each failure replies false through the stored Result, and sends a "notFind" or
     * "system_unsupported" event when the target is missing or pinning is unsupported. The
     * shortcut id is appId. If that id is already among the pinned shortcuts, the shortcut is
     * updated in place and an "update" event is sent. Otherwise a pin request is made with a
     * callback that targets LogoProvider.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createLogo(labelName:String,appId:String,path:String,iconId:String?){
        Log.i(TAG, "createLogo: labelName=$labelName;appId=$appId;path=$path")
        // Returns without replying when the plugin is not attached.
        val context = applicationContext ?: return

        val shortcutManager:ShortcutManager = context.getSystemService(ShortcutManager::class.java)
        val isSupported = shortcutManager.isRequestPinShortcutSupported
        if (isSupported) {
            val intent = shortcutIntent(appId)
            if (intent == null) {
                channel.invokeMethod(LOGO_PROVIDER, arrayListOf(appId, "notFind"))
                result?.success(false)
                return
            }
            // SINGLE_TOP makes a relaunch reuse the target activity when it is already on top,
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // decodeFile gives null for a missing or undecodable file, and that ends the request
            // with false.
            var bitmap:Bitmap? = BitmapFactory.decodeFile(path)
            if (bitmap == null) {
                result?.success(false)
                return
            }
            val bundle = PersistableBundle()
            // icon_id travels in the shortcut's extras.
            bundle.putString("icon_id", iconId)
            val shortcutInfo = ShortcutInfo.Builder(applicationContext, appId)
                .setShortLabel(labelName)
                .setIcon(
                    Icon.createWithBitmap(bitmap)
                )
                .setIntent(intent)
                .setExtras(bundle)
                .build()
            // The pinned-shortcut lookup runs off the main thread; the result is applied on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                // pinnedShortcuts lists only this app's own pinned shortcuts, so the check matches
                // shortcuts this code created earlier. It runs on the IO dispatcher, and the
                // ShortcutManager calls that follow run on Main.
                val isExist = isInstalled(shortcutManager,appId)
                withContext(Dispatchers.Main) {
                    if (isExist) {
                        shortcutManager.updateShortcuts(listOf(shortcutInfo))
                        bitmap = null
                        channel.invokeMethod(LOGO_PROVIDER, arrayListOf(appId, "update"))
                        result?.success(true)
                    } else {
                        val context = applicationContext!!
                        val intent = Intent(context, LogoProvider::class.java)
                        intent.action = LOGO_PROVIDER
                        intent.putExtra("app_id", appId)
                        // From API 31, a PendingIntent must declare its mutability, so IMMUTABLE
                        // is added there.
                        val flags = if (Build.VERSION.SDK_INT >= 31) {
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_ONE_SHOT
                        }
                        // Using appId.hashCode() as the request code keeps one PendingIntent per
                        // app, so requests for different apps don't replace each other. ONE_SHOT
                        // lets each callback fire once.
                        val shortcutCallbackIntent = PendingIntent.getBroadcast(
                            applicationContext, appId.hashCode(), intent,
                            flags
                        )
                        // res only says whether the request reached the launcher. The user's
                        // acceptance arrives later as the "create" event.
                        val res = shortcutManager.requestPinShortcut(
                            shortcutInfo,
                            shortcutCallbackIntent.intentSender
                        )
                        Log.i(TAG, "createLogo: res=$res")
                        bitmap = null
                        result?.success(res)
                    }
                }
            }
        } else {
            channel.invokeMethod(LOGO_PROVIDER, arrayListOf(appId, "system_unsupported"))
            result?.success(false)
        }
    }

    private fun createLogoCompat(labelName:String,appId:String,path:String,iconId:String?){
        Log.i(TAG, "createLogo: labelName=$labelName;appId=$appId;path=$path")
        val context = applicationContext ?: return
        val isSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
        if (isSupported) {
            val intent = shortcutIntent(appId)
            if (intent == null) {
                channel.invokeMethod(LOGO_PROVIDER, arrayListOf(appId, "notFind"))
                return
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val bitmap = BitmapFactory.decodeFile(path)
            val bundle = PersistableBundle()
            bundle.putString("icon_id", iconId)
            val shortcutInfo = ShortcutInfoCompat.Builder(applicationContext!!, appId+iconId)
                .setIntent(intent)
                .setShortLabel(labelName)
                .setLongLabel(labelName)
                .setIcon(
                    IconCompat.createWithResource(applicationContext!!,R.drawable.clock_air_little_default_bg)
                )
                .build()
            ShortcutManagerCompat.requestPinShortcut(applicationContext!!,shortcutInfo,null)
        } else {
            channel.invokeMethod(LOGO_PROVIDER, arrayListOf(appId, "system_unsupported"))
        }
    }
    /**
     * Scans the pinned shortcuts one by one and stops at the first id that equals appId.
     */
    private fun isInstalled(shortcutManager: ShortcutManager,appId:String):Boolean{
        shortcutManager.pinnedShortcuts.forEach {
            if (it.id == appId){
                return true
            }
        }
        return false
    }

    private val pinReceiver :BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i(TAG, "pinReceiver: action=${intent?.action}")
            when(intent?.action){
                LOGO_PROVIDER ->{
                    // Reports "create" with the app id carried through LogoProvider. The id is
                    // null if the extra was absent.
                    channel.invokeMethod(intent.action!!, arrayListOf(intent.getStringExtra("app_id"),"create"))
                }
            }
        }

    }
    /**
     * Runs on each attach and reattach to an activity.
     */
    private fun registerListeners() {
        activityBinding?.addRequestPermissionsResultListener(permissionListener)
    }

    private fun unregisterListeners() {
        activityBinding?.removeRequestPermissionsResultListener(permissionListener)
    }

    /**
     * Answers only this plugin's request code, with the raw grant array. Returning false leaves
     * the event for other listeners.
     */
    private val permissionListener =
        PluginRegistry.RequestPermissionsResultListener { requestCode, permissions, grantResults ->
            if (requestCode == permissionRequestCode) {
                result?.success(grantResults)
            }
            false
        }

    /**
     * Two ids map to fixed system actions, dialing and image capture. Any other id uses the
     * package's launch intent, which is null when the package is not installed or has no launcher
     * activity. The result is also null when no context is set.
     */
    private fun shortcutIntent(appId:String): Intent?{
        if (appId == "com.android.phone"){
            return Intent(Intent.ACTION_DIAL)
        }else if(appId == "com.android.hwcamera"){
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        }
        applicationContext?.packageManager?.let {
            return it.getLaunchIntentForPackage(appId)
        }
        return null
    }
}
