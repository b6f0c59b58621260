/*
 * Counts down whole seconds from a start time and reports each remaining value to a listener once
 * a second through WeakHandler messages. tick() works out the remaining time from the wall clock.
 * After that, each queued message subtracts one second and queues the next, until zero is reached.
 * cancel() drops the pending message, and restart() calls it before starting a new count so the
 * old chain of messages stops first.
 */
package com.bd.ad.v.game.center.login;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class CountdownTimer implements WeakHandler.IHandler {
    private CountdownListener listener;
    private WeakHandler handler;

    private long startTime;
    private long durationSeconds;
    private long remainingSeconds;

    public CountdownTimer(long startTime, int durationSeconds, CountdownListener listener) {
        this.startTime = startTime;
        this.durationSeconds = durationSeconds;
        this.listener = listener;
        this.handler = new WeakHandler(this);
    }

    public void tick() {
        // Elapsed time is cut to whole seconds. Example: started 2500 ms ago with 60 s gives 60 -
        // 2 = 58. A start older than the duration is clamped to 0, and no message is queued.
        remainingSeconds = durationSeconds - ((System.currentTimeMillis() - startTime) / 1000L);
        if (remainingSeconds <= 0) {
            remainingSeconds = 0;
        } else {
            handler.sendEmptyMessageDelayed(MSG_WHAT_TICK, 1000L);
        }
        if (listener != null) {
            listener.onTick(remainingSeconds);
        }
    }

    public void cancel() {
        handler.removeMessages(MSG_WHAT_TICK);
    }

    public void restart(long startTimeMillis, int durationSeconds) {
        cancel();
        this.startTime = startTimeMillis;
        this.durationSeconds = durationSeconds;
        tick();
    }

    private static final int MSG_WHAT_TICK = 101;

    @Override
    public void handleMsg(Message msg) {
        // After the first tick the count steps down by one per message and does not read the clock
        // again.
        remainingSeconds -= 1;
        if (remainingSeconds <= 0) {
            remainingSeconds = 0;
        } else {
            handler.sendEmptyMessageDelayed(MSG_WHAT_TICK, 1000L);
        }
        if (listener != null) {
            listener.onTick(remainingSeconds);
        }
    }

    public interface CountdownListener {
        void onTick(long remainingTimeSeconds);
    }
}
