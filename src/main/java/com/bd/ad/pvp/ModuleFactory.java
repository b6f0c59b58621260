/*
 * Builds the ModuleLifecycle for an Application running in the named process.
 */
package com.bd.ad.pvp;

import android.app.Application;

public interface ModuleFactory {

    ModuleLifecycle createModule(Application application, final String processName);

}
