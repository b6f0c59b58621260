// Stands in for the maker's preferences helper (com.ss.android.prefs.SharedPrefHelper); the same file as
// PrefsHelper and com.ss.android.a.a_2.
package com.ss.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {
    private static volatile SharedPrefHelper instance;
    private final SharedPreferences prefs;

    private SharedPrefHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ss_app_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPrefHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefHelper(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
