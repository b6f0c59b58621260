package com.bytedance.ad.videotool.upgrade.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ad.videotool.upgrade.UpgradeManager;

/**
 * The upgrade module's own preferences: the version the user turned down.
 */
public class UpgradePrefs {
    private static final UpgradePrefs instance = new UpgradePrefs();

    public static UpgradePrefs getInstance() {
        return instance;
    }

    /**
     * The version name the user cancelled, or null. Needs UpgradeManager.init to have run.
     */
    public String getDisabledVersion() {
        return prefs().getString("disabled_version", null);
    }

    public void setDisabledVersion(String versionName) {
        prefs().edit().putString("disabled_version", versionName).apply();
    }

    private SharedPreferences prefs() {
        return UpgradeManager.getInstance().getAppContext().getSharedPreferences("au_upgrade", Context.MODE_PRIVATE);
    }
}
