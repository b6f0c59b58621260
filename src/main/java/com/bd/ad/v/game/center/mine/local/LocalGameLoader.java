package com.bd.ad.v.game.center.mine.local;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.mine.util.GameListReader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Mine tab's sources, read on the caller's (pooled) thread: installed apps, the game list the
 * server allows, and the plugin games the downloader holds. The launcher's loader
 * (home.launcherview.LocalGameLoader) does the same job for the home launcher.
 */
public class LocalGameLoader {

    /**
     * Every installed non-system app; LocalGameListManager keeps those on the game list.
     */
    public static Set<MineLocalGameBean> getInstalledGames() {
        PackageManager packageManager = VApplication.getInstance().getPackageManager();
        Set<MineLocalGameBean> games = new HashSet<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            if (packageInfo.applicationInfo == null
                    || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            games.add(com.bd.ad.v.game.center.home.launcherview.LocalGameLoader
                    .createLocalGameBean(packageManager, packageInfo));
        }
        return games;
    }

    /**
     * Package names of the game list downloaded from the settings, or of the bundled list while
     * none was downloaded; the set is the caller's to change.
     */
    public static Set<String> readDefaultGameList() throws Exception {
        Set<String> games = new HashSet<>(GameListReader.readGameList(SettingModel.DataBean.HomepageBootAble.FILE_REAL_PATH,
                "launcher_gameList"));
        if (games.isEmpty()) {
            games.addAll(GameListReader.readAssetGameList("launcher_gameList"));
        }
        return games;
    }

    /**
     * Plugin games whose download finished (or that are installed in the engine), as type-4 beans
     * dated by their download start.
     */
    public static Set<MineLocalGameBean> getDownloadedGames() {
        Set<MineLocalGameBean> games = new HashSet<>();
        try {
            List<GameDownloadModel> models = DownloadGameDatabase.getInstance().getAllGame(false).toList().blockingGet();
            for (GameDownloadModel model : models) {
                if (!model.isPluginMode() || !(model.isFinished() || model.isInstalled())) {
                    continue;
                }
                long downloadTime = model.getGameInfo() == null ? 0 : model.getGameInfo().getDownloadStartTime();
                MineLocalGameBean bean = new MineLocalGameBean(model.getFileName(), model.getGamePackageName(),
                        model.getName(), model.getAppIcon(), downloadTime);
                bean.gameId = model.getGameId();
                bean.downloadModel = model;
                games.add(bean);
            }
        } catch (Exception e) {
            AppLogger.logError("LocalGameLoader", "downloaded games: " + e);
        }
        return games;
    }
}
