/*
 * Static logging front end. init configures a_2 with a b_2 configuration and records the debug
 * flag, and the log methods pass their tag, message and any throwable on to a_2 calls.
 * isReleaseBuild reports the inverse of that flag, so before init runs it reads as a release
 * build.
 */
package com.bd.ad.v.game.center.common.log;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.android.agilelogger.a_2;
import com.ss.android.agilelogger.b_2;

import java.util.logging.Logger;

/**
 * <pre>
 * A debug log utility class.
 * </pre>
 */

public final class AppLogger {

    private static boolean debugEnabled = false;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application debugApp, boolean debugEnabled) {
        // Passes the builder size values of 20 MiB and 2 MiB and the debug flag twice before
        // building the configuration.
        b_2 config = new b_2.a_2(debugApp)
                .a(20 * 1024 * 1024)
                .b(2 * 1024 * 1024)
                .a(debugEnabled)
                .b(debugEnabled)
                .a();
        a_2.a(Logger.class.getCanonicalName());
        // Only init writes this flag; until it runs, the flag stays false and isReleaseBuild
        // returns true.
        AppLogger.debugEnabled = debugEnabled;
        a_2.a(config);
    }

    public static boolean isReleaseBuild() {
        return !debugEnabled;
    }

    public static void logVerbose(String tag, String message) {
        a_2.a(tag, message);
        if (isReleaseBuild()) {
        }
    }

    public static void logWarn(String tag, String message) {
        a_2.c(tag, message);
        if (isReleaseBuild()) {
        }
    }

    public static void logVerboseWithThrowable(String tag, String message, Throwable throwable) {
        a_2.a(tag, message, throwable);
        if (isReleaseBuild()) {
        }
    }

    public static void logInfo(String tag, String message) {
        a_2.b(tag, message);
        if (isReleaseBuild()) {
        }
    }

    public static void logDebug(String tag, String message) {
        a_2.d(tag, message);
        if (isReleaseBuild()) {
        }
    }

    /**
     * Uses the fixed tag VLog for callers without a tag of their own, such as the view model's
     * search word failure.
     */
    public static void logDefault(String message) {
        a_2.d("VLog", message);
    }

    public static void logError(String tag, String message) {
        a_2.d(tag, message);
        if (isReleaseBuild()) {
        }
    }

    public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
        a_2.b(tag, message, throwable);
        if (isReleaseBuild()) {
        }
    }

    public static void logWarn(String tag, String message, Throwable throwable) {
        // Same as logWarnWithThrowable, offered as a logWarn overload.
        logWarnWithThrowable(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        // Folds the throwable into the message text as a newline plus its stack trace, then goes
        // through the two-argument logError.
        logError(tag, message + "\n" + getStackTraceString(throwable));
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

}
