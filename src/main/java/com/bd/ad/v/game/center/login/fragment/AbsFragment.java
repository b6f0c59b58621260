/*
 * Base fragment that keeps three lifecycle flags (resumed, view created, destroyed) for subclasses
 * and forwards resume, pause, stop and destroy callbacks to a collection of LifeCycleMonitor
 * listeners. Each callback calls the superclass first, then updates its flags, then walks the
 * listeners while skipping null entries. The listener loops run only when the collection's b()
 * check is false.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.bd.ad.v.game.center.base.BaseFragment;
import com.bytedance.common.utility.collection.c;
import com.ss.android.common.app.LifeCycleMonitor;

public abstract class AbsFragment extends BaseFragment {

    /**
     * Walked by every forwarding callback below; null entries are skipped rather than called.
     */
    private c<LifeCycleMonitor> lifecycleListeners = new c<>();

    protected boolean isResumed;
    protected boolean isViewCreated;
    protected boolean isDestroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three flags start false on every onCreate; isDestroyed is set again only by
        // onDestroy.
        isResumed = false;
        isViewCreated = false;
        isDestroyed = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewCreated = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // The flag is written before super saves state so it lands in the same bundle; a null
            // bundle is passed on unchanged.
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        if (!lifecycleListeners.b()) {
            for (LifeCycleMonitor l : lifecycleListeners) {
                if (l != null) {
                    l.onResume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!lifecycleListeners.b()) {
            for (LifeCycleMonitor l : lifecycleListeners) {
                if (l != null) {
                    l.onPause();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // isResumed is cleared on stop, not on pause, so it stays true between onPause and onStop.
        isResumed = false;

        if (!lifecycleListeners.b()) {
            for (LifeCycleMonitor l : lifecycleListeners) {
                if (l != null) {
                    l.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here as well as in onDestroyView.
        isViewCreated = false;
        isDestroyed = true;

        if (!lifecycleListeners.b()) {
            for (LifeCycleMonitor l : lifecycleListeners) {
                if (l != null) {
                    l.onDestroy();
                }
            }
            // Runs only after every listener has received onDestroy, and only when the b() check
            // above was false.
            lifecycleListeners.a();
        }
    }
}
