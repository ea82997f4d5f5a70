/*
 * Creates one LabelsView for each platform view that Flutter asks for, passing along the stored
 * messenger and activity.
 */
package com.drarario.apu.mobile.component.labels

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class LabelsViewFactory(
    private val messenger: BinaryMessenger,
    private val activity: Activity
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // args is cast to the map that LabelsView parses into a ComponentEntity.
        val creationParams = args as Map<String?, Any?>
        return LabelsView(context!!, messenger, viewId, creationParams, activity)
    }

}
