/*
 * Fans ModuleLifecycle calls out to a registered list, so the dispatcher can itself stand in as
 * one module. Registration locks the list, and each init forwards to the listeners in the order
 * they were added.
 */
package com.bd.ad.pvp;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ModuleDispatcher implements  ModuleLifecycle {

    private final List<ModuleLifecycle> listeners = new ArrayList<>();

    /**
     * A null listener, or one already in the list by equals, is ignored.
     */
    @Override
    public final void addListener(ModuleLifecycle listener) {
        if (listener == null) return;
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void init(Application application, Context context) {
        // The callbacks walk a copy, so a listener may add another from init.
        for (ModuleLifecycle listener : snapshot()) {
            listener.init(application, context);
        }
    }

    @Override
    public void init(Application application) {
        for (ModuleLifecycle listener : snapshot()) {
            listener.init(application);
        }
    }

    /**
     * The copy is taken under the same lock as addListener; a listener added during a walk is
     * first called on the next init.
     */
    private List<ModuleLifecycle> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
