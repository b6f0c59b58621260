// Stands in for the maker's settings bookkeeping store (settings.a.f): per settings group, the
// version of the generated class that last loaded, the payload token and a loaded-once mark.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class f {

    private static final String PREFS = "__settings_meta";
    private static volatile f instance;

    private final SharedPreferences prefs;
    private final Map<String, Object> memory = new HashMap<>();

    private f(Context context) {
        prefs = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    public static f a(Context context) {
        if (instance == null || instance.prefs == null) {
            synchronized (f.class) {
                if (instance == null || instance.prefs == null) {
                    instance = new f(context);
                }
            }
        }
        return instance;
    }

    /** Stored version of the group's generated class (0 when none). */
    public synchronized int c(String key) {
        if (prefs != null) {
            return prefs.getInt("version_" + key, 0);
        }
        Object value = memory.get("version_" + key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public synchronized void a(String key, int version) {
        if (prefs != null) {
            prefs.edit().putInt("version_" + key, version).apply();
        } else {
            memory.put("version_" + key, version);
        }
    }

    /** Whether the group's stored payload token differs from the given one. */
    public synchronized boolean c(String key, String token) {
        String stored = prefs != null ? prefs.getString("token_" + key, null) : (String) memory.get("token_" + key);
        return !TextUtils.equals(stored, token);
    }

    public synchronized void b(String key, String token) {
        if (prefs != null) {
            prefs.edit().putString("token_" + key, token).apply();
        } else {
            memory.put("token_" + key, token);
        }
    }

    /** Whether the group was marked loaded by d(key). */
    public synchronized boolean e(String key) {
        return prefs != null ? prefs.getBoolean("loaded_" + key, false) : memory.containsKey("loaded_" + key);
    }

    public synchronized void d(String key) {
        if (prefs != null) {
            prefs.edit().putBoolean("loaded_" + key, true).apply();
        } else {
            memory.put("loaded_" + key, true);
        }
    }
}
