/*
 * Answers the host's plugin checks by installing APKs into the MiraCore sandbox and launching
 * them. checkAsync and check resolve the APK the same way: use the given file if it exists,
 * otherwise ask GameCenterBridge.findPath for one. checkAsync installs on ThreadPools.singlePool
 * and reports through the callback, while check hands the whole job to VirtualGameLauncher.
 */
package com.bd.ad.mira;

import android.content.Context;

import com.bd.ad.mira.virtual.VirtualGameLauncher;
import com.bd.ad.pvp.PvpChecker;
import com.bd.ad.pvp.callback.StringCallback;
import com.syteto.core.CoreConfig;
import com.syteto.core.MiraCore;
import com.syteto.util.GameCenterBridge;
import com.syteto.util.ThreadPools;

import java.io.File;

public class MiraPluginBridge implements PvpChecker {

    // 主进程返回 3，插件后缀进程返回 1，":mp" 进程返回 2，其余返回 0
    @Override
    public int queryCode(Context context, String packageName) {
        // The suffix test runs before the ":mp" test, so for host "a.b" the name "a.b:mp" +
        // PROCESS_SUFFIX gives 1, not 2.
        return packageName.equals(context.getPackageName()) ? 3
                : (packageName.endsWith(CoreConfig.PROCESS_SUFFIX) ? 1
                : (packageName.startsWith(context.getPackageName() + ":mp") ? 2 : 0));
    }

    @Override
    public boolean checkAsync(String path, String packageName, StringCallback callback) {
        File pluginApk = new File(path);
        if (!MiraCore.get().isInstalled(packageName)) {
            // Install runs off the caller's thread, and the method returns true at once, before
            // the callback fires.
            ThreadPools.singlePool.execute(() -> installPlugin(pluginApk, path, callback, packageName));
        } else {
            // Already installed: the callback runs synchronously on the calling thread with
            // success true.
            callback.callback(true, packageName);
        }
        return true;
    }

    private static void installPlugin(File pluginApk, String path, StringCallback callback, String packageName) {
        // Passes only the install result's success flag to the callback; the installed state is
        // not checked again afterwards.
        callback.callback(MiraCore.get()
                .installPackage(pluginApk.exists() ?
                                pluginApk.getAbsolutePath() :
                                GameCenterBridge.create().findPath(path),
                        0).success, packageName);
    }

    @Override
    public boolean check(String path, String packageName) {
        File pluginApk = new File(path);
        if (pluginApk.exists()) {
            VirtualGameLauncher.launch(packageName, pluginApk.getAbsolutePath());
        } else {
            VirtualGameLauncher.launch(packageName, GameCenterBridge.create().findPath(path));
        }
        return true;
    }
}
