// Stands in for the maker's event reporter (com.ss.android.common.b.a_2, v3 events): each event is
// written to the log instead of being sent.
package com.ss.android.common.b;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class a_2 {

    private static final String TAG = "AppLogEvent";

    public static void a(String event, Bundle params) {
        StringBuilder text = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, event + " {" + text + "}");
    }

    public static void a(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
