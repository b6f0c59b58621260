/*
 * Builds a new MiraAppDelegate on every call; the application and app key are not used.
 */
package com.bd.ad.mira;

import android.app.Application;

import com.bd.ad.pvp.ModuleFactory;
import com.bd.ad.pvp.ModuleLifecycle;

public final class MiraPluginFactory implements ModuleFactory {

    @Override
    public ModuleLifecycle createModule(Application mainApplication, String appKey) {
        return new MiraAppDelegate();
    }
}
