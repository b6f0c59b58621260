// Stands in for the maker's preferences helper (com.ss.android.prefs.SharedPrefHelper): string values
// kept in one SharedPreferences file of the app.
package com.ss.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {
    private static volatile SharedPrefHelper instance;
    private final SharedPreferences preferences;

    private SharedPrefHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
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
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
