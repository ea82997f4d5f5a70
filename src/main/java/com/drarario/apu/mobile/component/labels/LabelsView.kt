/*
 * Hosts one label sticker as a Flutter platform view. The creation params are turned into a
 * ComponentEntity, a MethodChannel just for this instance is opened, and a builder chosen by type
 * creates the native View. Flutter later sends "update" calls on that channel to refresh the
 * builder, and dispose detaches the handler. An unknown type leaves views null, so getView returns
 * null.
 */
package com.drarario.apu.mobile.component.labels

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class LabelsView(
    var context: Context,
    var messenger: BinaryMessenger,
    id: Int,
    params: Map<String?, Any?>,
    private val activity: Activity
) : PlatformView, MethodChannel.MethodCallHandler {

    companion object {
        const val TAG = "LabelsView"
    }

    private val channel: MethodChannel
    private var views: LabelsViewBuilder? = null
    private val entity: ComponentEntity

    init {
        Log.i(TAG, "LabelsView params=: $params")
        // Serializing the untyped map to JSON and parsing it back fills ComponentEntity by
        // matching key names.
        entity = Gson().fromJson(Gson().toJson(params), ComponentEntity::class.java)
        // The channel name joins type and id, for example
        // "com.drarario.apu.mobile/LabelsCatLittleView_3" for id 3. It is created before buildView
        // because every builder receives it.
        channel = MethodChannel(messenger, entity.type + "_" + id)
        channel.setMethodCallHandler(this)
        buildView()
    }

    private fun buildView() {
        Log.i(TAG, "entity.type=: ${entity.type}")
        when (entity.type) {
            "com.drarario.apu.mobile/LabelsCatLittleView" -> views =
                CatLittleView(context, entity, channel).buildView()
            "com.drarario.apu.mobile/LabelsSmileLittleView" -> views =
                SmileLittleView(context, entity, channel).buildView()
            "com.drarario.apu.mobile/LabelsCatMiddleView" -> views =
                CatMiddleView(context, entity, channel).buildView()
            "com.drarario.apu.mobile/LabelsSmileMiddleView" -> views =
                SmileMiddleView(context, entity, channel).buildView()
        }
    }

    override fun getView(): View? {
        return views?.getView()
    }

    override fun dispose() {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.i(TAG, "onMethodCall: ${call.method};arg=${call.arguments}")
        when (call.method) {
            "update" -> {
                // This local entity shadows the field, so the field keeps the creation-time
                // values.
                val entity = Gson().fromJson(
                    Gson().toJson(call.arguments as Map<String?, Any?>),
                    ComponentEntity::class.java
                )
                views?.updateView(entity!!)
                // An update replies with null, and any other method name gets notImplemented.
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
