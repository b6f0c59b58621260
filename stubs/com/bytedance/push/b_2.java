// Stands in for the maker's push SDK entry (push.b_2): keeps the config and the device registration;
// no push channel is opened, so no message ever arrives.
package com.bytedance.push;

import android.util.Log;

public class b_2 {

    private static final b_2 instance = new b_2();

    private volatile c_2 config;

    public static b_2 a() {
        return instance;
    }

    public void a(c_2 pushConfig) {
        config = pushConfig;
        Log.d("Push", "init");
    }

    /**
     * What the SDK does when the user taps a shown message: hands its id and uri to the app's open
     * callback. Nothing delivers messages here, so only a test calls it.
     */
    public void openMessage(long msgId, android.net.Uri uri) {
        c_2 current = config;
        if (current != null && current.openUrlCallback != null) {
            current.openUrlCallback.a(current.application, 0, msgId, uri, null);
        }
    }

    /** Registers the device for push. */
    public void a(String deviceId, String installId, String channel) {
        Log.d("Push", "register did=" + deviceId + " iid=" + installId + " channel=" + channel);
    }
}
