/*
 * Stand-in for the MSA device-id (OAID) SDK (com.bun.miitmdid), which no registry here serves.
 * Plain: there is no certificate authority and no device-id service here, so the certificate check
 * always refuses, and InitSdk then answers with the SDK's "certificate not initialised or check not
 * passed" code (1008616) without calling the listener; the caller (DeviceHelper) answers its own
 * listener for that code. Were a certificate ever accepted, the listener would get an unsupported
 * IdSupplierImpl (empty ids) and the code would be "result ok (sync)" (1008610).
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

public final class MdidSdkHelper {
    private static final String TAG = "MdidSdkHelper";
    public static final int RESULT_OK_SYNC = 1008610;
    public static final int ERROR_CERT = 1008616;

    private static boolean certAccepted;
    private static long globalTimeoutMillis = 0;

    private MdidSdkHelper() {
    }

    /** Checks the app's certificate; none can be verified here, so the answer is always false. */
    public static synchronized boolean InitCert(Context context, String certPem) {
        int length = certPem == null ? 0 : certPem.length();
        Log.w(TAG, "InitCert: certificate (" + length + " chars) refused: no certificate authority here");
        certAccepted = false;
        return certAccepted;
    }

    public static synchronized void setGlobalTimeout(long timeoutMillis) {
        globalTimeoutMillis = timeoutMillis;
    }

    public static synchronized long getGlobalTimeout() {
        return globalTimeoutMillis;
    }

    public static synchronized int InitSdk(Context context, boolean logOn, boolean wantOaid, boolean wantVaid,
                                           boolean wantAaid, IIdentifierListener listener) {
        if (!certAccepted) {
            Log.w(TAG, "InitSdk: certificate not accepted (" + ERROR_CERT + ")");
            return ERROR_CERT;
        }
        if (listener != null) listener.onSupport(new IdSupplierImpl());
        return RESULT_OK_SYNC;
    }
}
