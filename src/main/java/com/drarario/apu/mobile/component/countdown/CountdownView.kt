/*
 * Hosts a countdown card as a Flutter platform view. Creation params are converted to a
 * ComponentEntity, the entity's type picks the builder that produces the native view, and a
 * per-instance MethodChannel carries "update" calls that change that view in place. dispose only
 * detaches the channel handler.
 */
package com.drarario.apu.mobile.component.countdown

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.drarario.apu.mobile.component.model.ComponentEntity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class CountdownView(
    var context: Context,
    var messenger: BinaryMessenger, id: Int, params: Map<String, Any>, private val activity: Activity
) : PlatformView,
    MethodChannel.MethodCallHandler {

    private lateinit var entity: ComponentEntity
    private var views: CountdownViewBuilder? = null
    private lateinit var channel: MethodChannel

    companion object {
        const val TAG = "CountdownView"
    }

    init {
        // The params map is serialised and parsed back with Gson so that its keys land on
        // ComponentEntity fields.
        entity = Gson().fromJson(Gson().toJson(params), ComponentEntity::class.java)
        // Including the view id in the channel name gives each instance its own channel, even when
        // several share a type.
        channel = MethodChannel(messenger, entity.type + "_" + id)
        channel.setMethodCallHandler(this)
        buildView()
    }

    private fun buildView() {
        // An unknown type leaves views null, so getView returns null and updates are ignored.
        when (entity.type) {
            "com.drarario.apu.mobile/CountdownCatLittleView" ->
                views = CountdownCatLittleView(context, entity, channel).buildView()

            "com.drarario.apu.mobile/CountdownCatMiddleView" ->
                views = CountdownCatMiddleView(context, entity, channel).buildView()
            "com.drarario.apu.mobile/CountdownBirthdayLittleView" ->
                views = CountdownBirthdayLittleView(context, entity, channel).buildView()

            "com.drarario.apu.mobile/CountdownBirthdayMiddleView" ->
                views = CountdownBirthdayMiddleView(context, entity, channel).buildView()

        }
    }

    override fun getView(): View? {
        return views?.getView()
    }

    override fun dispose() {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "update" -> {
                // Arguments must be a Map. Anything else throws ClassCastException here. Other
                // method names are answered as not implemented.
                val jsonString = Gson().toJson(call.arguments as Map<String?, Any?>)
                val updateEntity = Gson().fromJson(jsonString, ComponentEntity::class.java)
                // If no builder was created, the update is skipped but still reported as
                // successful.
                views?.updateView(updateEntity)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
