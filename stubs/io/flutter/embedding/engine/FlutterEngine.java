/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * The engine: its messenger (DartExecutor, which also plays the Dart side for the driver and
 * tests), its platform-view registry and its plugins.
 */
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    private final Context applicationContext;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterEngineConnectionRegistry plugins;

    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext();
        this.applicationContext = app != null ? app : context;
        this.plugins = new FlutterEngineConnectionRegistry(new FlutterPlugin.FlutterPluginBinding(
                applicationContext, this, dartExecutor, dartExecutor.getPlatformViewRegistry()));
    }

    public DartExecutor getDartExecutor() { return dartExecutor; }

    public PluginRegistry getPlugins() { return plugins; }

    public ActivityControlSurface getActivityControlSurface() { return plugins; }

    public PlatformViewRegistry getPlatformViewRegistry() { return dartExecutor.getPlatformViewRegistry(); }

    public Context getApplicationContext() { return applicationContext; }

    /** Detaches every plugin and disposes the platform views. */
    public void destroy() {
        plugins.detachFromActivity();
        plugins.removeAll();
        dartExecutor.disposeAllViews();
    }
}
