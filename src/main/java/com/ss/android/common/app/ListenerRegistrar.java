/*
 * Lets a lifecycle owner add and remove LifeCycleMonitor callbacks; AbsActivity and AbsFragment
 * implement it.
 */
package com.ss.android.common.app;

public interface ListenerRegistrar {

  void addListener(LifeCycleMonitor listener);

  void removeListener(LifeCycleMonitor listener);

}
