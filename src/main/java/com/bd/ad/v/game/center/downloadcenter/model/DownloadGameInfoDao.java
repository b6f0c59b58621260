/*
 * Queries and writes for the stored download records. getAll and getGameInfoByDownloadUrl return
 * directly and block the caller. The database class subscribes the Single and Completable results
 * it uses on the io scheduler.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface DownloadGameInfoDao {
    List<DownloadedGameInfo> getAll();

    Single<DownloadedGameInfo> getGameInfoById(long gameId);

    Single<DownloadedGameInfo> getGameInfoByPackageName(String pkg);

    DownloadedGameInfo getGameInfoByDownloadUrl(String url);

    Completable insert(DownloadedGameInfo downloadedGameInfo);

    Completable update(DownloadedGameInfo downloadedGameInfo);

    Completable deleteGameInfo(DownloadedGameInfo downloadedGameInfo);
}
