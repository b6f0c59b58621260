// Stands in for the maker's saved settings payload (settings.a.d): the last settings JSON fetched,
// kept in preferences so settings objects made later (or after a restart) can load it.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class d {

    private static final String PREFS = "__settings_payload";
    private static final String KEY = "settings";
    private static volatile d instance;

    private final SharedPreferences prefs;

    private d(Context context) {
        prefs = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    public static d a(Context context) {
        if (instance == null || instance.prefs == null) {
            synchronized (d.class) {
                if (instance == null || instance.prefs == null) {
                    instance = new d(context);
                }
            }
        }
        return instance;
    }

    /** The saved payload, or null when none was saved. */
    public com.bytedance.news.common.settings.api.d a(String token) {
        String json = prefs != null ? prefs.getString(KEY, null) : null;
        if (json == null) {
            return null;
        }
        try {
            return new com.bytedance.news.common.settings.api.d(new JSONObject(json), null);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Used by the settings manager stand-in after a fetch. */
    public void a(com.bytedance.news.common.settings.api.d payload) {
        if (prefs != null && payload != null && payload.a() != null) {
            prefs.edit().putString(KEY, payload.a().toString()).apply();
        }
    }
}
