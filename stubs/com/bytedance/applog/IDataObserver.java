/*
 * Stand-in for the ByteDance attribution SDK (com.bytedance.applog), which no registry here serves.
 * Observer of device ids and remote config. No id or config is issued here, so it is never called.
 */
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean success, String remoteId, String firstId, String secondId, String thirdId,
                       String fourthId, String fifthId);

    void onRemoteConfigGet(boolean success, JSONObject config);

    void onRemoteAbConfigGet(boolean success, JSONObject abConfig);

    void onAbVidsChange(String first, String second);
}
