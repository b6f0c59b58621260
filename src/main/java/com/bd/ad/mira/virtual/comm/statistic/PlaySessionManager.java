/*
 * Keeps one play-session timer per package name and forwards start, pause, report and flush calls
 * to it. Every public method ignores a null or empty package, then fetches the timer through
 * getSession, which creates it on first use. So a pause or report for a package never seen before
 * acts on a fresh timer with zero time on it. The singleton and its map are shared by all callers,
 * including the statistic service's process checker.
 */
package com.bd.ad.mira.virtual.comm.statistic;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlaySessionManager {
    private static volatile PlaySessionManager instance;
    /**
     * No method here removes an entry, so each package once seen keeps its timer in the map.
     */
    private Map<String, PlaySessionTimer> sessions = new ConcurrentHashMap();

    public static PlaySessionManager getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the locked
        // block visible to threads that skip the lock.
        if (instance == null) {
            synchronized (PlaySessionManager.class) {
                if (instance == null)
                    instance = new PlaySessionManager();
            }
        }
        return instance;
    }

    public void releaseSession(String pkg) {
        if (TextUtils.isEmpty(pkg))
            return;

        PlaySessionTimer sessionTimer = getSession(pkg);
        sessionTimer.release();
    }

    public void flushIfDue(String pkg) {
        if (TextUtils.isEmpty(pkg))
            return;

        PlaySessionTimer sessionTimer = getSession(pkg);
        sessionTimer.flushIfDue();
    }

    public void resumeSession(String pkg) {
        if (TextUtils.isEmpty(pkg))
            return;

        PlaySessionTimer sessionTimer = getSession(pkg);
        sessionTimer.resume();
    }

    public void pauseSession(String pkg) {
        if (TextUtils.isEmpty(pkg))
            return;

        PlaySessionTimer sessionTimer = getSession(pkg);
        sessionTimer.pause();
    }

    public void reportDuration(String pkg) {
        if (TextUtils.isEmpty(pkg))
            return;

        PlaySessionTimer sessionTimer = getSession(pkg);
        sessionTimer.reportDuration();
    }

    /**
     * Being synchronized makes the check-then-put a single step, so two threads asking for the
     * same new package get the same timer and neither overwrites the other's.
     */
    private synchronized PlaySessionTimer getSession(String pkg) {
        if (sessions.get(pkg) == null) {
            PlaySessionTimer sessionTimer = new PlaySessionTimer(pkg);
            sessions.put(pkg, sessionTimer);
        }
        return sessions.get(pkg);
    }
}
