/*
 * Creates a ClockView for each platform view Flutter asks for. The creation args, decoded by
 * StandardMessageCodec, are passed on as a map together with the messenger and activity.
 */
package com.drarario.apu.mobile.component.clock

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class ClockViewFactory(
    private val messenger: BinaryMessenger,
    private val activity: Activity
) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    @Suppress("UNCHECKED_CAST")
    override fun create(context: Context?, id: Int, args: Any?): PlatformView {
        // A null or non-map args value throws here.
        val creationParams = args as Map<String,Any>
        // A null context throws NullPointerException.
        return ClockView(context!!,messenger, id, creationParams, activity)
    }

}
