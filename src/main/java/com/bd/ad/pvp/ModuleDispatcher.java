package com.bd.ad.pvp;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends each lifecycle call to every registered listener, in the order they were added.
 */
public class ModuleDispatcher implements  ModuleLifecycle {

    private final List<ModuleLifecycle> listeners = new ArrayList<>();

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
        // The lock is held during the callbacks, and it is reentrant. A listener calling
        // addListener from init would change the list while it is being iterated and throw.
        synchronized (listeners) {
            for (ModuleLifecycle listener : listeners) {
                listener.init(application, context);
            }
        }
    }

    @Override
    public void init(Application application) {
        synchronized (listeners) {
            for (ModuleLifecycle listener : listeners) {
                listener.init(application);
            }
        }
    }

}
