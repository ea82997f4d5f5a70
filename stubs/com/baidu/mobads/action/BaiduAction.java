/*
 * Stand-in for the Baidu ad-conversion SDK (com.baidu.mobads.action), which no registry here serves.
 * Plain: it sends nothing anywhere; it records what it is given (readable through the getters) and
 * logs it. It never reports a paid or signed-in state.
 */
package com.baidu.mobads.action;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class BaiduAction {
    private static final String TAG = "BaiduAction";
    private static int privacyStatus = -1; // -1: never set
    private static String oaid = "";
    private static final List<LoggedAction> actions = new ArrayList<>();

    private BaiduAction() {
    }

    /** One logged action: its type and its parameters as JSON text ("" if none). */
    public static final class LoggedAction {
        public final String type;
        public final String params;

        LoggedAction(String type, String params) {
            this.type = type;
            this.params = params;
        }

        @Override
        public String toString() {
            return params.isEmpty() ? type : type + " " + params;
        }
    }

    public static synchronized void setPrivacyStatus(int status) {
        privacyStatus = status;
        Log.i(TAG, "privacy status " + status);
    }

    public static synchronized void setOaid(String value) {
        oaid = value == null ? "" : value;
        Log.i(TAG, "oaid '" + oaid + "'");
    }

    public static void logAction(String type) {
        record(type, "");
    }

    public static void logAction(String type, JSONObject params) {
        record(type, params == null ? "" : params.toString());
    }

    private static synchronized void record(String type, String params) {
        LoggedAction a = new LoggedAction(type, params);
        actions.add(a);
        Log.i(TAG, "action " + a + " (recorded, not sent)");
    }

    public static synchronized int getPrivacyStatus() {
        return privacyStatus;
    }

    public static synchronized String getOaid() {
        return oaid;
    }

    public static synchronized List<LoggedAction> getLoggedActions() {
        return new ArrayList<>(actions);
    }

    /** Forgets everything recorded (for tests). */
    public static synchronized void reset() {
        privacyStatus = -1;
        oaid = "";
        actions.clear();
    }
}
