/*
 * Snapshots a sandboxed package's name, install state, label and icon from a PackageSetting. Label
 * and icon are resolved through the host's PackageManager. Any field that cannot be loaded stays
 * null.
 */
package com.bd.ad.mira.virtual.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.syteto.pkg.PackageSetting;

/**
 * 加载/初始化虚拟沙盒中的应用信息
 */
public class InstalledAppInfo implements VirtualPackageInfo {

    public Drawable icon;
    public String label;
    public String packageName;
    public boolean notInstalled;

    public InstalledAppInfo(Context context, PackageSetting pkg) {
        this.packageName = pkg.packageName;
        // notInstalled reflects user 0, but app info comes from the first installed user; with no
        // user there is no app info.
        this.notInstalled = !pkg.isInstalled(0);
        int[] users = pkg.getInstalledUsers();
        // Installed users {2, 5} give user 2's ApplicationInfo, even when notInstalled is true for
        // user 0.
        ApplicationInfo ai = users == null || users.length == 0 ? null : pkg.getApplicationInfo(users[0]);
        loadAppInfo(context, ai);
    }

    private void loadAppInfo(Context hostContext, ApplicationInfo ai) {
        if (ai == null) {
            return;
        }
        PackageManager pm = hostContext.getPackageManager();
        try {
            CharSequence label = ai.loadLabel(pm);
            this.label = label != null ? label.toString() : null;
            this.icon = ai.loadIcon(pm);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
