/*
 * Runs automated install and uninstall tests driven by the intent data string. Data of the form
 * "packageName@apkName" registers the package with AutoTestReporter, builds a download model,
 * installs it through PluginManager, registers a VirtualGameMonitor listener and then launches the
 * game; any other data is uninstalled as a package name. Install and open callbacks record results
 * in AutoTestReporter and refresh the status text. Both onCreate and onNewIntent route to
 * handleIntent, so a reused activity handles each new request.
 */
package com.bd.ad.v.game.center.autotest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bd.ad.pvp.callback.StringCallback;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.virtual.VirtualGameMonitor;
import com.syteto.plugin.PluginManager;

import java.io.File;

/**
 * VApp 自动化测试落地页
 * 1.处理安装游戏包请求
 * 2.处理卸载游戏包请求
 */
public class AutoTestActivity extends BaseActivity {
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_test);

        // statusView must be bound before handleIntent, because the install path writes to it
        // straight away.
        statusView = findViewById(R.id.text);
        handleIntent(getIntent());
    }

    /**
     * Game id is fixed at 0; installGame later joins getFilePath() and getFileName() of this model
     * with File.separator to locate the apk.
     */
    private GameDownloadModel createDownloadModel(String packageName, String apkName) {
        DownloadedGameInfo downloadedGameInfo = new DownloadedGameInfo();
        downloadedGameInfo.setGameId(0L);
        downloadedGameInfo.setPackageName(packageName);
        downloadedGameInfo.setApkName(apkName);
        return new GameDownloadModel(downloadedGameInfo);
    }

    /**
     * 卸载游戏并记录成功/失败
     */
    private void reportUninstall(String gameModel) {
        // The uninstall outcome is only logged; nothing is recorded in AutoTestReporter.
        if (AppUtils.uninstallPackage(gameModel)) {
            AppLogger.logDebug("autoTest", "卸载成功：" + gameModel);
        } else {
            AppLogger.logDebug("autoTest", "卸载失败：" + gameModel);
        }
    }

    private void installGame(Context context, GameDownloadModel game, PluginManager pluginManager) {
        if (game == null)
            return;

        pluginManager.installPlugin(
                game.getFilePath() + File.separator + game.getFileName(),
                game.getGamePackageName(),
                new StringCallback() {
                    @Override
                    public void callback(boolean isSuccess, String packageName) {
                        AppLogger.logDebug("autoTest", isSuccess ? "安装成功! " : "安装失败");
                        AutoTestReporter.getInstance().recordInstallResult(packageName, isSuccess, isSuccess ? "install success" : "install failed");
                        showResult();
                    }
                });
        // Registered before launchPlugin so that events from this launch reach it; the listener
        // removes itself after its first process or message event, so each launch is reported
        // once.
        VirtualGameMonitor.getInstance().addListener(new VirtualGameMonitor.VirtualGameListener() {
            @Override
            public void onProcessEvent(String packageName, int processId) {
                AppLogger.logDebug("autoTest", "【游戏打开成功】packageName: " + packageName + " processId: " + processId);
                AutoTestReporter.getInstance().recordOpenResult(packageName, true, "open success", processId);
                /*开启异常守护进程*/
                Intent exceptionService = new Intent(AutoTestActivity.this, AutoTestService.class);
                // Once the game process is open, AutoTestService begins watching for that process
                // dying.
                startService(exceptionService);
                VirtualGameMonitor.getInstance().removeListener(this);
                showResult();
            }

            @Override
            public void onMessage(String packageName, String errorMessage) {
                AppLogger.logError("autoTest", "【游戏打开失败】packageName: " + packageName + "，错误信息: " + errorMessage);
                AutoTestReporter.getInstance().recordOpenResult(packageName, false, "open failed,error msg:" + errorMessage, 0);
                VirtualGameMonitor.getInstance().removeListener(this);
                showResult();
            }
        });

        /*open game*/
        pluginManager.launchPlugin(game.getFilePath() + File.separator + game.getFileName(), game.getGamePackageName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String dataString = intent.getDataString();
        if (dataString.contains("@")) {
            handleInstallIntent(intent);
        } else {
            handleUninstall(intent);
        }
    }

    /**
     * 处理卸载逻辑
     *
     * @param intent data = package
     */
    private void handleUninstall(Intent intent) {
        String gameModel = intent.getDataString();
        AppLogger.logDebug("autoTest", "开始卸载：" + gameModel);
        reportUninstall(gameModel);
    }

    /**
     * 1.创建本地model
     * 2.安装包
     * 3.打开游戏
     * 4.监听
     * 5.汇报
     */
    private void handleInstallIntent(Intent intent) {
        // data = packageName@apkName
        String data = intent.getDataString();
        // String.split drops trailing empty parts, so "pkg@" yields one element and is rejected;
        // "@game.apk" yields an empty first part and is rejected too.
        String[] params = data.split("@");
        if (params.length < 2 || TextUtils.isEmpty(params[0]) || TextUtils.isEmpty(params[1])) {
            AppLogger.logDebug("autoTest", "参数异常！");
            return;
        }
        /*记录测试包名*/
        PackageNameHolder packageNameHolder = new PackageNameHolder();
        packageNameHolder.setPackageName(params[0]);
        // The package is registered before installing so later install, open and failure records
        // have an entry to attach to.
        AutoTestReporter.getInstance().addRecord(params[0], packageNameHolder);
        AppLogger.logDebug("autoTest", "包名：" + params[0] + "，apk文件名：" + params[1]);
        statusView.setText("开始测试...");
        installGame(this, createDownloadModel(params[0], params[1]), PluginManager.getInstance(VApplication.getContext()));
    }

    private void showResult() {
        // The result text is read on the calling thread, which may be a callback thread; only the
        // view update is posted to the UI thread.
        String result = AutoTestReporter.getInstance().getResultText();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusView.setText(result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug("autoTest", "AutoActivity onDestroy");
    }

}
