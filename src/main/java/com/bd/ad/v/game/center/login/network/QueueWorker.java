/*
 * Runs tasks from a shared PriorityBlockingQueue one at a time on its own daemon thread. take()
 * blocks until a task arrives. quit() sets the flag and interrupts the wait so the loop ends.
 */
package com.bd.ad.v.game.center.login.network;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * A thread of ApiQueue: takes the next task from its queue and runs it, until quit.
 */
public class QueueWorker extends Thread {
    private final PriorityBlockingQueue<PriorityTask> queue;
    private volatile boolean quit = false;

    public QueueWorker(PriorityBlockingQueue<PriorityTask> queue) {
        super("ApiQueue-Worker");
        this.queue = queue;
        setDaemon(true);
    }

    public void quit() {
        quit = true;
        // The interrupt wakes a thread blocked in take(). A task that is already running goes on,
        // and the flag is checked before the next take.
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            PriorityTask task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit is ignored, and the thread goes back to waiting.
                if (quit) {
                    return;
                }
                continue;
            }
            try {
                task.run();
            } catch (Throwable t) {
                // Any failure is logged with the task's tag and the loop continues, so one failing
                // task does not end the worker.
                AppLogger.logWarn("ApiQueue", "task " + task.getTag() + " failed: " + t);
            }
        }
    }
}
