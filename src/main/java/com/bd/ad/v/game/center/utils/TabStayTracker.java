/*
 * Measures how long the user stays on each main-page tab and dispatches a stay_tab event with the
 * duration in whole seconds and the tab name. Each report restarts the timer, so onTabSelected
 * closes the previous tab's interval before switching the name. startTiming must be called first,
 * or nothing is reported.
 */
package com.bd.ad.v.game.center.utils;

import android.os.Bundle;
import android.os.SystemClock;

import com.bd.ad.v.game.center.applog.EventLogger;

/**
 * @description: 统计主页各tab的停留时长
 */
public class TabStayTracker {
    /**
     * Stays 0 until startTiming. elapsedRealtime keeps counting through deep sleep and is
     * unaffected by wall-clock changes.
     */
    private long startTime;
    /**
     * Name reported for the interval now running; it is updated only after that interval has been
     * reported.
     */
    private String tabName = "home";

    public void startTiming() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Reporting also restarts the timer, so a later stop reports only the time since this one.
     */
    public void stopTiming() {
        reportStayDuration();
    }

    public void onTabSelected(int position) {
        reportStayDuration();
        // Positions 0 to 3 map to names; any other position keeps the previous name.
        switch (position) {
            case 0:
                tabName = "home";
                break;
            case 1:
                tabName = "category";
                break;
            case 2:
                tabName = "game_list";
                break;
            case 3:
                tabName = "me";
                break;
            default:
                break;
        }
    }

    private void reportStayDuration() {
        // Nothing is reported before the first startTiming.
        if (startTime == 0) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        Bundle bundle = new Bundle();
        // Whole seconds by truncation, so 5999 ms is reported as 5.
        bundle.putLong("duration", duration / 1000);
        bundle.putString("tab_name", tabName);
        EventLogger.dispatchEvent("stay_tab", bundle);
        startTiming();
    }
}
