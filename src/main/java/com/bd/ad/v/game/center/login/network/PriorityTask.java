/*
 * Base for work run by one shared ApiQueue, which the first submit in the process starts. submit
 * puts a task on the queue at most once and stamps it with a rising sequence number. compareTo
 * then orders queued tasks by priority, highest first, and by that number among equal priorities,
 * so tasks of equal priority run in submission order.
 */
package com.bd.ad.v.game.center.login.network;

import com.bytedance.common.utility.m;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PriorityTask implements Comparable, Runnable {

    public enum TaskPriority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE,
    }

    private static ApiQueue queue = new ApiQueue();
    private static AtomicBoolean started = new AtomicBoolean(false);
    private static AtomicInteger sequence = new AtomicInteger();

    //是否在队列
    private final AtomicBoolean enqueued = new AtomicBoolean(false);

    //是否做完
    private final AtomicBoolean done = new AtomicBoolean(false);

    protected PriorityTask(String tag, TaskPriority priority) {
        this.priority = priority;
        // When m.a(tag) is true, the simple class name is used as the tag instead.
        this.tag = m.a(tag) ? getClass().getSimpleName() : tag;
    }

    protected PriorityTask() {
        this(null, TaskPriority.NORMAL);
    }

    private final TaskPriority priority;
    private final String tag;

    /**
     * 队列中的顺序
     */
    private int order;

    public boolean isDone() {
        return done.get();
    }

    public String getTag() {
        return tag;
    }

    public final void submit() {
        // The compareAndSet makes a second submit of the same task do nothing, and order is set
        // before enqueue so the queue compares the task with its number already in place.
        if (enqueued.compareAndSet(false, true)) {
            order = sequence.incrementAndGet();
            if (started.compareAndSet(false, true)) {
                queue.start();
            }
            queue.enqueue(this);
        }
    }

    private TaskPriority getPriority() {
        return priority;
    }

    public boolean isUrgent() {
        return false;
    }

    public boolean isRepeatable() {
        return false;
    }

    /**
     * PriorityBlockingQueue hands out the smallest element first, so the higher ordinal wins: own
     * HIGH (2) against LOW (0) gives 0 - 2 = -2, placing this task ahead; a null priority counts
     * as NORMAL.
     */
    public int comparePriority(PriorityTask pt) {
        TaskPriority ownPriority = getPriority();
        TaskPriority otherPriority = pt.getPriority();
        if (ownPriority == null) {
            ownPriority = TaskPriority.NORMAL;
        }
        if (otherPriority == null) {
            otherPriority = TaskPriority.NORMAL;
        }
        if (ownPriority == otherPriority) {
            // For the same priority, the earlier submit has the smaller order, e.g. 3 - 7 = -4, so
            // it comes out first.
            return order - pt.order;
        }
        return otherPriority.ordinal() - ownPriority.ordinal();
    }

    @Override
    public int compareTo(Object object) {
        return comparePriority((PriorityTask) object);
    }

    /**
     * Subclasses override this method to do the task's work.
     */
    @Override
    public void run() {
    }
}
