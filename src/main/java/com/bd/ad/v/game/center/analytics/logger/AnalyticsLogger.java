/*
 * Static timers. Each start call stores SystemClock.uptimeMillis in a field, and the matching end
 * call logs the elapsed milliseconds with the given result text.
 */
package com.bd.ad.v.game.center.analytics.logger;

import android.os.SystemClock;

import com.bd.ad.v.game.center.common.log.AppLogger;

/**
 * Page-load timing of the paged lists (first page and next pages) and page exposure, written to
 * the log.
 */
public class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";
    /**
     * These are shared static fields, so only one first-page timing and one next-page timing can
     * run at once; a second start overwrites the first.
     */
    private static long firstPageStart;
    private static long nextPageStart;

    public static void startFirstPage() {
        firstPageStart = SystemClock.uptimeMillis();
    }

    public static void endFirstPage(String result) {
        // A start at 1000 ms and an end at 1250 ms log "first page ok in 250ms" for the result
        // "ok". uptimeMillis does not count deep sleep.
        AppLogger.logDebug(TAG, "first page " + result + " in " + (SystemClock.uptimeMillis() - firstPageStart) + "ms");
    }

    public static void startNextPage() {
        nextPageStart = SystemClock.uptimeMillis();
    }

    public static void endNextPage(String result) {
        AppLogger.logDebug(TAG, "next page " + result + " in " + (SystemClock.uptimeMillis() - nextPageStart) + "ms");
    }

    public static void reportExposure(String page) {
        AppLogger.logDebug(TAG, "exposure " + page);
    }
}
