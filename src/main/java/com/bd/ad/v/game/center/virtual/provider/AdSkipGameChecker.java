/*
 * Reads every downloaded-game record on the calling thread and returns true only when the first
 * record with this package name has boot mode "PLUGIN". Empty or null names give false, and so do
 * packages with no record.
 */
package com.bd.ad.v.game.center.virtual.provider;

import android.text.TextUtils;

import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;

/**
 * 免广告只对在插件环境里运行的游戏生效：本地记录中以插件方式下载的游戏才支持
 */
public class AdSkipGameChecker {

    public static boolean isSupported(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        for (DownloadedGameInfo info : DownloadGameDatabase.getInstance().getGameInfoDao().getAll()) {
            if (packageName.equals(info.getPackageName())) {
                return "PLUGIN".equals(info.getBootMode());
            }
        }
        return false;
    }
}
