/*
 * Provides two shared executors: a fixed-size pool with an unbounded queue whose idle threads time
 * out, and a cached pool. Both draw threads from one NamedThreadFactory, so a name passed to
 * either getter sets the suffix for the next threads either pool creates. Tasks the fixed pool
 * rejects are handed to a freshly built cached pool.
 */
package com.bd.ad.v.game.center.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * One fewer than the CPU count, clamped to the range 2 to 5: 8 CPUs give min(7,5)=5, and 2
     * CPUs give max(2,1)=2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 5));
    /**
     * Max equals core, and with an unbounded queue, extra tasks wait in the queue instead of
     * adding threads.
     */
    private static final int maxPoolSize = corePoolSize;

    private static final NamedThreadFactory threadFactory = new NamedThreadFactory();

    private static final RejectedExecutionHandler rejectHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, java.util.concurrent.ThreadPoolExecutor executor) {
            // Each rejection builds a new cached pool, which runs the task on a thread from the
            // default factory, not the named one.
            Executors.newCachedThreadPool().execute(r);
        }
    };

    private static ThreadPoolExecutor executor = new java.util.concurrent.ThreadPoolExecutor(corePoolSize, maxPoolSize,
            5, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory, rejectHandler);

    private static ExecutorService cachedExecutor;


    static {
        // Lets even core threads end after 5 idle seconds, so the pool can shrink to zero threads.
        executor.allowCoreThreadTimeOut(true);
        cachedExecutor = Executors.newCachedThreadPool(threadFactory);

    }

    public static ThreadPoolExecutor getExecutor(String threadName) {
        ((NamedThreadFactory) executor.getThreadFactory()).setThreadName(threadName);
        return executor;
    }

    public static ExecutorService getCachedExecutor(String threadName) {
        ((NamedThreadFactory) executor.getThreadFactory()).setThreadName(threadName);
        return cachedExecutor;
    }

    /**
     * 自定义线程工厂，可以自定义线程名称.
     */
    private static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;
        /**
         * Null until setThreadName runs; string concatenation then gives threads a literal null
         * suffix.
         */
        private String threadSuffix;


        public void setThreadName(String name) {
            threadSuffix = name;
        }

        NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // Only one factory is built here, so the prefix is VGameExecutorPool-1-Thread-.
            namePrefix = "VGameExecutorPool-" +
                    poolNumber.getAndIncrement() +
                    "-Thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Stack size 0 leaves the platform default; the daemon and priority resets below undo
            // the settings a new thread inherits from the thread that creates it.
            Thread t = new Thread(group, r, namePrefix + threadSuffix, 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
