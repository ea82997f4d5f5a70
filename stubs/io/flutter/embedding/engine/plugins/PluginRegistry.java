/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * The engine's plugin list (FlutterEngine.getPlugins()).
 */
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    /** Attaches the plugin to the engine (and to the activity, if one is attached); a second plugin of the same class is ignored. */
    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);

    void remove(Class<? extends FlutterPlugin> pluginClass);

    void removeAll();
}
