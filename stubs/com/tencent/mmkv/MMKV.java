/*
 * Stand-in for MMKV (com.tencent.mmkv). The library is served, but its native store loads only on a
 * device; this is a small key-value store on SharedPreferences with the members the app calls
 * (initialize, mmkvWithID, and the SharedPreferences / Editor methods; edits are written at once).
 * As with the library, initialize(Context) must run before a store is opened.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context; returns the stores' root folder. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    /** The store named id (one per name). Mode is accepted; SharedPreferences here are per process. */
    public static synchronized MMKV mmkvWithID(String id, int mode) {
        if (appContext == null) throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        MMKV store = stores.get(id);
        if (store == null) {
            store = new MMKV(appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
            stores.put(id, store);
        }
        return store;
    }

    // ---- SharedPreferences ----
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }

    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }

    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }

    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }

    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }

    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }

    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    @Override public boolean contains(String key) { return prefs.contains(key); }

    @Override public Editor edit() { return this; }

    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {
        prefs.registerOnSharedPreferenceChangeListener(l);
    }

    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {
        prefs.unregisterOnSharedPreferenceChangeListener(l);
    }

    // ---- Editor: each change is written at once ----
    @Override public Editor putString(String key, String value) { prefs.edit().putString(key, value).commit(); return this; }

    @Override public Editor putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).commit(); return this; }

    @Override public Editor putInt(String key, int value) { prefs.edit().putInt(key, value).commit(); return this; }

    @Override public Editor putLong(String key, long value) { prefs.edit().putLong(key, value).commit(); return this; }

    @Override public Editor putFloat(String key, float value) { prefs.edit().putFloat(key, value).commit(); return this; }

    @Override public Editor putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).commit(); return this; }

    @Override public Editor remove(String key) { prefs.edit().remove(key).commit(); return this; }

    @Override public Editor clear() { prefs.edit().clear().commit(); return this; }

    @Override public boolean commit() { return true; }

    @Override public void apply() { }
}
