/*
 * Sends download center analytics: a page-show event with no data, and a click event whose Bundle
 * carries the game's id, name, package and the click label.
 */
package com.bd.ad.v.game.center.downloadcenter;

import android.os.Bundle;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;

public class DownloadCenterTracker {

    public static void trackPageShow() {
        EventLogger.reportEvent("download_center_show");
    }

    public static void trackClick(DownloadedGameInfo downloadedGameInfo, String click) {
        // A null game info sends nothing.
        if (downloadedGameInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("game_id", downloadedGameInfo.getGameId());
        bundle.putString("game_name", downloadedGameInfo.getName());
        bundle.putString("pkg_name", downloadedGameInfo.getPackageName());
        bundle.putString("click", click);
        EventLogger.dispatchEvent("download_center_click", bundle);
    }
}
