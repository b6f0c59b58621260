/*
 * Makes the status bar transparent with content drawn under it. The translucent flag is cleared so
 * the window paints the bar itself, and the layout flags extend content beneath it.
 */
package com.bd.ad.v.game.center.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Transparent status bar from API 21: the content is laid out under the bar.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class StatusBarLollipopHelper {
    static void setTransparent(Activity activity, boolean needDarkFont) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status bar icons exist only from API 23; below that, needDarkFont has no effect.
        if (needDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
