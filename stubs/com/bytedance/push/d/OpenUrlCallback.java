// Stands in for the maker's push click callback (the app passes a method reference): opens the
// clicked message's url.
package com.bytedance.push.d;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public interface OpenUrlCallback {
    JSONObject a(Context context, int type, long msgId, Uri uri, String extra);
}
