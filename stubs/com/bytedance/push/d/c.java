// Stands in for the maker's push event callback interface (push.d.c), which the app implements to
// report push events through AppLog.
package com.bytedance.push.d;

import android.content.Context;

import org.json.JSONObject;

public interface c {
    void a(Context context, String event, String type, String category, long value, long extValue, JSONObject extJson);

    void a(String eventName, JSONObject params);
}
