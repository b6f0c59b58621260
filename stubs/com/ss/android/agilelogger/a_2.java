// Stands in for the maker's ALog (agile logger) facade, shrunk to agilelogger.a_2: writes each line to
// android.util.Log instead of the SDK's log files.
package com.ss.android.agilelogger;

import android.util.Log;

public class a_2 {

    private static volatile b_2 config;
    private static volatile String ignoredCaller;

    /** Names a logging wrapper class that stack-based caller lookup should skip. */
    public static void a(String wrapperClassName) {
        ignoredCaller = wrapperClassName;
    }

    /** Applies the configuration; logging works before it too. */
    public static void a(b_2 logConfig) {
        config = logConfig;
    }

    /** Verbose. */
    public static void a(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    /** Info. */
    public static void b(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** Warning. */
    public static void c(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    /** Debug. */
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Verbose with a throwable. */
    public static void a(String tag, String message, Throwable throwable) {
        Log.v(tag, String.valueOf(message), throwable);
    }

    /** Warning with a throwable. */
    public static void b(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }
}
