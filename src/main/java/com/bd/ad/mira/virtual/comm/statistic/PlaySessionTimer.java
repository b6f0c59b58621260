/*
 * Adds up play time for one package between resume and pause, and broadcasts it in whole seconds
 * as a "game_duration" log event. resume stamps a start time, and pause adds the elapsed span to
 * totalMillis. reportDuration adds any span still running, sends the event if at least one second
 * has built up, then restarts the span and clears the total. elapsedRealtime is used so that
 * wall-clock changes do not skew durations.
 */
package com.bd.ad.mira.virtual.comm.statistic;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.syteto.core.MiraCore;

import java.util.concurrent.atomic.AtomicLong;

public class PlaySessionTimer {
    public String packageName;
    public AtomicLong totalMillis = new AtomicLong();
    private boolean running;
    private long startTime;

    public PlaySessionTimer(String packageName) {
        this.packageName = packageName;
    }

    public void resume() {
        // Calling resume while already running drops the span since the previous start without
        // adding it.
        running = true;
        startTime = SystemClock.elapsedRealtime();
    }

    public void pause() {
        // A pause without a running session adds nothing.
        if (!running) {
            return;
        }
        running = false;
        totalMillis.getAndAdd(SystemClock.elapsedRealtime() - startTime);
    }

    public void flushIfDue() {
        // Integer division means the total must reach 4000 ms: 3999 ms gives 3 and does not
        // report.
        if(totalMillis.get()/1000 > 3) {
            reportDuration();
        }
    }

    public void reportDuration() {
        if (running) {
            totalMillis.getAndAdd(SystemClock.elapsedRealtime() - startTime);
        }
        // Sub-second remainders are not carried over: 2700 ms reports 2 s, and the other 700 ms is
        // lost when the total is cleared below.
        long durationS = totalMillis.get() / 1000;
        if (durationS != 0) {
            Bundle params = new Bundle();
            params.putString("pkg_name", packageName);
            params.putLong("duration", durationS);
            Intent intent = new Intent();
            intent.setAction("LOG_EVENT");
            intent.putExtra("eventName", "game_duration");
            intent.putExtra("bundle", params);
            // The broadcast names one receiver component explicitly, so only that receiver gets
            // the event.
            intent.setComponent(new ComponentName("com.bd.ad.v.game.center", "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
            MiraCore.getInstance().getContext().sendBroadcast(intent);
        }
        // Restarting the span here means a session that is still running is counted from this
        // report onward, not counted twice.
        startTime = SystemClock.elapsedRealtime();
        totalMillis.set(0);
    }

    public void release() {

    }
}
