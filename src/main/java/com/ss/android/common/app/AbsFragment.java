/*
 * Base fragment that passes its lifecycle on to registered LifeCycleMonitor listeners and tracks
 * page events only while it is both resumed and visible to the user. Tracking can start from
 * onResume or from setUserVisibleHint, whichever completes that pair, and it stops on onPause or a
 * hidden hint. Each start builds a new EventManager and each stop discards it. A key is accepted
 * only when it is non-null and does not end in "null".
 */
package com.ss.android.common.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.common.app.permission.PermissionsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsFragment extends Fragment implements ListenerRegistrar {

  private com.bytedance.common.utility.collection.ObserverContainer<LifeCycleMonitor> listeners = new com.bytedance.common.utility.collection.ObserverContainer<>();

  /**
   * resumed holds from onResume until onPause or onStop; viewCreated holds from onViewCreated
   * until onDestroyView or onDestroy.
   */
  protected boolean resumed;
  protected boolean viewCreated;
  protected boolean destroyed;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    resumed = false;
    viewCreated = false;
    destroyed = false;
  }

  protected com.bytedance.frameworks.core.event.EventConfig.Builder createEventConfig() {
    String eventKey = getEventKey();
    if (eventKey != null && eventKey.length() > 0) {
      return new com.bytedance.frameworks.core.event.EventConfig.Builder().setKey(eventKey);
    }
    return null;
  }

  protected com.bytedance.frameworks.core.event.EventManager eventManager;

  /**
   * Enter and exit parameters are each used by one start or stop and then cleared; pendingEvents
   * are replayed into the next started manager and then cleared.
   */
  private Map<String, String> enterParams = new HashMap<>();
  private List<com.bytedance.frameworks.core.event.Event> pendingEvents = new ArrayList<>();
  private Map<String, String> exitParams = new HashMap<>();
  private List<Object> pendingObjects;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewCreated = true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (outState != null) {
      outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
    if (!listeners.isEmpty()) {
      for (LifeCycleMonitor listener : listeners) {
        if (listener != null) {
          listener.onResume();
        }
      }
    }

    // Example: key "feed" with a true visible hint starts tracking; the key "feed_null" or a
    // hidden fragment does not, and setUserVisibleHint may start it later.
    if (eventManager == null && getEventKey() != null && !getEventKey().endsWith("null") && getUserVisibleHint()) {
      startTracking();
    }
  }



  @Override
  public void onPause() {
    super.onPause();
    resumed = false;
    if (!listeners.isEmpty()) {
      for (LifeCycleMonitor listener : listeners) {
        if (listener != null) {
          listener.onPause();
        }
      }
    }
    // Stops even when not visible; stopTracking does nothing when no manager exists.
    stopTracking();
  }

  @Override
  public void onStop() {
    super.onStop();
    resumed = false;
    if (!listeners.isEmpty()) {
      for (LifeCycleMonitor listener : listeners) {
        if (listener != null) {
          listener.onStop();
        }
      }
    }

  }



  @Override
  public void onDestroyView() {
    // Night mode listeners are unregistered only when the subclass implements that interface.
    if (this instanceof com.ss.android.night.NightModeManager.Listener) {
      com.ss.android.night.NightModeManager.unregister((com.ss.android.night.NightModeManager.Listener) this);
    }
    super.onDestroyView();
    viewCreated = false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    viewCreated = false;
    destroyed = true;
    if (!listeners.isEmpty()) {
      for (LifeCycleMonitor listener : listeners) {
        if (listener != null) {
          listener.onDestroy();
        }
      }
      listeners.clear();
    }
    if (pendingObjects != null) {
      pendingObjects.clear();
    }
  }


  private void initEventManager() {
    com.bytedance.frameworks.core.event.EventConfig.Builder eventConfig = createEventConfig();
    com.bytedance.frameworks.core.event.EventConfig config = eventConfig != null ? eventConfig.build() : null;
    // isEventEnabled lets a subclass turn tracking off; a null key or a false result leaves
    // eventManager null, and startTracking then does nothing more.
    if (config != null && isEventEnabled()) {
      eventManager = new com.bytedance.frameworks.core.event.EventManager(config);
      eventManager.start();
    }
  }


  protected boolean isEventEnabled() {
    return true;
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Without a fragment manager the hint is not recorded and tracking is left as it is.
    if (getFragmentManager() == null) {
      return;
    }
    super.setUserVisibleHint(isVisibleToUser);
    // Becoming visible while resumed starts tracking if not already running and the key is
    // accepted as in onResume; becoming hidden stops it.
    if (isVisibleToUser) {
      if (eventManager == null && resumed && getEventKey() != null && !getEventKey().endsWith("null")) {
        startTracking();
      }
    } else {
      stopTracking();
    }
  }

  private void startTracking() {
    initEventManager();
    if (eventManager != null) {
      com.bytedance.article.common.tracker.PageTracker.setCallback(new com.bytedance.article.common.tracker.PageTracker.Callback() {
      });
      // Enter parameters are used once and cleared, so a later span starts without them unless
      // they are set again.
      eventManager.startWithParams(enterParams);
      if (enterParams != null) {
        enterParams.clear();
      }
      // 补发暂存的事件
      if (pendingEvents != null && !pendingEvents.isEmpty()) {
        for (com.bytedance.frameworks.core.event.Event event : pendingEvents) {
          eventManager.addEvent(event);
        }
        pendingEvents.clear();
      }
    }
  }

  //暂停记录
  private void stopTracking() {
    if (eventManager != null) {
      // Setting the manager to null lets the next onResume or visible hint build a new one.
      eventManager.stopWithParams(exitParams);
      if (exitParams != null) {
        exitParams.clear();
      }
      eventManager = null;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwards every result, whatever the request code, and does not call super.
    PermissionsManager.getInstance().notifyPermissionsChange(getActivity(), permissions, grantResults);
  }

  /**
   * The default of null keeps tracking off.
   */
  public String getEventKey() {
    return null;
  }

}
