/*
 * Hosts a component view inside a Flutter screen as a PlatformView. The creation params are turned
 * into a ComponentEntity, and a method channel is opened for this view. The builder for the
 * entity's type then creates the native view that getView hands to Flutter. Later "update" calls
 * on the channel pass a new entity to that builder, and dispose detaches the handler.
 */
package com.drarario.apu.mobile.component.calendar

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.drarario.apu.mobile.component.funny.FunnyElectronicCircleView
import com.drarario.apu.mobile.component.funny.FunnyElectronicHeartView
import com.drarario.apu.mobile.component.funny.FunnySongView
import com.drarario.apu.mobile.component.funny.FunnyWoodenFishScaleView
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class CalendarView(
    var context: Context, var messenger: BinaryMessenger, id: Int, params: Map<String, Any>, private val activity: Activity
) : PlatformView, MethodChannel.MethodCallHandler {
    private var views: CalendarViewBuilder? = null
    private var entity: ComponentEntity
    private var channel: MethodChannel

    init {
        Log.i(TAG, "CalendarView params=: $params")
        // The params map is written to JSON and read back, so Gson can fill ComponentEntity by
        // field name. Keys that match no field are dropped.
        entity = Gson().fromJson(
                Gson().toJson(params),
                ComponentEntity::class.java
            )
        // The channel name is type plus view id, for example
        // "com.drarario.apu.mobile/FunnySongView_3". Each instance gets its own channel, and the
        // Dart side must use the same name.
        this.channel = MethodChannel(this.messenger, entity.type + "_" + id)
        this.channel.setMethodCallHandler(this)
        buildView()
    }

    private fun buildView() {
        Log.i(TAG, "entity.type=: ${entity.type}")
        // Unlike the widget path, each builder here gets the channel, and buildView returns the
        // builder itself. An unknown type leaves views null.
        when (entity.type) {
            "com.drarario.apu.mobile/CalendarZhStyleLittleView" -> views = CalendarZhStyleLittleView(
                context, entity, channel
            ).buildView()
            "com.drarario.apu.mobile/FunnyWoodenFishScaleView" -> views = FunnyWoodenFishScaleView(
                context, entity, channel
            ).buildView()
            "com.drarario.apu.mobile/CalendarZhStyleMiddleView" -> views = CalendarZhStyleMiddleView(
                context, entity, channel
            ).buildView()

            "com.drarario.apu.mobile/FunnySongView" -> views = FunnySongView(
                context, entity, channel
            ).buildView()

            "com.drarario.apu.mobile/FunnyElectronicCircleView" -> views = FunnyElectronicCircleView(
                context, entity, channel
            ).buildView()

            "com.drarario.apu.mobile/FunnyElectronicHeartView" -> views = FunnyElectronicHeartView(
                context, entity, channel
            ).buildView()

            "com.drarario.apu.mobile/CalendarCatLittleView" -> views = CalendarCatLittleView(
                context, entity, channel
            ).buildView()

            "com.drarario.apu.mobile/CalendarCatMiddleView" -> views = CalendarCatMiddleView(
                context, entity, channel
            ).buildView()
        }
    }

    override fun getView(): View? {
        if (views != null) {
            return views!!.getView()
        }
        // Without a builder, Flutter gets no native view.
        return null
    }

    override fun dispose() {
        // Removing the handler stops channel calls from reaching this disposed instance.
        this.channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method.equals("update")) {
            // The update entity is parsed the same way as the creation params and passed to the
            // builder. The entity field keeps its first value.
            val entity = Gson().fromJson(
                Gson().toJson(call.arguments as Map<String?, Any?>),
                ComponentEntity::class.java
            )
            if (views != null) {
                views!!.updateView(entity!!)
            }
            // Success is sent even when views is null, so the Dart side gets no error for an
            // unknown type.
            result.success(null)
        } else {
            // Any method other than "update" is reported as not implemented.
            result.notImplemented()
        }
    }

    companion object {
        const val TAG = "CalendarView"
    }
}
