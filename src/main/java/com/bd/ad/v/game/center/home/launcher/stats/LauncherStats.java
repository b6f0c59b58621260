package com.bd.ad.v.game.center.home.launcher.stats;

import android.os.Bundle;

import com.bd.ad.v.game.center.applog.EventLogger;

/**
 * Events of the launcher's game-update dialog (GameUpdateTipDialogActivity).
 */
public class LauncherStats {

    public static void reportUpdateDialogClick(long gameId, String packageName, String gameName, String installType, String action) {
        Bundle bundle = buildParams(gameId, packageName, gameName, installType);
        bundle.putString("action", action);
        EventLogger.dispatchEvent("game_update_popup_click", bundle);
    }

    public static void reportUpdateDialogDuration(long gameId, String packageName, String gameName, String installType, int durationSeconds) {
        Bundle bundle = buildParams(gameId, packageName, gameName, installType);
        bundle.putInt("duration", durationSeconds);
        EventLogger.dispatchEvent("game_update_popup_duration", bundle);
    }

    private static Bundle buildParams(long gameId, String packageName, String gameName, String installType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("pkg_name", packageName);
        bundle.putString("game_name", gameName);
        bundle.putString("install_type", installType);
        return bundle;
    }
}
