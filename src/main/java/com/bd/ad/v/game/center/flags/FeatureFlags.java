package com.bd.ad.v.game.center.flags;

import com.bd.ad.v.game.center.AppPreferences;

public class FeatureFlags {

    /**
     * Plugin mode, on unless the debug menu's plugin switch stored "debug_plugin_always" = false.
     */
    public static boolean isEnabled() {
        AppPreferences preferences = AppPreferences.getInstanceOrNull();
        return preferences == null || preferences.getBoolean("debug_plugin_always", true);
    }
}
