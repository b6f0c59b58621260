/*
 * Holds two priority queues of PriorityTask, urgent and normal, plus the threads that drain them.
 * enqueue routes each task by isUrgent. start replaces any running threads with one
 * QueueDispatcher given both queues and a fixed number of QueueWorker threads given the normal
 * queue; stop asks them all to quit. A task added while the queue is not running stays queued, and
 * a warning is logged.
 */
package com.bd.ad.v.game.center.login.network;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.util.concurrent.PriorityBlockingQueue;

public class ApiQueue {

    public ApiQueue() {
        this(4);
    }

    public ApiQueue(int threadCount) {
        workers = new QueueWorker[threadCount];
    }

    private final PriorityBlockingQueue<PriorityTask> urgentQueue = new PriorityBlockingQueue<PriorityTask>();

    private final PriorityBlockingQueue<PriorityTask> normalQueue = new PriorityBlockingQueue<PriorityTask>();

    private volatile boolean running = false;

    private QueueDispatcher dispatcher;

    private QueueWorker[] workers;

    public synchronized void enqueue(PriorityTask request) {
        if (request == null) {
            return;
        }
        if (request.isUrgent()) {
            urgentQueue.add(request);
        } else {
            normalQueue.add(request);
        }
        if (!running) {
            AppLogger.logWarn("ApiQueue", "ApiQueue not started " + request.getTag());
        }
    }

    public synchronized void start() {
        // Calling stop first makes start repeatable: old threads are told to quit before new ones
        // share the same queues.
        stop();
        dispatcher = new QueueDispatcher(urgentQueue, normalQueue);
        dispatcher.start();

        for (int i = 0; i < workers.length; i++) {
            QueueWorker queueWorker = new QueueWorker(normalQueue);
            workers[i] = queueWorker;
            queueWorker.start();
        }
        running = true;
    }

    public synchronized void stop() {
        running = false;
        if (dispatcher != null) {
            dispatcher.quit();
        }
        for (int i = 0; i < workers.length; i++) {
            if (workers[i] != null) {
                workers[i].quit();
                workers[i] = null;
            }
        }
    }
}
