// Stand-in for the Mira engine's component hook (com.syteto.hook.callback.ComponentDelegate): the
// engine calls it around a sandboxed game's application and activity lifecycle steps.
package com.syteto.hook.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public interface ComponentDelegate {

    void beforeApplicationCreate(Application app);

    void afterApplicationCreate(Application app);

    void beforeActivityCreate(Activity activity);

    void afterActivityCreate(Activity activity);

    void beforeActivityResume(Activity activity);

    void afterActivityResume(Activity activity);

    void beforeActivityPause(Activity activity);

    void afterActivityPause(Activity activity);

    void beforeActivityStop(Activity activity);

    void afterActivityStop(Activity activity);

    void beforeActivityDestroy(Activity activity);

    void handleIntent(Intent intent);
}
