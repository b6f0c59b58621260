/*
 * Queries PackageManager through the application context to tell whether a package is installed,
 * to fetch its PackageInfo, and to decide whether a downloaded game has a higher version code than
 * the installed copy. A missing package is logged at verbose level and reported as false or null
 * instead of being thrown.
 */
package com.bd.ad.v.game.center.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

public class PackageUtils {

    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = VApplication.getInstance().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request only the basic PackageInfo fields, which is enough for the presence
            // and versionCode checks.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logVerbose("PackageUtil", "No package info found for " + packageName);
        }
        return packageInfo != null;
    }

    public static PackageInfo getPackageInfo(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager packageManager = VApplication.getInstance().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logVerbose("PackageUtil", "No package info found for " + packageName);
        }
        return packageInfo;
    }

    public static boolean isUpdateAvailable(GameDownloadModel game) {
        if (game == null) {
            return false;
        }
        if (!isPackageInstalled(game.getGamePackageName())) {
            return false;
        }
        // The package is looked up a second time, so the null check also covers it disappearing
        // between the two calls.
        PackageInfo packageInfo = getPackageInfo(game.getGamePackageName());
        // Compares the int versionCode: a game at 12 against an installed 10 gives true, and equal
        // codes give false.
        return packageInfo != null && game.getVersionCode() > packageInfo.versionCode;
    }

}
