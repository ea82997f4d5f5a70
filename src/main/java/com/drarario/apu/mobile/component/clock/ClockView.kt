/*
 * Hosts one clock component as a Flutter platform view. The constructor turns the creation params
 * into a ComponentEntity, opens a MethodChannel named after the type and view id, registers itself
 * as handler, and builds the matching view. Later "update" calls from Dart are parsed the same way
 * and passed to the builder's updateView, while dispose detaches the handler.
 */
package com.drarario.apu.mobile.component.clock

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

internal class ClockView(
    context: Context, messenger: BinaryMessenger, id: Int,
    params:Map<String, Any?>,
    private val activity: Activity
) : PlatformView, MethodChannel.MethodCallHandler  {
    var context: Context= context
    var messenger: BinaryMessenger = messenger
    private var entity: ComponentEntity
    private var channel: MethodChannel
    private var views: ClockViewBuilder?=null
    init {
        // The map is serialized to JSON and parsed back, which fills the typed fields of
        // ComponentEntity from the loose map values.
        entity = Gson().fromJson(Gson().toJson(params), ComponentEntity::class.java)
        // Type "blue" with view id 3 gives the channel "blue_3". The Dart side talks to this view
        // on that name.
        channel = MethodChannel(messenger, "${entity.type}_$id")
        channel.setMethodCallHandler(this)
        buildView()
    }

    /**
     * An unrecognized type leaves views null, so getView returns null and updates change nothing.
     */
    private fun buildView(){
        when (entity.type) {
            "com.drarario.apu.mobile/ClockAirLittleView"-> {
                views = ClockAirLittleView(context, entity, channel).buildView()
            }
            "blue"-> {
                views = ClockNormalBlueView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ClockAirMiddleView"-> {
                views = ClockAirMiddleView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ClockAirBigView"-> {
                views = ClockAirBigView(context, entity, channel).buildView()
            }
            "plate_simple2","plate_simple","plate_simple_e"->{
                views = PlateCompView(context, entity, channel).buildView()
            }
            else -> {}
        }
    }
    override fun getView(): View? {
        return views?.getView()
    }

    override fun dispose() {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // Only "update" is handled; other methods are reported as not implemented.
        if (methodCall.method == "update") {
            // A non-map argument makes this cast throw ClassCastException.
            val updateEntity = Gson().fromJson(
                Gson().toJson(methodCall.arguments as Map<String?, Any?>),
                ComponentEntity::class.java
            )
            // When views is null, the update is skipped but success is still reported to Dart.
            views?.updateView(updateEntity!!)
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

}
