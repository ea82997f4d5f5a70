package io.flutter.plugins;

import android.util.Log;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's plugin list, as Flutter generates it for the pub plugins the app uses:
 * FlutterActivity.configureFlutterEngine registers each one with the engine.
 */
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new tech.noxasch.app_widget.AppWidgetPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin app_widget, tech.noxasch.app_widget.AppWidgetPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.drarario.apu.mobile.app_widget.xm_app_widget.XmAppWidgetPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin xm_app_widget, com.drarario.apu.mobile.app_widget.xm_app_widget.XmAppWidgetPlugin", e);
    }
  }
}
