package com.bd.ad.v.game.center.home.launcher.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherGameBean;
import com.bd.ad.v.game.center.settings.LoadingSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored state of the 1.8.4 launcher: the packages its first-use guide was shown for, the list
 * it showed last (shown again at once on the next start), and whether the strip and its big card
 * have been shown.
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

    /**
     * The 1.8.4 launcher is switched on by the new-launcher experiment.
     */
    public static boolean isEnabled() {
        return LoadingSettings.isShowNewLauncher();
    }

    /**
     * The list the strip showed last, or an empty list when none was kept.
     */
    public static List<LauncherGameBean> getCachedList() {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString("cached_list", null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<LauncherGameBean> list = new Gson().fromJson(json, new TypeToken<List<LauncherGameBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void setCachedList(List<LauncherGameBean> list) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("cached_list", new Gson().toJson(list)).apply();
        }
    }

    /**
     * The strip has shown a list of games at least once.
     */
    public static boolean isLauncherShown() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean("launcher_shown", false);
    }

    public static void markLauncherShown() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean("launcher_shown", true).apply();
        }
    }

    /**
     * The big card has been shown fully expanded once; it is not shown again.
     */
    public static boolean isBigCardShown() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean("big_card_shown", false);
    }

    public static void markShown() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean("big_card_shown", true).apply();
        }
    }
}
