/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * The engine's plugins, their attachment to the engine and to the activity, and the activity-event
 * listeners they add.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener;
import io.flutter.plugin.common.PluginRegistry.NewIntentListener;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the engine's plugins by class in insertion order, plus at most one activity binding.
 * Adding a plugin attaches it to the engine and, while an activity is attached, to that activity.
 * Attaching or detaching the activity is passed to each ActivityAware plugin, and result,
 * permission and intent events go to the listeners on the current binding.
 */
final class FlutterEngineConnectionRegistry implements PluginRegistry, ActivityControlSurface {
    private static final String TAG = "FlutterEngine";
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private Binding activityBinding;

    FlutterEngineConnectionRegistry(FlutterPlugin.FlutterPluginBinding pluginBinding) {
        this.pluginBinding = pluginBinding;
    }

    @Override
    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w(TAG, "plugin " + plugin.getClass().getName() + " is already added; ignored");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    @Override
    public boolean has(Class<? extends FlutterPlugin> pluginClass) { return plugins.containsKey(pluginClass); }

    @Override
    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) { return plugins.get(pluginClass); }

    @Override
    public void remove(Class<? extends FlutterPlugin> pluginClass) {
        FlutterPlugin plugin = plugins.remove(pluginClass);
        if (plugin == null) return;
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onDetachedFromActivity();
        }
        plugin.onDetachedFromEngine(pluginBinding);
    }

    @Override
    public void removeAll() {
        for (Class<? extends FlutterPlugin> c : new ArrayList<>(plugins.keySet())) remove(c);
    }

    @Override
    public void attachToActivity(Activity activity) {
        if (activityBinding != null) detachFromActivity();
        activityBinding = new Binding(activity);
        for (FlutterPlugin p : new ArrayList<>(plugins.values())) {
            if (p instanceof ActivityAware) ((ActivityAware) p).onAttachedToActivity(activityBinding);
        }
    }

    @Override
    public void detachFromActivity() {
        // Here, and in the three event methods below, a call with no attached activity just
        // returns (false for results); Flutter's registry logs an error in these cases.
        if (activityBinding == null) return;
        for (FlutterPlugin p : new ArrayList<>(plugins.values())) {
            if (p instanceof ActivityAware) ((ActivityAware) p).onDetachedFromActivity();
        }
        activityBinding = null;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityBinding == null) return false;
        boolean handled = false;
        for (RequestPermissionsResultListener l : new ArrayList<>(activityBinding.permissionListeners)) {
            handled = l.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
        }
        return handled;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityBinding == null) return false;
        boolean handled = false;
        for (ActivityResultListener l : new ArrayList<>(activityBinding.resultListeners)) {
            handled = l.onActivityResult(requestCode, resultCode, data) || handled;
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (activityBinding == null) return;
        for (NewIntentListener l : new ArrayList<>(activityBinding.intentListeners)) l.onNewIntent(intent);
    }

    private static final class Binding implements ActivityPluginBinding {
        final Activity activity;
        final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
        final List<ActivityResultListener> resultListeners = new ArrayList<>();
        final List<NewIntentListener> intentListeners = new ArrayList<>();

        Binding(Activity activity) { this.activity = activity; }

        @Override public Activity getActivity() { return activity; }

        @Override public void addRequestPermissionsResultListener(RequestPermissionsResultListener l) { permissionListeners.add(l); }

        @Override public void removeRequestPermissionsResultListener(RequestPermissionsResultListener l) { permissionListeners.remove(l); }

        @Override public void addActivityResultListener(ActivityResultListener l) { resultListeners.add(l); }

        @Override public void removeActivityResultListener(ActivityResultListener l) { resultListeners.remove(l); }

        @Override public void addOnNewIntentListener(NewIntentListener l) { intentListeners.add(l); }

        @Override public void removeOnNewIntentListener(NewIntentListener l) { intentListeners.remove(l); }
    }
}
