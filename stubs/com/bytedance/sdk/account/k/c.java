// Stands in for the account SDK's monitor interface (shrunk k.c) that the app implements.
package com.bytedance.sdk.account.k;

import org.json.JSONObject;

public interface c {
    /** Reports an event for url. */
    void a(String url, JSONObject params);

    /** The device id and session id changed. */
    void a(long deviceId, String ssid);
}
