/*
 * Stand-in for the Flutter plugin of the pub package "app_widget" (tech.noxasch.app_widget), which no
 * registry here serves. Written from the app's callers (MainActivity, AppWidgetFactory, the widget
 * click intents): it hands widget clicks and widget-configure intents to Dart on its method channel
 * CHANNEL, as "onClick" / "onConfigureWidget" with a map of the intent's extras (arrays as lists)
 * that always holds "appWidgetId". While attached to an engine it also listens for
 * ACTION_CONFIGURE_WIDGET broadcasts (extras appWidgetIds, widgetAction, dataId) and hands them on
 * the same way.
 */
package tech.noxasch.app_widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppWidgetPlugin implements FlutterPlugin, ActivityAware {
    private static final String TAG = "AppWidgetPlugin";
    public static final String CLICK_WIDGET_ACTION = "tech.noxasch.flutter.CLICK_WIDGET";
    public static final String ACTION_CONFIGURE_WIDGET = "tech.noxasch.flutter.CONFIGURE_CALLBACK";
    public static final String CHANNEL = "tech.noxasch.flutter/app_widget_foreground";

    /** The channel of the attached plugin; null while none is attached. */
    private static volatile MethodChannel channel;

    private Context applicationContext;

    private final BroadcastReceiver configureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleWidgetAction(context, intent);
        }
    };

    /**
     * Hands a widget click or configure intent to Dart. Returns false if the intent is neither or no
     * plugin is attached.
     */
    public static boolean handleWidgetAction(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return false;
        String method;
        switch (intent.getAction()) {
            case CLICK_WIDGET_ACTION: method = "onClick"; break;
            case ACTION_CONFIGURE_WIDGET: method = "onConfigureWidget"; break;
            default: return false;
        }
        MethodChannel ch = channel;
        if (ch == null) {
            Log.w(TAG, "no engine attached; " + method + " dropped");
            return false;
        }
        Map<String, Object> args = toMap(intent.getExtras());
        if (!args.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            args.put(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        ch.invokeMethod(method, args);
        return true;
    }

    private static Map<String, Object> toMap(Bundle extras) {
        Map<String, Object> map = new HashMap<>();
        if (extras == null) return map;
        for (String key : extras.keySet()) map.put(key, toValue(extras.get(key)));
        return map;
    }

    private static Object toValue(Object v) {
        if (v == null || v instanceof Boolean || v instanceof Number || v instanceof String) return v;
        if (v instanceof Bundle) return toMap((Bundle) v);
        if (v.getClass().isArray()) {
            int n = java.lang.reflect.Array.getLength(v);
            List<Object> list = new ArrayList<>(n);
            for (int i = 0; i < n; i++) list.add(toValue(java.lang.reflect.Array.get(v, i)));
            return list;
        }
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object x : (List<?>) v) list.add(toValue(x));
            return list;
        }
        return v.toString();
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        applicationContext = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        applicationContext.registerReceiver(configureReceiver, new IntentFilter(ACTION_CONFIGURE_WIDGET),
                Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        applicationContext.unregisterReceiver(configureReceiver);
        channel = null;
        applicationContext = null;
    }

    // ActivityAware like the package's plugin; widget intents need nothing from the activity.
    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    }

    @Override
    public void onDetachedFromActivity() {
    }
}
