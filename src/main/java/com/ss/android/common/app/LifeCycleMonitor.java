package com.ss.android.common.app;

/**
 * Follows the resume, pause, stop and destroy of the activity or fragment it is registered with.
 */
public interface LifeCycleMonitor {
  void onResume();

  void onPause();

  void onStop();

  void onDestroy();
}
