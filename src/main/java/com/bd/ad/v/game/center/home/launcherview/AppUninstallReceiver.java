/*
 * One shared receiver, hooked up by register for package-removed broadcasts, passes each removed
 * package name to HomeLauncherManager.onPackageRemoved, except removals that belong to an app
 * update.
 */
package com.bd.ad.v.game.center.home.launcherview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bd.ad.v.game.center.common.log.AppLogger;

/**
 * Drops an uninstalled game from the home launcher list while the main page is alive.
 */
public class AppUninstallReceiver extends BroadcastReceiver {

    // Lazily initialised singleton holder
    private static class InstanceHolder {
        public static AppUninstallReceiver instance = new AppUninstallReceiver();
    }

    public static AppUninstallReceiver getInstance() {
        return InstanceHolder.instance;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && intent.getData() != null) {
            String pkg = intent.getData().getSchemeSpecificPart();
            AppLogger.logDebug("AppUninstallReceiver", "系统广播接收到卸载的:" + pkg + "包名的程序");
            // EXTRA_REPLACING is true when the package is removed only to be reinstalled by an
            // update, so that game stays in the list.
            if (pkg != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                HomeLauncherManager.getInstance().onPackageRemoved(pkg);
            }
        }
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would
        // match none of them.
        filter.addDataScheme("package");

        context.registerReceiver(this, filter);
    }
}
