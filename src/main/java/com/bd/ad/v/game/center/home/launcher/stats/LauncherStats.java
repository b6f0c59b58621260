package com.bd.ad.v.game.center.home.launcher.stats;

import android.os.Bundle;
import android.os.SystemClock;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;

/**
 * Events of the launcher's game-update dialog (GameUpdateTipDialogActivity), of the 1.8.4
 * launcher strip's first list and of its big card.
 */
public class LauncherStats {

    /**
     * elapsedRealtime when the 1.8.4 strip (HomeLauncherContainerView) was built; the first list
     * shown reports the time since.
     */
    public static long initViewTime;

    /**
     * The strip shows its first list of games: how many, and the ms since the strip was built.
     */
    public static void reportListShow(int gameCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("game_sum", gameCount);
        bundle.putLong("duration", SystemClock.elapsedRealtime() - initViewTime);
        EventLogger.dispatchEvent("home_launch_show", bundle);
    }

    /**
     * The big card finished expanding for this game.
     */
    public static void trackShow(DownloadedGameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }
        EventLogger.dispatchEvent("launcher_big_card_show", gameParams(gameInfo));
    }

    /**
     * The big card was left by this action: "open" (its button or the card tapped) or "scroll"
     * (folded away). Nothing is sent before a game was shown in it.
     */
    public static void trackAction(DownloadedGameInfo gameInfo, String action) {
        if (gameInfo == null) {
            return;
        }
        Bundle bundle = gameParams(gameInfo);
        bundle.putString("action", action);
        EventLogger.dispatchEvent("launcher_big_card_click", bundle);
    }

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

    private static Bundle gameParams(DownloadedGameInfo gameInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameInfo.getGameId()));
        bundle.putString("pkg_name", gameInfo.getPackageName());
        bundle.putString("game_name", gameInfo.getName());
        return bundle;
    }
}
