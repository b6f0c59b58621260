// Stands in for the account SDK's response check, shrunk to k.a_2: a(json) is true for an answer whose
// message is "success" (SettingsRequester reads the settings answer with it).
package com.bytedance.sdk.account.k;

import org.json.JSONObject;

public class a_2 {
    public static boolean a(JSONObject object) {
        return object != null && "success".equals(object.optString("message"));
    }
}
