/*
 * Keeps one process-wide Room database of downloaded-game records and offers Rx wrappers over its
 * DAO. getAllGame streams every stored record and joins each one with the download manager's state
 * for its APK URL. When needed it also adds the installed package's version, producing
 * GameDownloadModel items. saveGame looks a record up by game id, then either merges it into the
 * stored row or inserts it, and announces the change through ActionCenter. Every entry point
 * reaches the DAO through getInstance(), including the lambdas, so they use the singleton rather
 * than the receiver.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.content.pm.PackageInfo;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.action.ActionCenter;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.utils.PackageUtils;
import com.ss.android.socialbase.downloader.model.b_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class DownloadGameDatabase extends RoomDatabase {
    private static final String TAG = "DownloadGameDatabase";

    public static final String DB_NAME = "download_game.db";

    /**
     * Published once under the class lock; volatile so that other threads see the fully built
     * instance in the unlocked first check.
     */
    private static volatile DownloadGameDatabase sInstance;

    public abstract DownloadGameInfoDao getGameInfoDao();

    public static DownloadGameDatabase getInstance() {
        if (sInstance == null) {
            synchronized (DownloadGameDatabase.class) {
                if (sInstance == null) {
                    // The listed migrations are tried first. A stored version with no path to 4
                    // through them falls back to dropping and recreating the tables, which loses
                    // the stored records.
                    sInstance = Room.databaseBuilder(VApplication.getInstance(),
                            DownloadGameDatabase.class,
                            DB_NAME)
                            .fallbackToDestructiveMigration()
                            .addMigrations(MIGRATION_2_TO_4, MIGRATION_3_TO_4)
                            .build();
                }
            }
        }

        return sInstance;
    }

    public Observable<GameDownloadModel> getAllGame() {
        return getAllGame(true);
    }

    /**
     * With subscribeOnIo false, the DAO read and the mapping run on whatever thread subscribes.
     * Room rejects queries on the main thread by default, so the caller must choose a background
     * thread.
     */
    public Observable<GameDownloadModel> getAllGame(boolean subscribeOnIo) {
        Observable<DownloadedGameInfo> observable =
                Observable.create(emitter -> {
                    for (DownloadedGameInfo gameInfo : getInstance().getGameInfoDao().getAll()) {
                        emitter.onNext(gameInfo);
                    }
                    emitter.onComplete();
                });
        if (subscribeOnIo) {
            observable = observable.subscribeOn(Schedulers.io());
        }
        // Each record becomes a model paired with the download manager's info for its APK URL. A
        // record with no such info gets a fresh object set with c(-3) and the record's APK size
        // instead.
        return observable.map(downloadedGameInfo -> {
                    AppLogger.logVerbose(TAG, downloadedGameInfo.toString());
                    b_2 downloadInfo = GameDownloadManager.getInstance().loadDownloadInfo(downloadedGameInfo.getApkDownloadUrl());
                    if (null == downloadInfo) {
                        downloadInfo = new b_2();
                        downloadInfo.c(-3);
                        downloadInfo.f(downloadedGameInfo.getApkSize());
                        AppLogger.logVerbose(TAG, "loadDownloadInfo: 没有找到与" + downloadedGameInfo.getName() + "对应的游戏信息");
                    } else {
                        AppLogger.logVerbose(TAG, "loadDownloadInfo: 找到与" + downloadedGameInfo.getName() + "对应的游戏信息：" + downloadInfo);
                    }
                    GameDownloadModel downloadItemModel = new GameDownloadModel(downloadedGameInfo, downloadInfo);

                    // Only models whose initial status is -3 are checked against the device. An
                    // installed package marks the model installed and copies the installed
                    // versionCode into curVersionCode, so the log below can compare the record's
                    // version with the installed one.
                    if (downloadItemModel.getInitialDownloadStatus() == -3) {
                        if (PackageUtils.isPackageInstalled(downloadItemModel.getGamePackageName())) {
                            AppLogger.logVerbose(TAG, "已安装apk：" + downloadItemModel.getName() + downloadItemModel.getInitialDownloadStatus());

                            downloadItemModel.setInstalled();
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(downloadItemModel.getGamePackageName());
                            if (packageInfo != null) {
                                downloadItemModel.getGameInfo().setCurVersionCode(packageInfo.versionCode);
                            }
                        }
                        AppLogger.logVerbose(TAG, "loadDownloadInfo: model version=" + downloadItemModel.getVersionCode() + ",cur version=" + downloadItemModel.getGameInfo().getCurVersionCode());
                    }
                    return downloadItemModel;
                })
                .filter(it -> it.getGameInfo() != null);
    }

    /**
     * getGameInfoByDownloadUrl is a blocking call, so it runs inside create and only when
     * subscribed; the threads come from the shared transformer.
     */
    public Observable<DownloadedGameInfo> getGameByUrl(String url) {
        return Observable.create(new ObservableOnSubscribe<DownloadedGameInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadedGameInfo> emitter) throws Exception {
                emitter.onNext(getInstance().getGameInfoDao().getGameInfoByDownloadUrl(url));
                emitter.onComplete();
            }
        }).compose(SchedulerTransformers.observableTransformer());
    }

    /**
     * A found row is merged and updated. Any error from the id lookup is treated as a missing row
     * and leads to an insert. Both writes run on the io scheduler and report back on the main
     * thread.
     */
    public void saveGame(DownloadedGameInfo gameInfo) {
        getInstance().getGameInfoDao()
            .getGameInfoById(gameInfo.getGameId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                game -> {
                    AppLogger.logVerbose(TAG, "saveGame: 已有游戏:" + game.getName());
                    updateGameInfo(gameInfo, game);
                },
                (error) -> {
                    AppLogger.logVerbose(TAG, "getGameInfoById: " + error.getLocalizedMessage());
                    insertGameInfo(gameInfo);
                });
    }


    /**
     * Stamps the current time as the download start before writing, so only newly inserted records
     * get a start time here. On success it announces the URL as an added task.
     */
    private static void insertGameInfo(final DownloadedGameInfo gameInfo) {
        gameInfo.setDownloadStartTime(System.currentTimeMillis());
        getInstance().getGameInfoDao().insert(gameInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
                    AppLogger.logVerbose(TAG, "saveGame: 插入新游戏成功:" + gameInfo.getName());
                    ActionCenter.getInstance().dispatch("action_download_task_added", gameInfo.getApkDownloadUrl());
                },
                (error) -> AppLogger.logVerbose(TAG, "saveGame error: " + error.getLocalizedMessage()));
    }

    /**
     * target is the stored row. copyBasicInfo fills it from gameInfo and returns false when
     * nothing changed, and in that case no write and no update event happen. The stored object,
     * not the incoming one, is what gets written.
     */
    private static void updateGameInfo(DownloadedGameInfo gameInfo, DownloadedGameInfo target) {
        if (!target.copyBasicInfo(gameInfo)) {
            AppLogger.logVerbose(TAG, "saveGame: 无需更新游戏:" + gameInfo.getName());
            return;
        }
        getInstance().getGameInfoDao().update(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    ActionCenter.getInstance().dispatch("action_download_task_update", target.getApkDownloadUrl());
                    AppLogger.logVerbose(TAG, "saveGame: 更新游戏:" + gameInfo.getName());
                });
    }

    /**
     * Version 2 lacks both bootMode and isOpen, while version 3 already has bootMode, so each path
     * to 4 adds only what is missing. isOpen gets default 0 because existing rows need a value for
     * a NOT NULL column.
     */
    private static final Migration MIGRATION_2_TO_4 = new Migration(2, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE download_game  ADD COLUMN bootMode TEXT");
            database.execSQL("ALTER TABLE download_game  ADD COLUMN isOpen INTEGER NOT NULL default 0");
        }
    };

    private static final Migration MIGRATION_3_TO_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE download_game  ADD COLUMN isOpen INTEGER NOT NULL default 0");
        }
    };
}
