package com.bd.ad.v.game.center.utils;

import android.os.SystemClock;

/**
 * Drops a click that comes too soon after the last accepted one, app-wide.
 */
public class ClickThrottle {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True, and the click counts, when at least 500 ms passed since the last accepted click.
     */
    public static boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
