/*
 * Lazily creates one Handler on the main Looper and shares it for posting work to the main thread.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.mainthread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (MainThreadHandler.class) {
                // Rechecked under the lock so two racing callers create only one Handler.
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
