// Stands in for the maker's settings storage factory (settings.a.j): hands each settings group a
// storage over one preferences file (or memory when there is no context).
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.g;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class j {

    private static final String PREFS = "__settings_storage";

    private final Context context;

    private j(Context context) {
        this.context = context;
    }

    public static j a(Context context) {
        return new j(context);
    }

    /** Used by the settings manager stand-in: the storage for one settings group. */
    public g b(String group) {
        if (context != null) {
            return new PrefsStorage(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        }
        return new MemoryStorage();
    }

    private static class PrefsStorage implements g {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        PrefsStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public String a(String key) {
            return prefs.getString(key, null);
        }

        @Override
        public int b(String key) {
            return prefs.getInt(key, 0);
        }

        @Override
        public boolean c(String key) {
            return prefs.contains(key);
        }

        @Override
        public synchronized void a(String key, String value) {
            edit().putString(key, value);
        }

        @Override
        public synchronized void a(String key, int value) {
            edit().putInt(key, value);
        }

        @Override
        public synchronized void a() {
            if (editor != null) {
                editor.apply();
                editor = null;
            }
        }

        private SharedPreferences.Editor edit() {
            if (editor == null) {
                editor = prefs.edit();
            }
            return editor;
        }
    }

    private static class MemoryStorage implements g {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        @Override
        public String a(String key) {
            Object value = values.get(key);
            return value != null ? value.toString() : null;
        }

        @Override
        public int b(String key) {
            Object value = values.get(key);
            return value instanceof Integer ? (Integer) value : 0;
        }

        @Override
        public boolean c(String key) {
            return values.containsKey(key);
        }

        @Override
        public void a(String key, String value) {
            if (value != null) {
                values.put(key, value);
            }
        }

        @Override
        public void a(String key, int value) {
            values.put(key, value);
        }

        @Override
        public void a() {
        }
    }
}
