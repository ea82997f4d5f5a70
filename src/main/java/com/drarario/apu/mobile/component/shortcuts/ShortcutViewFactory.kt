/*
 * Creates a ShortcutView for each platform view Flutter requests, passing the messenger, the host
 * activity, the view id and the creation arguments decoded by the standard codec.
 */
package com.drarario.apu.mobile.component.shortcuts

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class ShortcutViewFactory(private val messenger: BinaryMessenger, private val activity: Activity): PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // Requires a non-null context and creation arguments sent as a string-keyed map.
        return ShortcutView(context!!, messenger, viewId, args as Map<String, Any?>, activity)
    }
}
