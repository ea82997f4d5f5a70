/*
 * Factory the Flutter engine calls to build a native home view; creation arguments are decoded
 * with the standard message codec.
 */
package com.drarario.apu.mobile.app_widget.xm_app_widget.home

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class HomeFactory(private val messenger: BinaryMessenger, private val context: Context): PlatformViewFactory(
    StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Each call returns a fresh view built from the context the engine passes in.
        return HomePlatformView(context)
    }
}
