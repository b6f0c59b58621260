/*
 * Builds the "mine" game list from installed games, a default package list and downloaded games,
 * and keeps the static sets localApps and virtualGames as the last known snapshot.
 * loadMineGameList runs two loader tasks in parallel. A third task waits on a latch for both,
 * keeps only installed games whose package is in the default list, merges downloaded games, sorts
 * the result and posts it to a Handler. refreshMineGameList diffs fresh loader output against the
 * snapshot, posts removed and added games as separate messages, then replaces the snapshot. The
 * cache methods persist and restore the list and snapshot through CacheManager under cacheLock.
 */
package com.bd.ad.v.game.center.mine.gamelist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.common.util.ThreadPools;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.mine.local.LocalGameLoader;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LocalGameListManager {

    // 全局记录的已安装的APP列表
    public static volatile Set<MineLocalGameBean> localApps = new HashSet<>();
    // 全局记录的虚拟游戏列表
    public static volatile Set<MineLocalGameBean> virtualGames = new HashSet<>();
    // 从assets游戏列表文件中读取的游戏包名列表
    private volatile HashSet<String> assetsGamePackages = new HashSet<>();
    /**
     * Filled by the first loader task and pruned by the filter task. CopyOnWriteArrayList lets the
     * filter remove entries while iterating without a ConcurrentModificationException, because
     * each iterator walks a snapshot.
     */
    private volatile CopyOnWriteArrayList<MineLocalGameBean> localGameList = new CopyOnWriteArrayList<>();
    /**
     * Held by both saveGameListCache and loadGameListCache, so reading the cache entries never
     * overlaps writing them.
     */
    private static final Object cacheLock = new Object();

    /**
     * On success the handler gets a message with what 0 whose obj is the sorted ArrayList. After
     * that, and also on failure, it gets an empty message with what 257 from the finally block,
     * which marks the end of the load.
     */
    public void loadMineGameList(Handler handler) {
        // Monotonic clock, so the duration reported later is not affected by wall-clock changes.
        long startTime = SystemClock.elapsedRealtime();
        // One count for each loader task. The filter task waits until both have counted down.
        final CountDownLatch latch = new CountDownLatch(2);
        ThreadPools.getExecutor("MineLocalGameHelper.scanLocalAppList").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The instance list survives between calls, so it is emptied before the new
                    // installed games are added.
                    localGameList.clear();

                    Set<MineLocalGameBean> favoritePkgs = LocalGameLoader.getInstalledGames();
                    localGameList.addAll(favoritePkgs);

                    // The class lock guards the static sets, which refreshMineGameList and the
                    // cache methods also read and write on other threads.
                    synchronized (LocalGameListManager.class) {
                        localApps.clear();
                        localApps.addAll(favoritePkgs);
                    }

                    AppLogger.logInfo("MineLocalGameHelper", " local App list = " + localGameList);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError("MineLocalGameHelper", " localAppList Exception = " + e);
                } finally {
                    // Counted down in finally so the filter task is released even when loading
                    // throws; otherwise latch.await would block that thread forever.
                    latch.countDown();
                }
            }
        });
        ThreadPools.getCachedExecutor("MineLocalGameHelper.loadAssetsGameListFile").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    assetsGamePackages.clear();
                    // Replaces the previous package list rather than adding to it.
                    assetsGamePackages.addAll(LocalGameLoader.readDefaultGameList());
                    //插入已下载的游戏列表
                    synchronized (LocalGameListManager.class) {
                        virtualGames.clear();
                        virtualGames.addAll(LocalGameLoader.getDownloadedGames());
                    }

                    AppLogger.logInfo("MineLocalGameHelper", " gameList = " + assetsGamePackages);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError("MineLocalGameHelper", " gameList Exception = " + e);
                } finally {
                    latch.countDown();
                }
            }
        });
        ThreadPools.getExecutor("MineLocalGameHelper.gameList filter").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both loaders have finished once this returns. An InterruptedException goes
                    // to the catch, is reported as a failure, and 257 is still sent.
                    latch.await();

                    // 过滤出在assets游戏列表中的游戏
                    for (MineLocalGameBean favoriteBean : localGameList) {
                        // Example: installed {a, b} and default packages {a, c} leave [a]; b is
                        // removed because its package is not in the default list.
                        if (!assetsGamePackages.contains(favoriteBean.packageName)) {
                            localGameList.remove(favoriteBean);
                        }
                    }

                    //插入已下载的游戏列表
                    synchronized (LocalGameListManager.class) {
                        for (MineLocalGameBean gameBean : virtualGames) {
                            // Membership uses MineLocalGameBean.equals, so a downloaded game
                            // already in the list is not added twice. Example: list [a] with
                            // downloaded games {a, d} becomes [a, d].
                            if (!localGameList.contains(gameBean)) {
                                localGameList.add(gameBean);
                            }
                        }
                    }

                    // Copied into a plain ArrayList for sorting by the beans' natural order,
                    // because a CopyOnWriteArrayList copies its whole array on every write.
                    ArrayList<MineLocalGameBean> result = new ArrayList<>(localGameList);
                    Collections.sort(result);


                    Message message = Message.obtain();
                    message.obj = result;
                    handler.sendMessage(message);

                    // Passes the elapsed time in milliseconds; reportLoadResult converts it to
                    // seconds.
                    reportLoadResult(SystemClock.elapsedRealtime() - startTime, true, null);

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError("MineLocalGameHelper", " result Exception = " + e);
                    reportLoadResult(SystemClock.elapsedRealtime() - startTime, false, e.getMessage());
                } finally {
                    handler.sendEmptyMessage(257);
                }
            }
        });
    }

    /**
     * The duration is whole seconds, truncated: 2999 ms gives 2. fail_msg is null on success.
     */
    private void reportLoadResult(long dulation, boolean isSuccess, String error) {
        Bundle bundle = new Bundle();
        bundle.putInt("duration", (int) (dulation / 1000));
        bundle.putString("first_launch", AppPreferences.getInstanceOrNull().isFirstOpenApp() ? "yes" : "no");
        bundle.putString("state", isSuccess ? "yes" : "fail");
        bundle.putString("fail_msg", error);
        EventLogger.dispatchEvent("me_game_load", bundle);
    }

    /**
     * Empty filePath or fileName falls back to the SettingModel constants. The file is written at
     * fileName as given; filePath is only used to make sure that directory exists.
     */
    public void downloadFile(String url, String filePath, String fileName, Handler handler) {
        if (TextUtils.isEmpty(filePath)) {
            filePath = SettingModel.DataBean.AppIdFile.FILE_ABSOLUTE_PATH;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = SettingModel.DataBean.AppIdFile.FILE_REAL_PATH;
        }
        Request request = new Request.Builder().url(url).build();
        String finalFilePath = filePath;
        String finalFileName = fileName;
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {}

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                int len = 0;
                // 2 << 10 is 2048, so the body is copied in chunks of up to 2048 bytes.
                byte[] buf = new byte[2 << 10];
                File filePathFile = new File(finalFilePath);
                if (!filePathFile.exists()) {
                    filePathFile.mkdirs();
                }
                File file = new File(finalFileName);
                // Deleted and created anew so that the downloaded body replaces any earlier file
                // at that path.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                // try-with-resources closes both the response stream and the output file,
                // including when the copy throws.
                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // 当没有读取完时,继续读取
                    while ((len = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);// 写到本地
                    }
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Sent only when the copy succeeded. An error status, a failed copy or a failed
                // request (onFailure) sends no message.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Empty strings select the default path and file name in downloadFile.
     */
    public void downloadFileToDefault(String url, Handler handler) {
        downloadFile(url, "", "", handler);
    }

    /**
     * One result list is shared by both callbacks. onEmpty posts it while still empty, so the
     * handler receives a list, possibly empty, whether the request succeeded, returned nothing or
     * failed.
     */
    public void loadServerGameList(Handler handler) {
        List<MineLocalGameBean> result = new ArrayList<>();
        //服务器端所有游戏列表
        new ReverseListLoader().loadReverseList(new ReverseListLoader.ReverseListCallback(){
            @Override
            public void onLoaded(List<GameSummaryBean> list) {
                for (GameSummaryBean gameSummaryBean: list) {
                    // Each server entry is wrapped in a MineLocalGameBean, so the handler gets the
                    // same bean type as the local list.
                    MineLocalGameBean gameBean = new MineLocalGameBean(gameSummaryBean);
                    result.add(gameBean);
                }
                Message message = Message.obtain();
                message.obj = result;
                handler.sendMessage(message);
            }

            @Override
            public void onEmpty() {
                Message message = Message.obtain();
                message.obj = result;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 增量更新游戏页列表
     */
    public static void refreshMineGameList(Handler handler) {
        // The whole diff runs under the class lock, so the loader tasks and cache restore cannot
        // change the snapshot while it is compared and replaced.
        ThreadPools.getExecutor("MineLocalGameHelper.diffUpdateMineGameList").execute(new Runnable() {
            @Override
            public void run() {
                synchronized (LocalGameListManager.class) {
                    //最新的游戏列表
                    Set<MineLocalGameBean> newLocalApps = LocalGameLoader.getInstalledGames();
                    Set<MineLocalGameBean> newVirtualGames = LocalGameLoader.getDownloadedGames();

                    // With no snapshot yet there is nothing to diff against. The method returns
                    // without storing the new sets, leaving the first fill to loadMineGameList or
                    // loadGameListCache.
                    if (localApps.isEmpty() && virtualGames.isEmpty()) {
                        return;
                    }
                    // containsAll alone misses removals, so sizes are compared as well. Example:
                    // old {a, b} and new {a} pass containsAll, but the sizes 2 and 1 differ, so
                    // the diff runs.
                    if (!localApps.containsAll(newLocalApps)
                            || !virtualGames.containsAll(newVirtualGames)
                            || localApps.size() != newLocalApps.size()
                            || virtualGames.size() != newVirtualGames.size()) {
                        //删除的游戏
                        Set<MineLocalGameBean> removeApps = new TreeSet<>();
                        // Removed games go into a TreeSet ordered by compareTo; installed and
                        // downloaded removals share one set and one message.
                        for (MineLocalGameBean bean : localApps) {
                            if (!newLocalApps.contains(bean)) {
                                removeApps.add(bean);
                            }
                        }
                        for (MineLocalGameBean bean : virtualGames) {
                            if (!newVirtualGames.contains(bean)) {
                                removeApps.add(bean);
                            }
                        }
                        if (!removeApps.isEmpty()) {
                            Message message = Message.obtain();
                            message.obj = removeApps;
                            // arg1 tells the receiver the kind of change: -1 means obj holds
                            // removed games, and 1 marks added ones.
                            message.arg1 = -1;
                            handler.sendMessage(message);
                        }

                        //新增的游戏
                        Set<MineLocalGameBean> addApps = new TreeSet<>();
                        for (MineLocalGameBean bean : newLocalApps) {
                            if (!localApps.contains(bean)) {
                                addApps.add(bean);
                            }
                        }
                        //插入已下载的游戏列表
                        for (MineLocalGameBean bean : newVirtualGames) {
                            if (!virtualGames.contains(bean)) {
                                // This loop checks each downloaded game against the installed
                                // additions with equals, because the TreeSet itself compares
                                // entries with compareTo.
                                boolean isAdd = true;
                                for (MineLocalGameBean bean1 : addApps) {
                                    if (bean.equals(bean1)) {
                                        isAdd = false;
                                        break;
                                    }
                                }
                                if (isAdd) {
                                    addApps.add(bean);
                                }
                            }
                        }
                        if (!addApps.isEmpty()) {
                            // 过滤出在游戏列表中的游戏
                            CopyOnWriteArrayList<MineLocalGameBean> favoriteList = new CopyOnWriteArrayList<>(addApps);
                            try {
                                // The allowed packages are the default list plus every current
                                // downloaded game, so a downloaded game passes the filter even
                                // when its package is not in the default list.
                                Set<String> useGameList = LocalGameLoader.readDefaultGameList();
                                for(MineLocalGameBean bean: newVirtualGames) {
                                    useGameList.add(bean.packageName);
                                }

                                for (MineLocalGameBean favoriteBean : favoriteList) {
                                    if (!useGameList.contains(favoriteBean.packageName)) {
                                        favoriteList.remove(favoriteBean);
                                    }
                                }
                            } catch (Exception e) {
                                // If reading the default list fails, favoriteList keeps every
                                // addition unfiltered.
                                e.printStackTrace();
                            }

                            // addApps is rebuilt from the filtered copy, because entries were
                            // removed from favoriteList and not from addApps.
                            addApps.clear();
                            addApps.addAll(favoriteList);

                            Message message = Message.obtain();
                            message.obj = addApps;
                            message.arg1 = 1;
                            handler.sendMessage(message);
                        }

                        // The snapshot is replaced only when a difference was found. Removals are
                        // reported unfiltered, while additions are filtered by package.
                        localApps.clear();
                        localApps.addAll(newLocalApps);
                        virtualGames.clear();
                        virtualGames.addAll(newVirtualGames);
                    }
                }
            }
        });
    }

    // 判断本地是否已有缓存列表数据
    public static boolean isGameListCacheEnabled() {
        // Only the stored string "1" counts as enabled; a missing or other value gives false.
        String isEnabled = CacheManager.getInstance(VApplication.getInstance()).getString("gameListCache");
        return "1".equals(isEnabled);
    }

    public static void setGameListCacheEnabled(boolean isEnable) {
        CacheManager.getInstance(VApplication.getInstance()).putString("gameListCache", isEnable ? "1" : "0");
    }

    // 异步保存本地缓存列表数据
    public static void saveGameListCache(final ArrayList<MineLocalGameBean> games) {
        // A null or empty list saves nothing and leaves the cache flag unchanged.
        if (games == null || games.isEmpty()) {
            return;
        }
        ThreadPools.getCachedExecutor("MineLocalGameHelper.saveGameListToFileCache").execute(new Runnable() {
            @Override
            public void run() {
                synchronized (cacheLock) {
                    try {
                        boolean isCached = CacheManager.getInstance(VApplication.getInstance())
                                .putList("gameList", games);
                        // The flag follows putList's result, so a failed write marks the cache as
                        // unusable.
                        setGameListCacheEnabled(isCached);
                        ArrayList<MineLocalGameBean> lastLocal;
                        ArrayList<MineLocalGameBean> lastVirtual;
                        // The sets are copied under the class lock, so the writes below save a
                        // stable copy while other threads keep updating the live sets.
                        synchronized (LocalGameListManager.class) {
                            lastLocal = new ArrayList<>(localApps);
                            lastVirtual = new ArrayList<>(virtualGames);
                        }
                        CacheManager.getInstance(VApplication.getInstance())
                                .putList("lastLocalAppList", lastLocal);
                        CacheManager.getInstance(VApplication.getInstance())
                                .putList("lastVirtualList", lastVirtual);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 异步读取本地缓存列表数据
    public static void loadGameListCache(Handler handler) {
        ThreadPools.getExecutor("MineLocalGameHelper.loadGameListFileCache").execute(new Runnable() {
            @Override
            public void run() {
                synchronized (cacheLock) {
                    try {
                        // Checked at runtime only when used as an ArrayList; a stored object of
                        // another type throws ClassCastException, which the catch swallows, and no
                        // message is sent.
                        ArrayList<MineLocalGameBean> result = (ArrayList<MineLocalGameBean>) CacheManager
                                .getInstance(VApplication.getInstance()).getObject("gameList");
                        if (result != null) {
                            // Duplicates are removed by passing through a HashSet, which loses
                            // order, so the list is sorted again afterwards.
                            HashSet<MineLocalGameBean> set = new HashSet<>(result);
                            result.clear();
                            result.addAll(set);
                            // 游戏列表排序
                            Collections.sort(result);
                        } else {
                            //如果result为null，则把本地缓存标识置为false
                            setGameListCacheEnabled(false);
                        }
                        // Sent even when result is null, so the receiver must accept a null obj.
                        Message msg = Message.obtain();
                        msg.obj = result;
                        handler.sendMessage(msg);
                        ArrayList<MineLocalGameBean> localAppList = (ArrayList<MineLocalGameBean>) CacheManager
                                .getInstance(VApplication.getInstance()).getObject("lastLocalAppList");
                        if (localAppList != null) {
                            synchronized (LocalGameListManager.class) {
                                // Cached entries are added to the current snapshot without
                                // clearing it, so they merge with anything already loaded.
                                localApps.addAll(localAppList);
                            }
                        }
                        ArrayList<MineLocalGameBean> virtualList = (ArrayList<MineLocalGameBean>) CacheManager
                                .getInstance(VApplication.getInstance()).getObject("lastVirtualList");
                        if (virtualList != null) {
                            synchronized (LocalGameListManager.class) {
                                virtualGames.addAll(virtualList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
