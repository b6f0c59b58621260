/*
 * Base activity that wraps each content view with an optional status bar header, moves the content
 * frame beside the action bar root, and routes lifecycle callbacks to shared hooks. onCreate
 * builds the status bar helper, activity key and event tracker, then registers for night mode, the
 * exit broadcast and the ActivityRegistry; onDestroy unregisters those three. onStart and onStop
 * keep the static counters in AppLifecycle that report when the app moves between foreground and
 * background. Event tracking runs from creation or resume until pause: onPause stops and drops the
 * manager, and onResume builds a new one. Registered LifeCycleMonitor listeners receive resume,
 * pause, stop and destroy.
 */
package com.ss.android.common.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.router.RouterIntentHelper;
import com.ss.android.common.R;
import com.ss.android.common.app.permission.PermissionsManager;
import com.ss.android.common.util.NightModeUtils;
import com.ss.android.common.util.StatusBarUtils;

import java.util.List;
import java.util.Map;

public abstract class AbsActivity extends AppCompatActivity
    implements ActivityRegistry.KeyHolder, ListenerRegistrar, com.ss.android.night.NightModeManager.Listener {

  /**
   * Set from creation or resume until the next onPause, which stops it and sets it to null; it
   * stays null when no event key is given.
   */
  protected com.bytedance.frameworks.core.event.EventManager eventManager;

  private String activityKey;  //当前 activity 的 key


  /**
   * Stays null if its constructor threw in onCreate, so onContentChanged and applyNightMode check
   * it first.
   */
  private com.ss.android.common.util.StatusBarHelper themeHelper;

  private List<Object> pendingObjects;


  /**
   * Lets each instance add to AppLifecycle.visibleCount once, on its first onStart, however often
   * it is restarted later.
   */
  private boolean firstStart = true;
  /**
   * True between onResume and the next onPause or onStop.
   */
  protected boolean resumed = false;
  protected boolean destroyed = false;
  protected boolean stopped = false;

  //生命周期的监听器
  private com.bytedance.common.utility.collection.ObserverContainer<LifeCycleMonitor> listeners = new com.bytedance.common.utility.collection.ObserverContainer<>();

  // 跳过 onContentChanged 中对内容视图的移动
  protected void disableActionBar() {
    actionBarDisabled = true;
  }

  @Override
  public void setContentView(int layoutResID) {
    // Inflating with a null root drops the layout's root layout params; the view then goes through
    // the wrapping overload below.
    setContentView(getLayoutInflater().inflate(layoutResID, null));
  }

  @Override
  public void setContentView(View view) {
    // A header wrapper has no id, so it receives content_view_wrapper; an unwrapped view that
    // already has an id keeps it.
    view = wrapWithHeader(view);
    if (view != null && view.getId() == View.NO_ID) {
      view.setId(R.id.content_view_wrapper);
    }
    super.setContentView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    view = wrapWithHeader(view);
    if (view != null && view.getId() == View.NO_ID) {
      view.setId(R.id.content_view_wrapper);
    }
    super.setContentView(view, params);
  }


  /**
   * 设置 themeHelper  的头部
   */
  protected View wrapWithHeader(View contentView) {
    // Reads the helper built in onCreate, so content can only be set after onCreate has created
    // it.
    View headerView = getThemeHelper().getStatusBarView();
    if (headerView != null) {
      LinearLayout parentView = new LinearLayout(this);
      parentView.setOrientation(LinearLayout.VERTICAL);
      // The header is as tall as the system status bar, and the content fills the remaining height
      // below it.
      parentView.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          StatusBarUtils.getStatusBarHeight(this)));
      parentView.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT));
      contentView = parentView;
    }
    return contentView;
  }


  @Override
  public void onContentChanged() {
    super.onContentChanged();
    if (themeHelper != null) {
      themeHelper.onContentChanged();
    }

    if (!actionBarDisabled) {
      // 把唯一的内容子视图移到 action_bar_root 的父布局中，并让它接管 content id
      View actionBarView = findViewById(R.id.action_bar_root);
      // Each guard leaves the layout as it is when the expected structure is missing.
      if (actionBarView == null) {
        return;
      }
      ViewParent parentView = actionBarView.getParent();
      if (!(parentView instanceof FrameLayout)) {
        return;
      }
      View contentView = findViewById(android.R.id.content);
      // Needing exactly one child makes a repeat call a no-op: after a move, the parent frame
      // carries the content id and holds both action_bar_root and the moved view.
      if (!(contentView instanceof FrameLayout) || ((FrameLayout) contentView).getChildCount() != 1) {
        return;
      }
      View viewToMove = ((FrameLayout) contentView).getChildAt(0);
      ((FrameLayout) contentView).removeAllViews();
      ((FrameLayout) parentView).addView(viewToMove);
      // The old frame loses the id before the parent takes it, so only one view carries
      // android.R.id.content and later lookups of that id return the parent.
      contentView.setId(View.NO_ID);
      ((FrameLayout) parentView).setId(android.R.id.content);
    }
  }


  @Override
  public Intent getIntent() {
    // Wraps the launch intent through RouterIntentHelper once and stores it with setIntent, so
    // later calls take the early return and get the same wrapped instance.
    Intent intent = super.getIntent();
    if (RouterIntentHelper.isWrapped(intent)) {
      return intent;
    }
    intent = RouterIntentHelper.wrap(intent);
    setIntent(intent);
    return intent;
  }


  /**
   * Read in onContentChanged; a subclass must call disableActionBar before setContentView, because
   * setting content triggers onContentChanged.
   */
  private boolean actionBarDisabled;

  private void initEventManager() {
    // Runs on every resume: the first resume keeps the manager built in onCreate, and after
    // onPause has cleared it, a new one is built only when shouldInitEvents allows it.
    if (eventManager == null) {
      com.bytedance.frameworks.core.event.EventConfig.Builder eventConfig = createEventConfig();
      com.bytedance.frameworks.core.event.EventConfig config = eventConfig != null ? eventConfig.build() : null;
      if (config != null && shouldInitEvents()) {
        eventManager = new com.bytedance.frameworks.core.event.EventManager(config);
        // Extra start parameters come from getEventParams, which returns null by default.
        eventManager.startWithParams(getEventParams());
        com.bytedance.article.common.tracker.PageTracker.setCallback(new com.bytedance.article.common.tracker.PageTracker.Callback() {
        });
      }
    }
  }


  @Override
  public void addListener(LifeCycleMonitor listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(LifeCycleMonitor listener) {
    listeners.remove(listener);
  }

  @Override
  public String getActivityKey() {
    return activityKey;
  }

  public com.ss.android.common.util.StatusBarHelper getThemeHelper() {
    return themeHelper;
  }

  protected com.ss.android.common.util.StatusBarHelper.Config createHelperOptions() {
    return new com.ss.android.common.util.StatusBarHelper.Config();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Night mode and the status bar helper are set up before super.onCreate; a helper failure is
    // only printed and leaves themeHelper null if the constructor threw.
    NightModeUtils.init(this);
    NightModeUtils.applyNightMode(this, NightModeUtils.isNightMode(getResources().getConfiguration()));

    try {
      themeHelper = new com.ss.android.common.util.StatusBarHelper(this, createHelperOptions());
      themeHelper.setup();
    } catch (Throwable ignore) {
      ignore.printStackTrace();
    }


    super.onCreate(savedInstanceState);

    // A recorded start time older than 3000 ms clears the launch time, which stops onResume from
    // firing the foreground callback; the start time is cleared either way. Example: start 10000,
    // now 13500, gap 3500 > 3000, so the launch time becomes 0.
    if (com.bytedance.article.common.launch.LaunchTimeHolder.getActivityStartTime() > 0) {
      if (System.currentTimeMillis() - com.bytedance.article.common.launch.LaunchTimeHolder.getActivityStartTime() > 3000L) {
        com.bytedance.article.common.launch.LaunchTimeHolder.setLaunchTime(0);
      }
      com.bytedance.article.common.launch.LaunchTimeHolder.setActivityStartTime(0);
    }

    try {
      com.bytedance.frameworks.core.event.EventConfig.Builder eventConfig = createEventConfig();
      com.bytedance.frameworks.core.event.EventConfig config = eventConfig != null ? eventConfig.build() : null;
      // Unlike the onResume path, this creation ignores shouldInitEvents.
      if (config != null) {
        eventManager = new com.bytedance.frameworks.core.event.EventManager(config);
        eventManager.startWithParams(getEventParams());
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    // A restored key keeps the same identity across recreation; otherwise a new one is generated.
    // The key must exist before ActivityRegistry.register, which records getActivityKey.
    if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
      activityKey = savedInstanceState.getString("abs_Activity_Key");
    } else {
      activityKey = ActivityRegistry.generateKey(this);
    }

    com.ss.android.night.NightModeManager.register((com.ss.android.night.NightModeManager.Listener) this);

    // isLifecycleEnabled lets a subclass skip the creation listener.
    AppLifecycle.CreationListener creationListener = AppLifecycle.getCreationListener();
    if (creationListener != null && isLifecycleEnabled()) {
      creationListener.onContextReady(this);
    }

    // Any local broadcast with the exit action finishes this activity unless it is already
    // finishing.
    exitReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (!isFinishing()) {
          finish();
        }
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver,
        new IntentFilter("com.ss.android.common.app.action.exit_app"));

    // Registered last, once the key has been set.
    ActivityRegistry.register(this);
  }

  protected com.bytedance.frameworks.core.event.EventConfig.Builder createEventConfig() {
    String eventKey = getEventKey();  //重写 这个key
    // A null or empty key yields no builder, so no event manager is created.
    if (eventKey != null && eventKey.length() > 0) {
      return new com.bytedance.frameworks.core.event.EventConfig.Builder().setKey(eventKey);
    }
    return null;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (outState != null) {
      // The key is saved so onCreate and onRestoreInstanceState can reuse it; the extra boolean is
      // written as true on every save.
      outState.putString("abs_Activity_Key", activityKey);
      outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
      activityKey = savedInstanceState.getString("abs_Activity_Key");
    }
  }

  /**
   * The default of null turns event tracking off; a subclass returns a key to turn it on.
   */
  protected String getEventKey() {
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    initEventManager();
    resumed = true;

    AppLifecycle.ForegroundCallback foregroundCallback = AppLifecycle.getForegroundCallback();
    // Fires only while the launch time is positive, that is, when the 3000 ms check in onCreate
    // has not cleared it.
    if (foregroundCallback != null
        && com.bytedance.article.common.launch.LaunchTimeHolder.getLaunchTime() > 0) {
      foregroundCallback.onForeground();
    }

    AppLifecycle.ActivityObserver activityObserver = AppLifecycle.getActivityObserver();
    if (activityObserver != null) {
      activityObserver.onActivityResumed(this);
    }


    // Listeners are told after super.onResume and the global observer; null entries are skipped.
    if (!listeners.isEmpty()) {
      for (LifeCycleMonitor listener : listeners) {
        if (listener != null) {
          listener.onResume();
        }
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    stopped = false;
    // startedCount is shared by all activities; going from 0 to 1 reports the app as visible,
    // where false means not in the background.
    if (AppLifecycle.startedCount == 0) {

      AppLifecycle.VisibilityListener visibilityListener = AppLifecycle.getVisibilityListener();
      //监听可见性
      if (visibilityListener != null) {
        visibilityListener.onVisibilityChanged(false);
      }
    }
    AppLifecycle.startedCount++;
    if (firstStart) {
      firstStart = false;
      AppLifecycle.visibleCount++;
    }
  }


  @Override
  protected void onStop() {
    super.onStop();
    stopped = true;

    AppLifecycle.startedCount--;

    // visibleCount drops only for a finishing activity, which matches the one-time increment in
    // onStart.
    if (isFinishing()) {
      AppLifecycle.visibleCount--;
    }

    // Example: A starts (1), B starts (2), A stops (1, no call), B stops (0,
    // onVisibilityChanged(true)).
    if (AppLifecycle.startedCount == 0) {

      AppLifecycle.VisibilityListener visibilityListener = AppLifecycle.getVisibilityListener();

      if (visibilityListener != null) {
        visibilityListener.onVisibilityChanged(true);
      }
    }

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
  protected void onPause() {
    super.onPause();
    resumed = false;
    AppLifecycle.ActivityObserver activityObserver = AppLifecycle.getActivityObserver();

    if (activityObserver != null) {
      activityObserver.onActivityPaused(this);
    }
    if (!listeners.isEmpty()) {
      for (LifeCycleMonitor listener : listeners) {
        if (listener != null) {
          listener.onPause();
        }
      }
    }

    //统计
    if (eventManager != null) {
      // Stops with getPauseParams and drops the manager, so the next onResume starts a new
      // tracking span.
      eventManager.stopWithParams(getPauseParams());
      eventManager = null;
    }
  }


  private BroadcastReceiver exitReceiver;

  @Override
  protected void onDestroy() {
    // Unregistered before super.onDestroy; the receiver was created in onCreate.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);  //销毁广播
    super.onDestroy();
    com.ss.android.newmedia.app.ActivityDestroyHelper.onActivityDestroyed(this);

    com.ss.android.night.NightModeManager.unregister(this);
    destroyed = true;
    // Listeners get onDestroy once and are then cleared, so no later event reaches them.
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

    // Removes this activity and its current key from the registry.
    ActivityRegistry.unregister(this);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    AppLifecycle.ResultInterceptor resultInterceptor = AppLifecycle.getResultInterceptor();
    // An interceptor that returns true consumes the result and super is skipped; otherwise the
    // result takes the normal path, including fragments.
    if (resultInterceptor == null || !resultInterceptor.handleActivityResult(this, requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }


  //       判断 activity 活着还是死了
  public boolean isAlive() {
    // True until onDestroy sets destroyed; unlike isDestroyed, it never asks the platform.
    return !destroyed;
  }

  @Override
  public boolean isDestroyed() {
    // Below API 17 the platform method does not exist, so the local flag answers; any throw from
    // super also falls back to the flag.
    if (Build.VERSION.SDK_INT < 17) {
      return destroyed;
    } else {
      try {
        return super.isDestroyed();
      } catch (Throwable t) {
        return destroyed;
      }
    }
  }

  public void applyNightMode(boolean night) {
    try {
      // Failures while applying or announcing the mode are swallowed, and the helper is updated
      // anyway.
      NightModeUtils.applyNightMode(this, night);
      com.ss.android.night.NightModeManager.notifyChanged((Context) this);
    } catch (Exception e) {

    }
    if (themeHelper != null) {
      themeHelper.onNightModeChanged(night);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 高 16 位为 0 时才是 activity 自己发起的请求
    int iPageCode = (requestCode >> 16) & 0xffff;
    if (iPageCode == 0) {
      PermissionsManager.getInstance().notifyPermissionsChange(this, permissions, grantResults);
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // 吞掉菜单键
    if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
      // Returns true for every menu key event, down and up, so none reaches super or any view.
      return true;
    }

    return super.dispatchKeyEvent(event);
  }

  /**
   * Returning false skips the AppLifecycle creation listener in onCreate.
   */
  protected boolean isLifecycleEnabled() {
    return true;
  }

  /**
   * Parameters passed when tracking starts; null by default.
   */
  public Map<String, String> getEventParams() {
    return null;
  }

  /**
   * Parameters passed when tracking stops in onPause; null by default.
   */
  public Map<String, String> getPauseParams() {
    return null;
  }

  /**
   * Gates only the manager built in onResume; the one built in onCreate ignores it.
   */
  protected boolean shouldInitEvents() {
    return true;
  }

}
