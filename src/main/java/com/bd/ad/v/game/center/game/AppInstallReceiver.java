/*
 * Listens for system broadcasts when packages are added, replaced or removed, and passes the
 * affected package name to DownloadWidgetManager. Fresh installs also report an "app_installed"
 * event with the name. One shared instance comes from getInstance, and nothing arrives until
 * register is called with a context.
 */
package com.bd.ad.v.game.center.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.widget.impl.DownloadWidgetManager;

public class AppInstallReceiver extends BroadcastReceiver {

    // Lazily initialised singleton holder
    private static class InstanceHolder {
        /**
         * The JVM creates this instance the first time getInstance loads the holder class.
         */
        public static AppInstallReceiver instance = new AppInstallReceiver();
    }

    public static AppInstallReceiver getInstance() {
        return InstanceHolder.instance;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            String pkg = intent.getDataString();
            AppLogger.logDebug("jdoe", "系统广播接收到安装了:" + pkg + "包名的程序");
            if (pkg != null) {
                // Strips the scheme from the data string, so "package:com.example.game" becomes
                // "com.example.game".
                String pkgName = pkg.replace("package:", "");
                // EXTRA_REPLACING is true when an update is installed. The widget is then notified
                // by the REPLACED branch, not here, but the event below is still reported.
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    DownloadWidgetManager.getInstance().onPackageInstalled(pkgName);
                }
                EventLogger.reportEventWithJson("app_installed", new org.json.JSONObject(java.util.Collections.singletonMap("pkg_name", pkgName)));
            }
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            if (intent.getData() != null) {
                String pkg = intent.getData().getSchemeSpecificPart();
                AppLogger.logDebug("jdoe", "系统广播接收到覆盖安装的:" + pkg + "包名的程序");
                if (pkg != null) {
                    DownloadWidgetManager.getInstance().onPackageInstalled(pkg);
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            if (intent.getData() != null) {
                String pkg = intent.getData().getSchemeSpecificPart();
                AppLogger.logDebug("jdoe", "系统广播接收到卸载的:" + pkg + "包名的程序");
                // The removal step of an update carries EXTRA_REPLACING, so it is skipped and the
                // widget is not told the app is gone.
                if (pkg != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    DownloadWidgetManager.getInstance().onPackageRemoved(pkg);
                }
            }
        }
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so the filter matches them only with this
        // scheme.
        filter.addDataScheme("package");

        context.registerReceiver(this, filter);
    }
}
