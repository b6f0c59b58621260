package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Transparent status bar on API 19/20, where only the translucent flag exists.
 */
class StatusBarKitKatHelper {
    static void setTransparent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
