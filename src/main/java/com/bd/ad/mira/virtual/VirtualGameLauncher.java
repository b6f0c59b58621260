/*
 * Installs a package into the sandbox when needed and starts its launch activity. launch moves
 * that work onto ThreadPools.singlePool. sendStartMessage packs the launch intent into a message
 * for a handler on the main looper, where ProcessLauncher starts the activity. When no app info
 * can be found it falls back to ScreenUtils.openApk on the APK file.
 */
package com.bd.ad.mira.virtual;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bd.ad.mira.virtual.cache.VirtualAppInfoCache;
import com.bd.ad.mira.virtual.model.InstalledAppInfo;
import com.bd.ad.mira.virtual.model.ProcessPackageInfo;
import com.bd.ad.mira.virtual.model.VirtualPackageInfo;
import com.syteto.core.MiraCore;
import com.syteto.manager.ProcessLauncher;
import com.syteto.util.ScreenUtils;
import com.syteto.util.ThreadPools;

import java.io.File;

/**
 * 虚拟启动器
 */
public class VirtualGameLauncher {
    /**
     * Runs on the main thread and handles only what 825, the code sendStartMessage sets.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 825) {
                VirtualPackageInfo virtualPackageInfo = (VirtualPackageInfo) msg.obj;
                Bundle data = msg.getData();
                Intent intent = (Intent) data.get("start_intent");
                boolean isPkgData = data.getBoolean("is_pkg_data");
                // sendStartMessage always sets is_pkg_data to true, so user 0 is used; the
                // ProcessPackageInfo cast runs only for messages that set it false.
                int userId = isPkgData ? 0 : ((ProcessPackageInfo) virtualPackageInfo).userId;
                ProcessLauncher.getInstance().startActivity(intent, userId);
            }
        }
    };

    public static void launch(final String packageName, String apkPath) {
        ThreadPools.singlePool.execute(() -> launchInternal(packageName, apkPath));
    }

    private static void launchInternal(String packageName, String apkPath) {
        if (!MiraCore.get().isInstalled(packageName)) {
            // When install fails, nothing is launched and no error is reported.
            if (MiraCore.get().installPackage(apkPath, 0).success) {
                sendStartMessage(packageName, apkPath);
            }
        } else {
            sendStartMessage(packageName, apkPath);
        }
    }

    public static void sendStartMessage(String packageName, String apkPath) {
        try {
            // Null when the core has no package setting for the name, which routes to openApk
            // below.
            InstalledAppInfo info = VirtualAppInfoCache.getInstance().getAppInfo(packageName);
            if (info != null) {
                Message message = new Message();
                message.what = 825;
                message.obj = info;
                Bundle data = new Bundle();
                data.putString("package_name", packageName);
                // Launch intent for user 0, read back by the handler under "start_intent".
                data.putParcelable("start_intent", MiraCore.get().getLaunchIntent(packageName, 0));
                data.putBoolean("is_pkg_data", true);
                message.setData(data);
                mainHandler.sendMessage(message);
            } else {
                ScreenUtils.openApk(MiraCore.get().getContext(), new File(apkPath));
            }
        } catch (Exception e) {
            // Any exception while building or posting the message is only printed.
            e.printStackTrace();
        }
    }
}
