/*
 * Installs and launches downloaded games as plugins through PluginManager, logs install and launch
 * events, and keeps a static map from virtual package name to process id. installPlugin passes the
 * APK path (filePath + separator + fileName) to PluginManager; its callback notifies the caller,
 * posts PluginInstalledEvent and logs game_install. launchPlugin posts events, starts the plugin,
 * registers a VirtualGameMonitor listener and then calls waitForInstall. The first process event
 * stores the pid, logs game_launch and marks the game opened in the database; a message reports
 * failure instead.
 */
package com.bd.ad.v.game.center.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.ArrayMap;

import com.bd.ad.pvp.callback.BooleanCallback;
import com.bd.ad.pvp.callback.StringCallback;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.dialog.remind.RemindDialogManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.game.DismissRemindPluginPopupEvent;
import com.bd.ad.v.game.center.event.game.GameOpenEvent;
import com.bd.ad.v.game.center.event.game.PluginInstalledEvent;
import com.bd.ad.v.game.center.virtual.VirtualGameMonitor;
import com.syteto.plugin.PluginManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 插件工具类
 */
public class PluginUtils {
    //virtualPackageName->processId
    private static ArrayMap<String, Integer> processIdMap = new ArrayMap<>();

    /**
     * 插件是否在运行
     */
    public static boolean isPluginRunning(Context context, String virtualPackageName) {
        // A name never stored through putProcessId means "not running", without asking the system.
        Integer id = processIdMap.get(virtualPackageName);
        if (id == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Succeeds only if the stored pid is among the running processes, so a pid left over from
        // a finished process gives false.
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (id == process.pid) {
                return true;
            }
        }
        return false;
    }

    /**
     * 暂存插件进程id
     */
    public static void putProcessId(String virtualPackageName, int processId) {
        // Overwrites any earlier pid for the same name. launchPlugin fills this in on its first
        // process event.
        processIdMap.put(virtualPackageName, processId);
    }

    /**
     * 安装插件
     */
    public static void installPlugin(GameDownloadModel gameDownloadModel, StringCallback callback) {
        if (gameDownloadModel == null) {
            return;
        }
        // Start time for the duration field of game_install, measured until PluginManager's
        // callback fires.
        long timeStart = System.currentTimeMillis();
        PluginManager.getInstance(VApplication.getInstance())
                .installPlugin(gameDownloadModel.getFilePath() + File.separator + gameDownloadModel.getFileName(),
                        gameDownloadModel.getGamePackageName(),
                        (success, virtualPackageName) ->
                                onPluginInstalled(callback, gameDownloadModel, timeStart, success, virtualPackageName));
    }

    /**
     * Runs for success and failure alike. The caller gets success and the virtual package name
     * first, and then PluginInstalledEvent and game_install are sent either way.
     */
    private static void onPluginInstalled(StringCallback callback, GameDownloadModel gameDownloadModel, long timeStart, boolean success, String virtualPackageName) {
        if (callback != null) {
            callback.callback(success, virtualPackageName);
        }
        EventBus.getDefault().post(new PluginInstalledEvent(gameDownloadModel));
        // Dividing by 1000f gives seconds with a fraction, so 2500 ms is logged as 2.5.
        EventLogFactory.newBuilder().event("game_install").withCommonParams().withDefaultParams()
                .put("pkg_name", virtualPackageName)
                .put("game_name", gameDownloadModel.getName())
                .put("install_type", "plugin")
                .put("duration", (System.currentTimeMillis() - timeStart) / 1000f)
                .withExtraParams().send();
    }

    /**
     * 启动插件
     */
    public static void launchPlugin(Context context, GameDownloadModel gameDownloadModel, BooleanCallback callback) {
        if (gameDownloadModel == null) {
            return;
        }

        // The popup dismissal and GameOpenEvent are posted before the launch request reaches
        // PluginManager.
        EventBus.getDefault().post(new DismissRemindPluginPopupEvent(gameDownloadModel.getGamePackageName(), gameDownloadModel.getGameId()));

        EventBus.getDefault().post(new GameOpenEvent(gameDownloadModel.getGamePackageName()));
        PluginManager.getInstance(VApplication.getInstance()).launchPlugin(gameDownloadModel.getFilePath() + File.separator + gameDownloadModel.getFileName(), gameDownloadModel.getGamePackageName());

        // first if the game was never opened, otherwise hot if a stored pid is still alive,
        // otherwise cold. It is computed before any process event stores a new pid, so it reflects
        // the previous run.
        String launchType = !gameDownloadModel.getGameInfo().isOpen() ? "first" : (isPluginRunning(context, gameDownloadModel.getGamePackageName()) ? "hot" : "cold");
        long timeStart = System.currentTimeMillis();
        // A one-element array lets the anonymous listener change the flag, so the success work
        // runs once even if more process events arrive.
        boolean[] sent = {false};
        VirtualGameMonitor.getInstance().addListener(new VirtualGameMonitor.VirtualGameListener() {
            @Override
            public void onProcessEvent(String virtualPackageName, int processId) {
                // The listener removes itself on the first process event, and onMessage removes
                // it as well.
                VirtualGameMonitor.getInstance().removeListener(this);
                // The caller's callback runs before the sent check, so it gets true on every
                // process event this listener receives.
                if (callback != null) {
                    callback.callback(true);
                }
                if (!sent[0]) {
                    AppLogger.logVerbose("PluginUtils", "openSuccess: " + virtualPackageName + ",processId: " + processId + ",launchType: " + launchType);
                    PluginUtils.putProcessId(virtualPackageName, processId);
                    sent[0] = true;
                    // duration uses integer division here, so 1900 ms is logged as 1, unlike the
                    // fractional install duration.
                    EventLogFactory.newBuilder()
                            .event("game_launch")
                            .put("game_id", gameDownloadModel.getGameInfo().getGameId())
                            .put("pkg_name", gameDownloadModel.getGamePackageName())
                            .put("game_name", gameDownloadModel.getName())
                            .put("duration", (System.currentTimeMillis() - timeStart) / 1000)
                            .put("launch_type", launchType)
                            .withCommonParams().withDefaultParams().send();

                    // Drops any queued reminder, turns off the install prompt and marks the game
                    // opened. Saving the game info makes later launches report hot or cold instead
                    // of first.
                    RemindDialogManager.getInstance().removeQueued(gameDownloadModel);
                    gameDownloadModel.getGameInfo().setPromptInstall(false);
                    if (!gameDownloadModel.getGameInfo().isOpen()) {
                        gameDownloadModel.getGameInfo().setOpen(true);
                    }
                    DownloadGameDatabase.getInstance().saveGame(gameDownloadModel.getGameInfo());
                }
            }

            @Override
            public void onMessage(String virtualPackageName, String message) {
                // Any message is treated as a failure: the listener is removed, an error is logged
                // and the caller gets false.
                VirtualGameMonitor.getInstance().removeListener(this);
                AppLogger.logError("PluginUtils", "packageName: " + virtualPackageName + message);
                if (callback != null) {
                    callback.callback(false);
                }
            }
        });
        // The listener is already registered when waitForInstall is called, so events raised from
        // here on reach it.
        VirtualGameMonitor.getInstance().waitForInstall(gameDownloadModel.getGamePackageName());
    }

}
