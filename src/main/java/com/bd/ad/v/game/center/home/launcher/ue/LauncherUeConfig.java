package com.bd.ad.v.game.center.home.launcher.ue;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;

/**
 * Sizes of the 1.8.4 launcher strip's slot in the home page's app bar.
 */
public class LauncherUeConfig {

    /**
     * Height in px of the app-bar slot (the FrameLayout holding the strip and its big card) while
     * the 1.8.4 strip is shown: home_launcher_height_184.
     */
    public static int launcherHeight184 = VApplication.getContext().getResources().getDimensionPixelSize(R.dimen.home_launcher_height_184);
}
