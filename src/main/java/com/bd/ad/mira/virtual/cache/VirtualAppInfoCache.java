/*
 * Keeps a process-wide map from package name to InstalledAppInfo, built on first lookup from
 * MiraCore's package setting for user 0. Reads and writes lock the map itself. Unknown packages
 * are not cached, so each lookup for them asks MiraCore again. Entries are never removed, so a
 * package keeps the info from its first lookup.
 */
package com.bd.ad.mira.virtual.cache;

import com.bd.ad.mira.virtual.model.InstalledAppInfo;
import com.syteto.core.MiraCore;
import com.syteto.pkg.PackageSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * 虚拟沙盒中的应用信息缓存
 */
public class VirtualAppInfoCache {
    private static final VirtualAppInfoCache instance = new VirtualAppInfoCache();
    private final Map<String, InstalledAppInfo> cache = new HashMap<>();

    public static VirtualAppInfoCache getInstance() {
        return instance;
    }

    public InstalledAppInfo getAppInfo(String packageName) {
        synchronized (cache) {
            InstalledAppInfo model = cache.get(packageName);
            if (model == null) {
                // createAppInfo takes the same monitor again, which Java allows because intrinsic
                // locks are reentrant.
                model = createAppInfo(packageName);
            }
            return model;
        }
    }

    private InstalledAppInfo createAppInfo(String packageName) {
        PackageSetting packageInfo = MiraCore.get().getPackageSetting(packageName, 0);
        if (packageInfo != null) {
            InstalledAppInfo appInfo = new InstalledAppInfo(MiraCore.hostApp, packageInfo);
            synchronized (cache) {
                cache.put(packageName, appInfo);
            }
            return appInfo;
        }
        return null;
    }
}
