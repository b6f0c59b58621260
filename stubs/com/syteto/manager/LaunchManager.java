// Stand-in for the Mira engine's launch manager (com.syteto.manager.LaunchManager): forwards a pending
// launch to the process launcher stand-in.
package com.syteto.manager;

import android.content.Intent;

public class LaunchManager {

    private static final LaunchManager INSTANCE = new LaunchManager();

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    public void launch(Intent intent, int userId) {
        ProcessLauncher.getInstance().startActivity(intent, userId);
    }

    public void launch(Object caller, Intent intent, Object resultTo, int userId) {
        ProcessLauncher.getInstance().startActivity(intent, userId);
    }
}
