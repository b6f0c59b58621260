/*
 * Handles the core's install requests by passing the APK path to ScreenUtils.openApk with the
 * application context; uninstall requests are ignored.
 */
package com.bd.ad.mira.virtual.hook;

import android.content.Context;

import com.syteto.core.MiraCore;
import com.syteto.util.ScreenUtils;

import java.io.File;

public class ApkInstallCallback implements MiraCore.InstallListener {

    private final Context context;

    public ApkInstallCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRequestInstall(String path) {
        ScreenUtils.openApk(context.getApplicationContext(), new File(path));
    }

    @Override
    public void onRequestUninstall(String packageName) {
    }
}
