/*
 * Reports game lifecycle events (open, download, update, install and download success), each
 * through the EventLogFactory builder's detailed().build() path. Methods that take a GameLogInfo
 * copy its whole bundle. The ad-game methods instead build game_id, game_name, pkg_name and
 * install_type directly from a DownloadedGameInfo.
 */
package com.bd.ad.v.game.center.applog;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;

public class GameEventLogger {
    public static void reportGameOpen(GameLogInfo gameLogInfo) {
        EventLogFactory.newBuilder()
                .event("game_open")
                .detailed()
                .putAll(gameLogInfo.toBundle())
                .build().report();
    }

    public static void reportGameDownload(GameLogInfo gameLogInfo) {
        EventLogFactory.newBuilder()
                .event("game_download")
                .detailed()
                .putAll(gameLogInfo.toBundle())
                .build().report();
    }

    public static void reportGameUpdate(GameLogInfo gameLogInfo) {
        EventLogFactory.newBuilder()
                .event("game_update")
                .detailed()
                .putAll(gameLogInfo.toBundle())
                .build().report();
    }

    /**
     * When the game has no GameLogInfo, null is passed to putAll in place of a bundle. The
     * duration is whole seconds since getDownloadStartTime, truncated: a start of 10000 ms and a
     * current time of 75500 ms give 65.
     */
    public static void reportDownloadSuccess(DownloadedGameInfo gameInfo){
        EventLogFactory.newBuilder()
                .event("game_download_success")
                .detailed()
                .putAll(gameInfo.getGameLogInfo() != null ? gameInfo.getGameLogInfo().toBundle() : null)
                .put("duration",(System.currentTimeMillis() - gameInfo.getDownloadStartTime()) / 1000)
                .build().report();
    }

    public static void reportGameInstall(GameLogInfo gameLogInfo) {
        EventLogFactory.newBuilder()
                .event("game_install")
                .detailed()
                .putAll(gameLogInfo.toBundle())
                .build().report();
    }

    public static void reportGameInstallUpdate(GameLogInfo gameLogInfo) {
        EventLogFactory.newBuilder()
                .event("game_install_update")
                .detailed()
                .putAll(gameLogInfo.toBundle())
                .build().report();
    }

    /**
     * install_type is "plugin" only when the boot mode exactly equals "PLUGIN". This check is
     * case-sensitive, unlike the remind-popup events in EventLogger, and a null boot mode gives
     * "install".
     */
    public static void reportAdGameInstall(DownloadedGameInfo gameInfo) {
        EventLogFactory.newBuilder()
                .event("adgame_install")
                .detailed()
                .put("game_id",gameInfo.getGameId())
                .put("game_name",gameInfo.getName())
                .put("pkg_name",gameInfo.getPackageName())
                .put("install_type","PLUGIN".equals(gameInfo.getBootMode()) ? "plugin" : "install")
                .build().report();
    }

    /**
     * Uses the same seconds-since-download-start duration as reportDownloadSuccess, alongside the
     * fields built from DownloadedGameInfo.
     */
    public static void reportAdGameDownloadSuccess(DownloadedGameInfo gameInfo) {
        EventLogFactory.newBuilder()
                .event("adgame_download_success")
                .detailed()
                .put("game_id",gameInfo.getGameId())
                .put("game_name",gameInfo.getName())
                .put("pkg_name",gameInfo.getPackageName())
                .put("install_type", "PLUGIN".equals(gameInfo.getBootMode()) ? "plugin" : "install")
                .put("duration",(System.currentTimeMillis() - gameInfo.getDownloadStartTime()) / 1000)
                .build().report();
    }

    public static void reportAdGameDownload(DownloadedGameInfo gameInfo) {
        EventLogFactory.newBuilder()
                .event("adgame_download")
                .detailed()
                .put("game_id",gameInfo.getGameId())
                .put("game_name",gameInfo.getName())
                .put("pkg_name",gameInfo.getPackageName())
                .put("install_type","PLUGIN".equals(gameInfo.getBootMode()) ? "plugin" : "install")
                .build().report();
    }
}
