/*
 * Lazily creates one MiraPluginBridge per holder and returns it on later calls; the synchronized
 * method keeps concurrent first calls from building two. The application argument is ignored.
 */
package com.bd.ad.mira;

import android.app.Application;

import com.bd.ad.pvp.CheckerFactory;
import com.bd.ad.pvp.PvpChecker;

public final class PluginProviderHolder implements CheckerFactory {
    private volatile PvpChecker plugin;

    @Override
    public synchronized PvpChecker createChecker(Application context) {
        if (plugin == null) {
            plugin = new MiraPluginBridge();
        }
        return plugin;
    }
}
