// Stands in for the maker's settings exposure manager (settings.api.b.a_2): notes which keys and A/B
// vids were read (logged only).
package com.bytedance.news.common.settings.api.b;

import android.content.Context;
import android.util.Log;

public class a_2 {

    private static final a_2 instance = new a_2();

    public static a_2 a(Context context) {
        return instance;
    }

    /** A settings key was read. */
    public void a(String key) {
        Log.v("SettingsExposure", "key " + key);
    }

    /** An A/B vid was hit. */
    public void b(String vid) {
        Log.v("SettingsExposure", "vid " + vid);
    }

    /** Whether all settings share one preferences file; they don't here. */
    public boolean b() {
        return false;
    }
}
