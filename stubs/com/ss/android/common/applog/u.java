// Stands in for the maker's AppLog facade (applog.u): ids, channel, A/B version and v1 events. Events
// are written to the log instead of being sent.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

import com.ss.android.deviceregister.d_2;

import org.json.JSONObject;

import java.util.UUID;

public class u {

    private static final String TAG = "AppLog";
    private static final String sessionId = UUID.randomUUID().toString();
    private static volatile String abVersion;
    private static volatile String ssid;

    /** Device id, "" until AppLog has started. */
    public static String a() {
        return d_2.deviceId();
    }

    /** Channel. */
    public static String b() {
        return a_2.channel();
    }

    /** Install id, "" until AppLog has started. */
    public static String c() {
        return d_2.installId();
    }

    /** Session id of this process. */
    public static String d() {
        return sessionId;
    }

    /** A/B version sent with events. */
    public static void a(String version) {
        abVersion = version;
        a_2.header().putString("ab_version", version);
    }

    /** Starts AppLog with the built config: loads or makes the device ids. */
    public static void a(w config) {
        if (config != null) {
            a_2.start(config);
        }
    }

    public static void b(String sessionKey) {
        ssid = sessionKey;
    }

    /** A v1 event. */
    public static void a(Context context, String event, String tag, String label, long value,
                         long extValue, JSONObject extJson) {
        Log.i(TAG, "event " + event + " tag=" + tag + " label=" + label + " value=" + value
                + " ext_value=" + extValue + " ext=" + extJson);
    }
}
