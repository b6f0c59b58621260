/*
 * Builds the launcher's local game list from installed non-system packages whose names appear in a
 * game list read from a downloaded file or from assets, merged with games recorded in the download
 * database. loadLocalGames drives the whole path: it wraps the list read in the manager's refresh
 * timer, turns hits into beans with createLocalGameBean, merges database entries through
 * addDownloadedGames and sorts the result. isPackageInstalled marks database entries as installed,
 * and describeGameList renders a list for logging.
 */
package com.bd.ad.v.game.center.home.launcherview;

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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class LocalGameLoader {

    /**
     * Class-level synchronized, so concurrent calls run one at a time. The flag picks the source
     * of allowed package names: false reads the file at FILE_REAL_PATH, and true reads the bundled
     * asset list. Any exception after the installed packages are fetched is caught and logged, and
     * the beans collected so far are returned, possibly unsorted.
     */
    public synchronized static List<MineLocalGameBean> loadLocalGames(boolean isLocalConfReaded) {
        AppLogger.logWarn("wyy", "开始处理本地游戏");

        final PackageManager packageManager = VApplication.getInstance().getPackageManager();
        final List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        final List<MineLocalGameBean> gameBeans = new ArrayList<>();
        try {
            HashSet<String> gameList = new HashSet<>();
            // The timer is stopped in the finally below, so it runs only while the game list is
            // read, even if reading throws.
            HomeLauncherManager.getInstance().startRefreshTimer();
            try {
            if (!isLocalConfReaded) {
                AppLogger.logWarn("wyy", "开始加载web游戏列表");
                gameList = GameListReader.readGameList(SettingModel.DataBean.HomepageBootAble.FILE_REAL_PATH, "launcher_gameList");
                AppLogger.logWarn("wyy", "加载web游戏列表完成");
            } else {
                AppLogger.logWarn("wyy", "开始加载assets游戏列表");
                gameList = loadAssetGamePackages();
                AppLogger.logWarn("wyy", "加载assets游戏列表完成");
            }
            } finally {
                HomeLauncherManager.getInstance().stopRefreshTimer();
            }
            AppLogger.logWarn("wyy", "开始加载本地列表");
            for (PackageInfo pi : packages) {
                // System apps are skipped even when their package name is on the game list.
                if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                if (gameList.contains(pi.applicationInfo.packageName)) {
                    AppLogger.logWarn("wyy", "处理一个命中开始");
                    MineLocalGameBean gameBean = createLocalGameBean(packageManager, pi);
                    AppLogger.logWarn("wyy", "处理一个命中结束");


                    gameBeans.add(gameBean);
                }
            }
            AppLogger.logWarn("wyy", "加载本地列表完成");
            // The database merge is called before the sort; Collections.sort relies on
            // MineLocalGameBean's own natural ordering.
            addDownloadedGames(gameBeans);
            AppLogger.logWarn("wyy", "排序本地列表开始");
            Collections.sort(gameBeans);
            AppLogger.logWarn("wyy", "排序本地列表结束");
        } catch (Exception e) {
            AppLogger.logWarn("wyy", "处理本地游戏异常：" + e.getMessage());
        }
        AppLogger.logWarn("wyy", "处理本地游戏结束");
        return gameBeans;
    }

    /**
     * Copies the package name, label, icon, first-install time, version code and version name into
     * a new bean; the label and icon are loaded through the PackageManager.
     */
    public static MineLocalGameBean createLocalGameBean(
            PackageManager packageManager, PackageInfo packageInfo
    ) {
        return new MineLocalGameBean(packageInfo.packageName,
                packageInfo.applicationInfo.loadLabel(packageManager).toString(),
                packageInfo.applicationInfo.loadIcon(packageManager),
                packageInfo.firstInstallTime, packageInfo.versionCode,
                packageInfo.versionName);
    }

    /**
     * Wraps the asset list in a HashSet so duplicate names collapse and the membership checks in
     * loadLocalGames are hash lookups.
     */
    public static HashSet<String> loadAssetGamePackages() throws Exception {
        HashSet<String> games = new HashSet<>();
        games.addAll(GameListReader.readAssetGameList("launcher_gameList"));
        return games;
    }

    /**
     * Reads the download records returned by getAllGame(false), orders them with
     * compareByDownloadTime, and merges each one into gameBeans in that order. A record whose
     * package is installed has its download model marked installed. A record that contains reports
     * as present replaces the first entry with the same package name and is appended at the end
     * instead of keeping that entry's position. Read errors are only logged.
     */
    public static void addDownloadedGames(List<MineLocalGameBean> gameBeans) {
        Comparator<GameDownloadModel> comparator = (o1, o2) -> compareByDownloadTime(o1, o2);
        DownloadGameDatabase.getInstance().getAllGame(false)
                .sorted(comparator)
                .cache()
                .toList()
                .subscribe(new Consumer<List<GameDownloadModel>>() {
                    @Override
                    public void accept(List<GameDownloadModel> gameDownloadModels) throws Exception {
                        onGamesLoaded(gameDownloadModels);
                    }

                    private void onGamesLoaded(List<GameDownloadModel> dbGames) throws Exception {
                        for (GameDownloadModel dbGame : dbGames) {
                            MineLocalGameBean gameBean = dbGame.tran2MineLocalGameBean();
                            AppLogger.logWarn("wyy", "数据库内获取到：" + gameBean.appName);
                            if (isPackageInstalled(gameBean.packageName) && gameBean.downloadModel != null) {
                                gameBean.downloadModel.setInstalled();
                            }
                            if (!gameBeans.contains(gameBean)) {
                                AppLogger.logWarn("wyy", "将其加入：" + gameBean.appName);
                                gameBeans.add(gameBean);
                            } else {
                                // Remove then re-add, so the database bean with its download info
                                // takes the place of the bean built from PackageManager.
                                Iterator<MineLocalGameBean> iterator = gameBeans.iterator();
                                while (iterator.hasNext()) {
                                    MineLocalGameBean mineLocalGameBean = iterator.next();
                                    if (mineLocalGameBean.packageName.equals(gameBean.packageName)) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                                gameBeans.add(gameBean);
                                AppLogger.logWarn("wyy", "已存在，更新其下载信息：" + gameBean.appName);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadError(throwable);
                    }

                    private void onLoadError(Throwable throwable) throws Exception {
                        AppLogger.logWarn("wyy", "读取本地数据库异常：" + throwable.getMessage());
                    }
                });
    }

    /**
     * Descending order. When both records have game info, the later download start comes first:
     * with o1 at 200 and o2 at 100, Long.compare(100, 200) is -1, so 200 sorts first. Otherwise
     * the higher initial download status comes first, which also applies when only one side has
     * game info.
     */
    private static int compareByDownloadTime(final GameDownloadModel o1, final GameDownloadModel o2) {
        if (o1.getGameInfo() != null && o2.getGameInfo() != null) {
            return Long.compare(o2.getGameInfo().getDownloadStartTime(), o1.getGameInfo().getDownloadStartTime());
        } else {
            return o2.getInitialDownloadStatus() - o1.getInitialDownloadStatus();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * maps to false.
     */
    public static boolean isPackageInstalled(String pname) {
        try {
            VApplication.getInstance().getPackageManager().getPackageInfo(pname, PackageManager.GET_PROVIDERS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each name gets a leading space and a trailing ", ", so ["A","B"] gives " A,  B, "; a null or
     * empty list gives a fixed message instead.
     */
    public static String describeGameList(List<MineLocalGameBean> list) {
        if (list == null || list.size() == 0) {
            return "展示空列表！";
        }
        StringBuffer str = new StringBuffer();
        for (MineLocalGameBean mineLocalGameBean : list) {
            str.append(" ").append(mineLocalGameBean.appName).append(", ");
        }
        return str.toString();
    }

}
