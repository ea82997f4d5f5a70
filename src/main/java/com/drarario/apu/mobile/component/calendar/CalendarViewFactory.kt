/*
 * Creates the native calendar view that Flutter embeds: each create call casts the decoded
 * creation arguments to a string-keyed map and passes them, with the messenger and activity, to
 * CalendarView.
 */
package com.drarario.apu.mobile.component.calendar

import android.app.Activity
import android.content.Context

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class CalendarViewFactory(
    private val messenger: BinaryMessenger,
    private val activity: Activity
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {

        // A null or non-map argument fails this cast, so the Dart side has to send a map.
        val params = args as Map<String, Any>
        return CalendarView(
            context!!,
            messenger,
            viewId,
            params,
            activity
        )

    }

}
