/*
 * Shared executors: an on-demand growing pool and a single thread running tasks in order.
 */
package com.syteto.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {

    public static Executor cachedPool = Executors.newCachedThreadPool();

    public static Executor singlePool = Executors.newSingleThreadExecutor();
}
