/*
 * Streams native events to Dart over the CompEvent channel: attaching registers this instance as
 * stream handler, a Dart listen stores the sink in shared companion state, and the static send
 * methods forward through it.
 */
package com.drarario.apu.mobile.component

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink

class CompEvent:FlutterPlugin, EventChannel.StreamHandler {
    private var context: Context? = null

    companion object {
        /**
         * Shared by all instances; the latest listen replaces it, and while it is null sends are
         * silently dropped.
         */
        private var eventSink: EventSink? = null
        private var eventChannel: EventChannel? = null

        fun sendContent(content: Map<String, Any?>) {
            eventSink?.success(content)
        }

        fun sendError(errorCode: String, errorMessage: String, content: Map<String, Any?>) {
            eventSink?.error(errorCode, errorMessage, content)
        }
    }

    override fun onListen(arguments: Any?, events: EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        eventChannel = EventChannel(binding.binaryMessenger, CompConfig.CompEvent)
        eventChannel!!.setStreamHandler(this)
        context = binding.applicationContext
    }

    /**
     * Assumes onAttachedToEngine ran first, otherwise the !! throws.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        eventChannel!!.setStreamHandler(null)
        eventChannel = null
    }
}
