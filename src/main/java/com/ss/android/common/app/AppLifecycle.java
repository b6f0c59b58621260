/*
 * Static hub shared by every AbsActivity: public counters of started and visible activities, plus
 * optional callbacks read through getters and null-checked at each use. startedCount rising from 0
 * or falling to 0 drives VisibilityListener; visibleCount rises once per activity instance and
 * falls when a finishing one stops.
 */
package com.ss.android.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppLifecycle {

  public static int startedCount;

  public static int visibleCount;
  private static CreationListener creationListener;
  private static ActivityObserver activityObserver;

  private static ResultInterceptor resultInterceptor;

  private static VisibilityListener visibilityListener;

  private static ForegroundCallback foregroundCallback;
  public  static   CreationListener getCreationListener() {
    return creationListener;
  }

  public static ActivityObserver getActivityObserver() {
    return activityObserver;
  }

  public static ResultInterceptor getResultInterceptor() {
    return resultInterceptor;
  }

  public static VisibilityListener getVisibilityListener() {
    return visibilityListener;
  }


  public static ForegroundCallback getForegroundCallback() {
    return foregroundCallback;
  }
  public interface CreationListener {
    void onContextReady(Context context);
  }


  public interface VisibilityListener {
    /**
     * AbsActivity passes true when the last started activity stops and false when the first one
     * starts.
     */
    void onVisibilityChanged(boolean isBackground);
  }

  public interface ResultInterceptor {
    /**
     * Return true to consume the result, so AbsActivity skips super.onActivityResult.
     */
    boolean handleActivityResult(Activity act, int requestCode, int resultCode, Intent data);
  }


  public interface ForegroundCallback {
    void onForeground();
  }

  public interface ActivityObserver {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
  }


}
