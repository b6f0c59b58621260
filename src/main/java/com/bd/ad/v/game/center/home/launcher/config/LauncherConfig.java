package com.bd.ad.v.game.center.home.launcher.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.VApplication;

/**
 * Stored state of the 1.8.4 launcher: the packages its first-use guide was shown for.
 */
public class LauncherConfig {
    private static final String PREFS = "launcher_184";

    private static SharedPreferences prefs() {
        Context context = VApplication.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setGuideShown(String packageName) {
        SharedPreferences prefs = prefs();
        if (prefs != null && packageName != null) {
            prefs.edit().putBoolean("guide_shown_" + packageName, true).apply();
        }
    }
}
