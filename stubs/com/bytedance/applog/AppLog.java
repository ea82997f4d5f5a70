/*
 * Stand-in for the ByteDance attribution SDK (com.bytedance.applog), which no registry here serves.
 * Plain: it sends nothing anywhere; it records what it is given (readable through the getters) and
 * logs it. No device id is issued here, so getDid() is "" and observers are never called.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.bytedance.applog.alink.IALinkListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static InitConfig initConfig;
    private static boolean encryptAndCompress;
    private static IALinkListener aLinkListener;
    private static final List<IDataObserver> dataObservers = new ArrayList<>();
    private static final Map<String, Object> headerInfo = new LinkedHashMap<>();
    private static final List<Event> events = new ArrayList<>();

    private AppLog() {
    }

    /** One event given to onEventV3: its name, its parameters as JSON text, and whether init had run. */
    public static final class Event {
        public final String name;
        public final String params;
        public final boolean afterInit;

        Event(String name, String params, boolean afterInit) {
            this.name = name;
            this.params = params;
            this.afterInit = afterInit;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public static synchronized void setEncryptAndCompress(boolean enabled) { encryptAndCompress = enabled; }

    public static synchronized void setALinkListener(IALinkListener listener) { aLinkListener = listener; }

    public static synchronized void addDataObserver(IDataObserver observer) {
        if (observer != null) dataObservers.add(observer);
    }

    public static synchronized void init(Context context, InitConfig config, Activity activity) {
        initConfig = config;
        Log.i(TAG, "init " + config + " (recorded; no service is reached)");
    }

    public static synchronized void setHeaderInfo(String key, Object value) {
        headerInfo.put(key, value);
        Log.i(TAG, "header " + key + "=" + value);
    }

    public static synchronized void onEventV3(String name, JSONObject params) {
        Event e = new Event(name, params == null ? "{}" : params.toString(), initConfig != null);
        events.add(e);
        Log.i(TAG, "event " + e + " (recorded, not sent)");
    }

    /** The device id the service issued: none here. */
    public static String getDid() { return ""; }

    public static synchronized InitConfig getInitConfig() { return initConfig; }

    public static synchronized boolean isEncryptAndCompress() { return encryptAndCompress; }

    public static synchronized IALinkListener getALinkListener() { return aLinkListener; }

    public static synchronized List<IDataObserver> getDataObservers() { return new ArrayList<>(dataObservers); }

    public static synchronized Map<String, Object> getHeaderInfo() { return new LinkedHashMap<>(headerInfo); }

    public static synchronized List<Event> getEvents() { return new ArrayList<>(events); }

    /** Forgets everything recorded (for tests). */
    public static synchronized void reset() {
        initConfig = null;
        encryptAndCompress = false;
        aLinkListener = null;
        dataObservers.clear();
        headerInfo.clear();
        events.clear();
    }
}
