/*
 * Stand-in for the ByteDance attribution SDK (com.bytedance.applog), which no registry here serves.
 * Listener for deep-link and attribution data. No attribution service is reached here, so it is
 * never called.
 */
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> routingInfo, Exception exception);

    void onAttributionData(Map<String, String> routingInfo, Exception exception);

    void onAttributionFailedCallback(Exception exception);
}
