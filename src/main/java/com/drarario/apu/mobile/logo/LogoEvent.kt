/*
 * Streams logo maps and errors from native code to Flutter over a single event channel. Attaching
 * to the engine registers this instance as the stream handler. Flutter's listen sets the sink, and
 * its cancel clears it. The sink lives in the companion object, so sendContent and sendError can
 * be called from anywhere, but they silently drop events while no listener is active.
 */
package com.drarario.apu.mobile.logo

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

class LogoEvent : FlutterPlugin, EventChannel.StreamHandler {

    companion object {
        private var eventSink: EventChannel.EventSink? = null
        private var eventChannel: EventChannel? = null
        private const val logoEvent = "com.drarario.apu.mobile/LogoEvent"
        private var context: Context? = null

        fun sendContent(content: Map<String, Any?>) {
            eventSink?.success(content)
        }

        fun sendError(errorCode: String, errorMessage: String, content: Map<String, Any?>) {
            eventSink?.error(errorCode, errorMessage, content)
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // A later listen replaces the earlier sink, so only the newest listener receives events.
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        eventChannel = EventChannel(binding.binaryMessenger, logoEvent)
        eventChannel!!.setStreamHandler(this)

        context = binding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        eventChannel!!.setStreamHandler(null)
        eventChannel = null
    }
}
