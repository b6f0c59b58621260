/*
 * Lazily creates one process-wide instance that holds a PvpChecker built from the Application, and
 * passes install and launch requests to it. installPlugin uses the checker's asynchronous path,
 * which reports through the callback. launchPlugin uses the synchronous path and returns its
 * result directly.
 */
package com.syteto.plugin;

import android.content.Context;

import com.bd.ad.mira.PluginProviderHolder;
import com.bd.ad.pvp.PvpChecker;
import com.bd.ad.pvp.callback.StringCallback;

import android.app.Application;

/**
 * 插件管理：宿主侧安装/启动插件游戏的入口，交给 MiraPluginBridge 完成。
 */
public class PluginManager {
    private static volatile PluginManager instance;
    private final PvpChecker checker;

    private PluginManager(Application application) {
        this.checker = new PluginProviderHolder().createChecker(application);
    }

    /**
     * Uses double-checked locking on a volatile field. Only the application context is kept, so
     * passing an Activity does not hold it in memory.
     */
    public static PluginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager((Application) context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 安装插件，结果通过 callback 返回 (是否成功, 包名)
     */
    public boolean installPlugin(String apkPath, String packageName, StringCallback callback) {
        return checker.checkAsync(apkPath, packageName, callback);
    }

    /**
     * 启动插件，未安装时先安装
     */
    public boolean launchPlugin(String apkPath, String packageName) {
        return checker.check(apkPath, packageName);
    }
}
