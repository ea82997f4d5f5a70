package com.drarario.apu.mobile.app_widget.xm_app_widget

import android.os.Build
import com.drarario.apu.mobile.app_widget.xm_app_widget.home.HomeFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class XmAppWidgetPlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    val messenger = flutterPluginBinding.binaryMessenger
    // The channel name has to match the one the Dart side opens, or calls from Flutter never reach
    // onMethodCall.
    channel = MethodChannel(messenger, "xm_app_widget")
    channel.setMethodCallHandler(this)

    // Flutter builds HomePlatformView by asking for the "home_view" view type. The factory is
    // handed the application context, not an Activity.
    flutterPluginBinding.platformViewRegistry.registerViewFactory(
      "home_view",
      HomeFactory(messenger, flutterPluginBinding.applicationContext)
    )
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${Build.VERSION.RELEASE}")
    } else {
      // Any other method name is answered as not implemented, so the Dart future still completes
      // instead of hanging.
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Only the method handler is cleared here. The view factory registration is left as it is.
    channel.setMethodCallHandler(null)
  }
}
