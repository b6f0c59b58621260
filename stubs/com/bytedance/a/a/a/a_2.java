// Stands in for the maker's monitor SDK (com.bytedance.a.a.a.a_2): every switch is off and network
// reports are written to the log instead of being sent.
package com.bytedance.a.a.a;

import android.util.Log;

import org.json.JSONObject;

public class a_2 {

    private static final String TAG = "Monitor";

    /** Whether the named report switch is on; none is. */
    public static boolean a(String key) {
        return false;
    }

    /** Reports a request's timing (sample). */
    public static void a(long start, long end, String url, String remoteIp, String traceCode, int status, JSONObject extra) {
        Log.v(TAG, "api sample " + status + " " + url + " " + (end - start) + "ms " + extra);
    }

    /** Reports a failed request. */
    public static void b(long start, long end, String url, String remoteIp, String traceCode, int status, JSONObject extra) {
        Log.v(TAG, "api error " + status + " " + url + " " + (end - start) + "ms " + extra);
    }
}
