/*
 * Thin wrappers over android.util.Log; the four level methods log nothing while enabled is false,
 * but logError always logs the stack trace.
 */
package com.syteto.util;

import android.util.Log;

public class Logger2 {
    public static boolean enabled = true;

    public static void debug(String tag, String msg, Object... args) {
        if (enabled) {
            // msg is a format string, so a literal percent sign must be written as %%.
            Log.d(tag, String.format(msg, args));
        }
    }

    public static void warn(String tag, String msg, Object... args) {
        if (enabled) {
            Log.w(tag, String.format(msg, args));
        }
    }

    public static void error(String tag, String msg, Object... args) {
        if (enabled) {
            Log.e(tag, String.format(msg, args));
        }
    }

    public static void verbose(String tag, String msg, Object... args) {
        if (enabled) {
            Log.v(tag, String.format(msg, args));
        }
    }

    public static String stackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, stackTraceString(e));
    }
}
