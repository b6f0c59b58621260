/*
 * A module that accepts child listeners and is initialised with an application, with or without a
 * separate Context.
 */
package com.bd.ad.pvp;

import android.app.Application;
import android.content.Context;

public interface ModuleLifecycle {

    void addListener(ModuleLifecycle listener);
    void init(Application application, Context context);
    void init(Application application);

}
