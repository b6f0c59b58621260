package com.bd.ad.mira;

import static org.junit.Assert.assertTrue;

import com.bd.ad.mira.virtual.hook.ComponentLifecycleDelegate;
import com.syteto.core.MiraCore;
import com.syteto.hook.callback.ComponentDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting the app sets the engine up: the host app is handed over and the app's in-game
 * component hook is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class MiraAppDelegateTest {

    @Test
    public void appStartRegistersTheInGameHooks() {
        RuntimeEnvironment.getApplication();
        assertTrue(MiraCore.hostApp != null);
        boolean found = false;
        for (ComponentDelegate delegate : MiraCore.get().getComponentDelegates()) {
            found |= delegate instanceof ComponentLifecycleDelegate;
        }
        assertTrue(found);
    }
}
