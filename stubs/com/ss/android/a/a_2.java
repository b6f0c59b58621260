// Stands in for the maker's preferences helper (com.ss.android.a.a_2): one SharedPreferences file;
// a(key, int|boolean) writes, b(key, default) reads an int, a(key, Boolean default) reads a boolean.
package com.ss.android.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    static final String FILE = "ss_app_prefs";
    private static volatile a_2 instance;
    private final SharedPreferences prefs;

    private a_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2(context);
                }
            }
        }
        return instance;
    }

    public void a(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void a(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int b(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean a(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue != null && defaultValue);
    }
}
