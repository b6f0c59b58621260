/*
 * Base activity that normalizes the launch intent through the router, sets up UI and configuration
 * helpers, page statistics and an optional event agent, and keeps app-wide started and visible
 * counters in AppLifecycle. It also re-parents the content view under the action bar's FrameLayout
 * and closes itself when the local exit broadcast arrives. State flows through the lifecycle:
 * onCreate builds the helpers, registers the activity and applies the enter transition.
 * onStart/onStop and onResume/onPause update shared counters and notify observers and lifecycle
 * listeners. onDestroy undoes the registrations.
 */
package com.bytedance.article.baseapp.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.article.common.launch.LaunchTimeHolder;
import com.bytedance.common.utility.collection.ListenerContainer;
import com.bytedance.frameworks.app.activity.AbsMvpActivity;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.frameworks.core.event.EventAgent;
import com.bytedance.frameworks.core.event.EventConfig;
import com.bytedance.router.RouterIntents;
import com.ss.android.common.R;
import com.ss.android.common.app.ActivityRegistry;
import com.ss.android.common.app.AppLifecycle;
import com.ss.android.common.app.LifecycleListener;
import com.ss.android.common.app.ListenerRegistrar;
import com.ss.android.common.app.permission.PermissionsManager;
import com.ss.android.common.stats.PageStats;
import com.ss.android.common.util.ActivityUiHelper;
import com.ss.android.common.util.ConfigurationHelper;
import com.ss.android.newmedia.app.ActivityDestroyHelper;
import com.ss.android.newmedia.app.ActivityTransitions;
import com.ss.android.night.NightModeManager;

import java.util.List;
import java.util.Map;

public abstract class SSMvpActivity<P extends MvpPresenter> extends AbsMvpActivity<P>
        implements ActivityRegistry.KeyHolder, ListenerRegistrar, NightModeManager.Listener {

    /**
     * Transition style for enter and exit; a nonzero value set by a subclass before onCreate wins
     * over the "activity_trans_type" intent extra.
     */
    protected int activityTransType = 0;
    /**
     * When true, the enter and exit transitions are not applied by this activity.
     */
    protected boolean delayOverrideTrans = false;
    /**
     * Makes AppLifecycle.visibleCount grow only once per instance, on its first onStart, however
     * often the activity is restarted.
     */
    private boolean firstStart = true;
    protected boolean resumed = false;
    protected boolean destroyed = false;
    /** true if this activity stopped. */
    protected boolean stopped = false;
    private EventAgent eventAgent;
    private BroadcastReceiver exitReceiver;
    /**
     * Identifies this activity in ActivityRegistry; it is kept across recreation through the
     * saved-state bundle.
     */
    private String activityKey;
    private List<Object> retainedObjects;
    private ListenerContainer<LifecycleListener> lifecycleListeners = new ListenerContainer<LifecycleListener>();
    /**
     * Null until onCreate builds it, which is why onContentChanged checks it before use.
     */
    private ActivityUiHelper pageHelper;
    private boolean contentWrapped;

    protected ActivityUiHelper.Config createUiConfig(){
        return new ActivityUiHelper.Config();
    }

    @Override
    public Intent getIntent() {
        // The wrapped intent is stored with setIntent below, so only the first call wraps and
        // later calls return early here.
        Intent intent = super.getIntent();
        if (RouterIntents.isWrapped(intent)) {
            return intent;
        }

        // Replace the intent with the router's processed form
        intent = RouterIntents.wrap(intent);
        setIntent(intent);
        return intent;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ActivityUiHelper helper = pageHelper;
        if (helper != null) {
            helper.onContentChanged();
        }

        // When set, the content view is left where it is and the re-parenting below is skipped.
        if (contentWrapped) {
            return;
        }

        // 最顶部的那个actionbar
        final View actionBarRoot;

        // 先判断处理: 非必须，但为了预防，不向下继续进行
        actionBarRoot = findViewById(R.id.action_bar_root);
        if (actionBarRoot == null) {
            return;
        }
        final Class<FrameLayout> flType = FrameLayout.class;
        final ViewParent actionBarParent = actionBarRoot.getParent();
        if (!flType.isInstance(actionBarParent)) {
            return;
        }

        // 获取最顶层: 非必须，但为了预防，不向下继续进行
        final View topView = findViewById(android.R.id.content);
        if (!flType.isInstance(topView)) {
            return;
        }

        // 将业务View和ActionBar重新组织（如果只有ActionBar，不继续执行）
        FrameLayout content = (FrameLayout) topView;
        // Zero children or several children leave the layout untouched; only one business view is
        // moved.
        if (content.getChildCount() != 1) {
            return;
        }
        View realContentView = content.getChildAt(0);
        content.removeAllViews();
        FrameLayout parent = (FrameLayout) actionBarParent;
        parent.addView(realContentView);

        // 交换身份
        topView.setId(View.NO_ID);
        parent.setId(android.R.id.content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConfigurationHelper.init(this); // 必须在super.onCreate()之前执行

     // 必须在super.onCreate()之前执行
        ConfigurationHelper.apply(this, ConfigurationHelper.resolve(this.getResources().getConfiguration()));

        // The UI helper is created and started before super.onCreate, so it exists when
        // super.onCreate sets content.
        pageHelper = new ActivityUiHelper(this, createUiConfig());
        pageHelper.onCreate();

        super.onCreate(savedInstanceState);

        // A pending launch time older than 3000 ms voids the recorded launch time. For example,
        // pending 1000 and now 5000 gives 4000 > 3000, so the launch time becomes 0 and onResume
        // later skips the foreground callback. The pending value is cleared either way.
        if (LaunchTimeHolder.getPendingLaunchTime() > 0) {
            long current = System.currentTimeMillis();
            if (current - LaunchTimeHolder.getPendingLaunchTime() > 3000) {
                LaunchTimeHolder.setLaunchTime(0);
            }
            LaunchTimeHolder.setPendingLaunchTime(0);
        }

        // An agent is created only when getEventName returns a non-empty name, since the default
        // createEventConfig returns null otherwise. Any failure here is printed and does not stop
        // creation.
        try {
            EventConfig.Builder eventConfig = createEventConfig();
            EventConfig eventHelper =  eventConfig != null ? eventConfig.build() : null;
            if (eventHelper != null) {
                eventAgent = new EventAgent(eventHelper);
                eventAgent.onEnter(getEventParams());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Reuses the key written by onSaveInstanceState when the activity is recreated, so the
        // registry sees the same identity; a fresh key is generated only on a first launch.
        if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
            activityKey = savedInstanceState.getString("abs_Activity_Key");
        } else {
            activityKey = ActivityRegistry.generateKey(this);
        }

        NightModeManager.register(this);

        AppLifecycle.CreationListener listener = AppLifecycle.getCreationListener();
        if (listener != null && shouldRegisterListener()) {
            listener.onContextReady(this);
        }

        // Closes this activity on the app-wide exit broadcast unless it is already finishing;
        // onDestroy unregisters it.
        exitReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isFinishing()) {
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, new IntentFilter("com.ss.android.common.app.action.exit_app"));
        ActivityRegistry.register(this);

        delayOverrideTrans = getIntent().getBooleanExtra("delay_override_activity_trans", false);
        // Zero means no subclass chose a transition, so the intent extra decides.
        if (activityTransType == 0) {
            activityTransType = getIntent().getIntExtra("activity_trans_type", 0);
        }
        if (!delayOverrideTrans) {
            ActivityTransitions.applyEnter(this, activityTransType);
        }
    }

    @Override
    public void finish() {
        // The exit transition is applied after super.finish(), and it is skipped when the intent
        // asked to delay transitions.
        super.finish();
        if (!delayOverrideTrans) {
            ActivityTransitions.applyExit(this, activityTransType);
        }
    }

    protected EventConfig.Builder createEventConfig() {
        String name = getEventName();
        if (name != null && name.length() > 0) {
            return new EventConfig.Builder().setName(name);
        } else {
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // The key saved here is read back both in onCreate and in onRestoreInstanceState.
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

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;

        if (isStatisticsEnabled()) {
            PageStats.onResume(this);
        }

        AppLifecycle.ForegroundCallback callback = AppLifecycle.getForegroundCallback();
        // The foreground callback fires only while a launch time is recorded, which onCreate may
        // have zeroed.
        if (callback != null && LaunchTimeHolder.getLaunchTime() > 0) {
            callback.onForeground();
        }

        AppLifecycle.ActivityObserver observer = AppLifecycle.getActivityObserver();
        if (observer != null) {
            observer.onActivityResumed(this);
        }

        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener: lifecycleListeners) {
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
        // startedCount is shared by all such activities. Going from 0 to 1 reports
        // onVisibilityChanged(false), and onStop reports true when the count drops back to 0.
        if (AppLifecycle.startedCount == 0) {
            AppLifecycle.VisibilityListener listener = AppLifecycle.getVisibilityListener();
            if (listener != null) {
                listener.onVisibilityChanged(false);
            }
        }

        AppLifecycle.startedCount += 1;
        if (firstStart) {
            firstStart = false;
            AppLifecycle.visibleCount += 1;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        AppLifecycle.startedCount -= 1;
        // The visible count drops only when the activity is finishing, so a stop for an activity
        // that stays in the back stack keeps it counted.
        if (isFinishing()) {
            AppLifecycle.visibleCount -= 1;
        }

        if (AppLifecycle.startedCount == 0) {
            AppLifecycle.VisibilityListener listener = AppLifecycle.getVisibilityListener();
            if (listener != null) {
                listener.onVisibilityChanged(true);
            }
        }
        resumed = false;
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener: lifecycleListeners) {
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

        if (isStatisticsEnabled()) {
            PageStats.onPause(this);
        }

        AppLifecycle.ActivityObserver observer = AppLifecycle.getActivityObserver();
        if (observer != null) {
            observer.onActivityPaused(this);
        }

        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener: lifecycleListeners) {
                if (listener != null) {
                    listener.onPause();
                }
            }
        }

        // Ends the event session opened in onCreate, passing the subclass's pause parameters.
        if (eventAgent != null) {
            eventAgent.onExit(getEventPauseParams());
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);

        super.onDestroy();

        ActivityDestroyHelper.onActivityDestroyed(this);

        NightModeManager.unregister(this);

        destroyed = true;

        // Listeners get onDestroy once and are then dropped. Unregistering from the registry comes
        // last, after all teardown.
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener: lifecycleListeners) {
                if (listener != null) {
                    listener.onDestroy();
                }
            }
            lifecycleListeners.clear();
        }
        if (retainedObjects != null) {
            retainedObjects.clear();
        }
        ActivityRegistry.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLifecycle.ResultInterceptor interceptor = AppLifecycle.getResultInterceptor();
        // The interceptor gets the first chance; super runs only when no interceptor exists or it
        // returns false.
        if (interceptor == null || !interceptor.handleActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isDestroyed() {
        // Below API 17 the platform method is unavailable, so the local flag set in onDestroy
        // answers. Above it, the flag is also the fallback if the platform call throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return destroyed;
        }

        try {
            return super.isDestroyed();
        } catch (Throwable t) {
        }

        return destroyed;
    }

    public boolean isStatisticsEnabled() {
        return true;
    }

    protected boolean shouldRegisterListener() {
        return true;
    }

    protected String getEventName() {
        return null;
    }

    public Map<String, String> getEventParams() {
        return null;
    }

    public Map<String, String> getEventPauseParams() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Bits 8 to 15 of the request code select the handler. For example 0x0005 gives 0 and goes
        // to PermissionsManager, while 0x0105 gives 1 and is not forwarded.
        int arrayId = (requestCode >> 8) & 0xFF;
        if (arrayId == 0) {
            PermissionsManager.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
        }
    }

    /**
     * disable menu key
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Consuming the menu key here means it never reaches super or the views.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
