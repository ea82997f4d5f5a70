/*
 * Connects the Flutter engine to native Android for this component package. It answers "playSound"
 * on a method channel and, once an activity attaches, registers the native views through
 * CompFactory. Engine attachment must happen first, because onAttachedToActivity reads the binding
 * saved there. Each sound request builds a short-lived MediaPlayer that starts when prepared and
 * releases itself on completion or error, so the plugin holds no player between calls. The
 * activity field follows the attach, detach and reattach callbacks, while the context and binding
 * keep their engine-attachment values.
 */
package com.drarario.apu.mobile.component

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.util.Log

import com.drarario.apu.mobile.R
import com.drarario.apu.mobile.component.manager.ResManager

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Platform channel plugin.
 */
class CompPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {

    companion object {
        /**
         * Dart must open a MethodChannel with exactly this name for calls to reach onMethodCall.
         */
        private var channelName = "com.drarario.mobile.component"
        private const val SOUND_NOTICE_CHANNEL_ID = "SOUND_NOTICE_CHANNEL_ID"
    }

    /// The MethodChannel that handles the communication between Flutter and native Android.
    /// This local reference serves to register the plugin with the Flutter Engine and unregister
    /// it upon destruction.
    private lateinit var channel: MethodChannel
    private var mActivity: Activity? = null
    private var mFlutterPluginBinding: FlutterPlugin.FlutterPluginBinding? = null
    private var applicationContext: Context? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, channelName)
        channel.setMethodCallHandler(this)
        applicationContext = binding.applicationContext
        mFlutterPluginBinding = binding
        // A new CompEvent is handed the binding, and this plugin keeps no reference to it.
        CompEvent().onAttachedToEngine(binding)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.i("CompPlugin", "onMethodCall: result=${call.arguments}")
        if (call.method == "playSound") {
            // The cast is unchecked; if the arguments are not a map, the call throws before
            // result.success is sent.
            val args: kotlin.collections.Map<String, Any?> = call.arguments as Map<String, Any?>
            this.playSound(args)
            result.success(true)
        } else {
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        mActivity = binding.activity
        // Both !! assertions depend on onAttachedToEngine having stored the binding and on the
        // binding carrying an activity.
        CompFactory.registerWith(mFlutterPluginBinding!!, mActivity!!)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        this.mActivity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.mActivity = binding.activity
    }

    override fun onDetachedFromActivity() {
        this.mActivity = null
    }

    /**
     * 播放声音
     * @param params Map<String, Any?>
     */
    private fun playSound(params: Map<String, Any?>) {
        // A missing "type" key becomes the string "null" and falls through to the empty else
        // branch.
        val type = params["type"].toString()
        when (type) {
            "com.drarario.apu.mobile/FunnyWoodenFishScaleView" -> {
                val sound = params["sound"].toString().toDouble().toInt()
                // Zero and negative values play nothing, so entry 0 of woodenFishSounds is never
                // played from here.
                if (sound > 0) {
                    mediaPlayer(applicationContext!!, ResManager.woodenFishSounds[sound])
                }
            }
            "com.drarario.apu.mobile/FunnySongView" -> {
            }
            else -> {
            }
        }
    }

    private fun mediaPlayerFile(context: Context, sound: String) {
        var mediaPlayer: MediaPlayer? = null
        try {
            // An empty path plays the bundled funny_song_default resource; otherwise the path
            // becomes the data source.
            mediaPlayer = if (sound.isEmpty()) {
                MediaPlayer.create(context, R.raw.funny_song_default)
            } else {
                MediaPlayer().apply {
                    reset()
                    setDataSource(sound)
                    // prepareAsync returns at once; playback begins in the prepared listener
                    // registered just below.
                    prepareAsync()
                }
            }

            mediaPlayer?.setOnPreparedListener {
                it.start()
            }
            // The listener releases the player and clears the captured local, so later callbacks
            // see null and do nothing.
            mediaPlayer?.setOnCompletionListener {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer?.setOnErrorListener { _: MediaPlayer, _: Int, _: Int ->
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
                true
            }
        } catch (e: Exception) {
            // Any setup failure, such as setDataSource on an unreadable path, releases the partly
            // built player and only prints the stack trace.
            mediaPlayer?.release()
            mediaPlayer = null
            e.printStackTrace()
        }
    }

    private fun mediaPlayer(context: Context, sound: Int?) {
        var mediaPlayer: MediaPlayer? = null
        try {
            // A null resource id creates no player, and every later ?. call is then skipped.
            mediaPlayer = if (sound != null) {
                MediaPlayer.create(context, sound)
            } else {
                null
            }

            mediaPlayer?.setOnPreparedListener {
                it.start()
            }
            // Only release is needed here, because a player that has completed is no longer
            // playing.
            mediaPlayer?.setOnCompletionListener {
                mediaPlayer?.release()
                mediaPlayer = null
            }
            mediaPlayer?.setOnErrorListener { _: MediaPlayer, _: Int, _: Int ->
                mediaPlayer?.release()
                mediaPlayer = null
                true
            }
        } catch (e: Exception) {
            mediaPlayer?.release()
            mediaPlayer = null
            e.printStackTrace()
        }
    }

}
