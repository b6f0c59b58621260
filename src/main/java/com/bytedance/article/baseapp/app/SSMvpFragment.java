/*
 * Base fragment that forwards resume, pause, stop and destroy to registered lifecycle listeners
 * and tracks viewCreated, resumed and destroyed flags. Its event agent exists only while the
 * fragment is both resumed and visible to the user. flushPendingEvents creates it from onResume or
 * from setUserVisibleHint(true), and detachEventAgent ends and drops it from onPause or from
 * setUserVisibleHint(false). Queued enter parameters and callbacks are handed to each new agent
 * and then cleared. Exit parameters are passed on exit and then cleared.
 */
package com.bytedance.article.baseapp.app;

import android.os.Bundle;
import android.view.View;

import com.bytedance.common.utility.collection.ListenerContainer;
import com.bytedance.frameworks.app.fragment.AbsMvpFragment;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.frameworks.core.event.EventAgent;
import com.bytedance.frameworks.core.event.EventCallback;
import com.bytedance.frameworks.core.event.EventConfig;
import com.ss.android.common.app.LifecycleListener;
import com.ss.android.common.app.ListenerRegistrar;
import com.ss.android.common.app.permission.PermissionsManager;
import com.ss.android.night.NightModeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SSMvpFragment<P extends MvpPresenter> extends AbsMvpFragment<P> implements ListenerRegistrar{

    protected boolean viewCreated;
    protected boolean resumed;
    protected boolean destroyed;
    private ListenerContainer<LifecycleListener> lifecycleListeners = new ListenerContainer<LifecycleListener>();
    private List<Object> retainedObjects;
    protected EventAgent eventAgent;

    /**
     * Handed to the agent's onEnter and emptied right after, so each set is used by one session
     * only.
     */
    private Map<String, String> eventParams = new HashMap<String, String>();
    /**
     * Callbacks waiting for an agent; they stay queued while no agent can be built.
     */
    private List<EventCallback> pendingCallbacks = new ArrayList<EventCallback>();

    private Map<String, String> exitParams = new HashMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the three flags at the start of each creation.
        resumed = false;
        viewCreated = false;

        destroyed = false;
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
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener: lifecycleListeners) {
                if (listener != null) {
                    listener.onResume();
                }
            }
        }

        if (eventAgent == null) {
            // The agent starts here only for a named fragment that is visible to the user, and not
            // when the name ends with "null". A fragment that is resumed but hidden waits for
            // setUserVisibleHint(true).
            if (getEventName() != null && !getEventName().endsWith("null")) {
                if (getUserVisibleHint()) {
                    flushPendingEvents();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener listener: lifecycleListeners) {
                if (listener != null) {
                    listener.onPause();
                }
            }
        }
        // Ends the session on every pause, so a later resume or visibility change builds a new
        // agent.
        detachEventAgent();
    }

    @Override
    public void onStop() {
        super.onStop();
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
    public void onDestroyView() {
        // Night-mode unregistration happens only when the subclass implements the listener
        // interface, before the view is torn down.
        if (this instanceof NightModeManager.Listener) {
            NightModeManager.unregister((NightModeManager.Listener)this);
        }
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewCreated = false;
        destroyed = true;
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
    }

    private void initEventAgent() {
        // Leaves eventAgent null when getEventName is null or empty, since createEventConfig then
        // returns no builder.
        EventConfig.Builder eventConfig = createEventConfig();
        EventConfig eventHelper =  eventConfig != null ? eventConfig.build() : null;
        if (eventHelper != null) {
            eventAgent = new EventAgent(eventHelper);
            eventAgent.init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while resumed starts tracking if no agent exists, and becoming hidden
        // ends it. Unlike onResume, this path does not check the event name.
        if (isVisibleToUser) {
            if (eventAgent == null && resumed) {
                flushPendingEvents();
            }
        } else {
            detachEventAgent();
        }
    }

    private void flushPendingEvents() {
        initEventAgent();
        // With no agent, the queued parameters and callbacks are kept for a later attempt.
        // Otherwise onEnter runs before the queued callbacks are attached.
        if (eventAgent != null) {
            eventAgent.onEnter(eventParams);
            if (eventParams != null) {
                eventParams.clear();
            }

            if (pendingCallbacks != null && (!pendingCallbacks.isEmpty())) {
                for (EventCallback callback : pendingCallbacks) {
                    eventAgent.addCallback(callback);
                }
                pendingCallbacks.clear();
            }
        }
    }

    private void detachEventAgent() {

        // The null check makes repeated calls harmless. For example, onPause followed by
        // setUserVisibleHint(false) exits only once, because the first call nulls the agent.
        if (eventAgent != null) {
            eventAgent.onExit(exitParams);
            if (exitParams != null) {
                exitParams.clear();
            }
            eventAgent = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        PermissionsManager.getInstance().onRequestPermissionsResult(getActivity(), permissions, grantResults);
    }

    public String getEventName() {
        return null;
    }
}
