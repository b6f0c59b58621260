/*
 * Wipes local game data in a fixed order: the cache, then the apk folders on external and internal
 * storage, then every row of the downloader table, and last each stored downloaded-game record.
 */
package com.bd.ad.v.game.center.utils;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.clear.helper.ClearCacheHelper;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;

import java.io.File;

/**
 * 清除全部：系统缓存、下载的安装包、下载任务和下载的游戏记录。在后台线程调用。
 */
public class CacheUtils {

    public static void clearAll() {
        Context context = VApplication.getInstance();
        ClearCacheHelper.clearCache(context);
        // getExternalFilesDir(null) is the app's external files folder.
        ClearCacheHelper.deleteContents(new File(context.getExternalFilesDir(null), "downloadApks"));
        ClearCacheHelper.deleteContents(new File(context.getFilesDir(), "downloadApks"));
        // A null where clause deletes all rows of the table.
        com.ss.android.socialbase.downloader.db.a_2.a().getWritableDatabase().delete("downloader", null, null);
        for (DownloadedGameInfo gameInfo : DownloadGameDatabase.getInstance().getGameInfoDao().getAll()) {
            // blockingAwait waits for each delete to finish before the next one starts, so this
            // loop must not run on the main thread.
            DownloadGameDatabase.getInstance().getGameInfoDao().deleteGameInfo(gameInfo).blockingAwait();
        }
    }
}
