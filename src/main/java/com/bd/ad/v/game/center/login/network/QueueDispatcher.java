package com.bd.ad.v.game.center.login.network;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The thread of ApiQueue that runs urgent tasks ahead of the workers on the normal queue.
 */
public class QueueDispatcher extends QueueWorker {

    public QueueDispatcher(PriorityBlockingQueue<PriorityTask> urgentQueue, PriorityBlockingQueue<PriorityTask> normalQueue) {
        super(urgentQueue);
        setName("ApiQueue-Dispatcher");
    }
}
