// Stands in for the maker's settings global holder (settings.a.a_2): the context the settings
// manager was started with.
package com.bytedance.news.common.settings.a;

import android.content.Context;

public class a_2 {

    private static volatile Context context;

    public static Context b() {
        return context;
    }

    /** Used by the settings manager stand-in when it finds the app's config. */
    public static void a(Context ctx) {
        context = ctx != null && ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
