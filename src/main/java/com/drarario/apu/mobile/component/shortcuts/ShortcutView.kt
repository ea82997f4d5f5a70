/*
 * Hosts a Flutter platform view that shows one shortcut preview and relays Dart messages to it.
 * The constructor turns the creation params into a ComponentEntity with a Gson round trip. It then
 * opens a method channel named from the entity type and view id, and picks a ShortcutViewBuilder
 * subclass by type, which builds the Android view tree once. Later "update" and "del_comp" calls
 * on that channel are parsed the same way and passed to that builder, which holds the view state.
 */
package com.drarario.apu.mobile.component.shortcuts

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

class ShortcutView(
    var context: Context,
    var messenger: BinaryMessenger,
    id: Int,
    params: Map<String, Any?>,
    private val activity: Activity
) : PlatformView, MethodChannel.MethodCallHandler {

    private lateinit var channel: MethodChannel
    private lateinit var entity: ComponentEntity
    private var views: ShortcutViewBuilder? = null

    companion object {
        private const val TAG = "ShortcutView"
    }

    init {
        Log.i(TAG, "params=: $params")
        // Serialising the map to JSON and back lets Gson fill ComponentEntity fields from the map
        // keys; keys with no matching field are ignored.
        entity = Gson().fromJson(Gson().toJson(params), ComponentEntity::class.java)
        // The Dart side must use the same name, e.g. type "com.drarario.apu.mobile/AliPayView"
        // with id 3 gives "com.drarario.apu.mobile/AliPayView_3"; the id keeps channels of two
        // views of one type apart.
        channel = MethodChannel(messenger, "${entity.type}_$id")
        channel.setMethodCallHandler(this)
        buildView()
    }

    private fun buildView() {
        Log.i(TAG, "entity.type=: ${entity.type}")
        // A type matching no branch leaves views null, so getView returns null and later update
        // calls change nothing yet still answer success.
        when (entity.type) {
            "com.drarario.apu.mobile/WechatScanView" -> {
                views = WechatScanView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/AliPayView" -> {
                views = AliPayView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ShortcutOneView" -> {
                views = ShortcutOneView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ShortcutTwoView" -> {
                views = ShortcutTwoView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ShortcutThreeView" -> {
                views = ShortcutThreeView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ShortcutFourView" -> {
                views = ShortcutFourView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ShortcutFiveView" -> {
                views = ShortcutFiveView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ShortcutContactsView" -> {
                views = ShortCutContactsOneView(context, entity, channel).buildView()
            }
            "com.drarario.apu.mobile/ShortcutContactsFourView" -> {
                views = ShortCutContactsFourView(context, entity, channel).buildView()
            }
        }
    }

    override fun getView(): View? {
        return views?.getView()
    }

    override fun dispose() {
        // Detaching the handler stops Dart calls from reaching a disposed view.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "update") {
            // The arguments must be a map; the whole new entity is passed on, and the builder
            // compares it with its stored one to decide what to redraw.
            val updateEntity = Gson().fromJson(Gson().toJson(call.arguments as Map<*, *>),
                ComponentEntity::class.java)
            views?.updateView(updateEntity)
            result.success(null)
        } else if (call.method == "del_comp") {
            val delEntity = Gson().fromJson(Gson().toJson(call.arguments as Map<*, *>),
                ComponentEntity::class.java)
            views?.delView(delEntity)
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

}
