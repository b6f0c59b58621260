package com.bd.ad.v.game.center.download.widget.impl;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

import io.reactivex.Observable;

/**
 * The download-widget name of the game download list: every call is answered by
 * DownloadGameDatabase (the download_game table) and GameDownloadManager (the downloader's task).
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Every downloaded game with its task, read on the io scheduler. */
    public Observable<GameDownloadModel> getDownloadModels() {
        return DownloadGameDatabase.getInstance().getAllGame();
    }

    /**
     * The downloaded game of this package with its task, or null; reads the database on the
     * calling thread.
     */
    public GameDownloadModel findByPackageName(String packageName) {
        try {
            DownloadedGameInfo gameInfo = DownloadGameDatabase.getInstance().getGameInfoDao()
                    .getGameInfoByPackageName(packageName).blockingGet();
            return new GameDownloadModel(gameInfo, GameDownloadManager.getInstance().loadDownloadInfo(gameInfo.getApkDownloadUrl()));
        } catch (Exception e) {
            AppLogger.logVerbose("DownloadManager", "no download for " + packageName + ": " + e.getMessage());
            return null;
        }
    }

    public GameDownloadModel getDownloadModel(String packageName) {
        return findByPackageName(packageName);
    }

    public GameDownloadModel getGameModel(String packageName) {
        return findByPackageName(packageName);
    }
}
