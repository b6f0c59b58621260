// Stands in for the maker's night-mode manager: keeps its listeners and tells them the mode of the
// given context's configuration when it changes.
package com.ss.android.night;

import android.content.Context;
import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NightModeManager {

    public interface Listener {
        void applyNightMode(boolean night);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static boolean notifying;

    public static void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every other listener the context's mode. Listeners apply it by calling back here, so a
     * call made while listeners are being told is ignored.
     */
    public static synchronized void notifyChanged(Context context) {
        if (notifying) {
            return;
        }
        boolean night = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        notifying = true;
        try {
            for (Listener listener : listeners) {
                if (listener != context) {
                    listener.applyNightMode(night);
                }
            }
        } finally {
            notifying = false;
        }
    }
}
