// Stands in for the maker's LEGO start-up task scheduler (lego.init.a_2). The app's task table names
// task classes that don't exist, so the stand-in runs no tasks: it keeps the config and logs each
// start-up stage as it begins (a) and ends (b).
package com.bytedance.lego.init;

import android.util.Log;

public class a_2 {

    private static final String TAG = "LegoInit";
    private static volatile com.bytedance.lego.init.a.b_2 config;

    public static void a(com.bytedance.lego.init.a.b_2 initConfig) {
        config = initConfig;
    }

    /** Starts the scheduler. */
    public static void b() {
        Log.d(TAG, "start");
    }

    /** A stage begins. */
    public static void a(com.bytedance.lego.init.c.d stage) {
        Log.d(TAG, "begin " + stage);
    }

    /** A stage ends. */
    public static void b(com.bytedance.lego.init.c.d stage) {
        Log.d(TAG, "end " + stage);
    }
}
