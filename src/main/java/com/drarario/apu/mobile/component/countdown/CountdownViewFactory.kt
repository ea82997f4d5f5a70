/*
 * Creates a CountdownView for each platform-view request, passing the decoded creation arguments,
 * messenger, view id and activity straight through.
 */
package com.drarario.apu.mobile.component.countdown

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class CountdownViewFactory(private val messenger: BinaryMessenger, private val activity: Activity):PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // The cast is unchecked, so null or non-map arguments throw here, and a null context
        // throws at the !! below.
        val creationParams = args as Map<String, Any>

        return CountdownView(context!!, messenger, viewId, creationParams, activity)
    }
}
