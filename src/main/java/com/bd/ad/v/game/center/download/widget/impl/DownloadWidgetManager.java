/*
 * Routes download actions to the downloader, GameDownloadManager and the game database through one
 * shared instance. deleteDownload clears a task from the downloader table, the disk, the game
 * table and the url cache, and onPackageReady pins a home-screen shortcut. registerListener wraps
 * a DownloadModelListener in a DownloadSpeedListener that writes a widget status and progress into
 * the model before each callback. The listeners map links each caller's listener to its wrapper,
 * so unregisterListener can tell whether anything was bound.
 */
package com.bd.ad.v.game.center.download.widget.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.download.DownloadSpeedListener;
import com.bd.ad.v.game.center.download.DownloadUrlManager;
import com.bd.ad.v.game.center.download.GameDownloadManager;
import com.bd.ad.v.game.center.download.listener.DownloadModelListener;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadGameDatabase;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.FileUtils;
import com.ss.android.b.a.b.a_2;
import com.ss.android.b.a.b.c;
import com.ss.android.b.a.d.e;

import java.util.HashMap;
import java.util.Map;

/**
 * The download-widget name of the download actions: deleting a download, package installed or
 * removed, and model listeners; each goes to GameDownloadManager, the downloader and
 * DownloadGameDatabase.
 */
public class DownloadWidgetManager {
    private static final DownloadWidgetManager INSTANCE = new DownloadWidgetManager();
    /**
     * Keyed by the caller's listener, so registering the same listener again replaces its wrapper
     * in the map.
     */
    private final Map<DownloadModelListener, DownloadSpeedListener> listeners = new HashMap<>();

    public static DownloadWidgetManager getInstance() {
        return INSTANCE;
    }

    /** Deletes the task (its downloader row and file), the game's row and its cached url. */
    public void deleteDownload(GameDownloadModel model) {
        GameDownloadManager.getInstance().setAutoInstall(model, true);
        // Removes every downloader table row whose url column equals the model's download url.
        com.ss.android.socialbase.downloader.db.a_2.a().getWritableDatabase().delete("downloader", "url=?", new String[]{model.getDownloadUrl()});
        // The file path is the directory plus the file name, for example /dl and a.apk give
        // /dl/a.apk; the next line also removes /dl/a.apk.temp.
        FileUtils.deleteFile(model.getFilePath() + "/" + model.getFileName());
        FileUtils.deleteFile(model.getFilePath() + "/" + model.getFileName() + ".temp");
        // The row delete runs on the io scheduler and logs there, so this method returns before
        // the game row is gone.
        DownloadGameDatabase.getInstance().getGameInfoDao().deleteGameInfo(model.getGameInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> AppLogger.logVerbose("DownloadWidgetManager", "deleteDownload: " + model.getName()),
                        e -> AppLogger.logError("DownloadWidgetManager", "deleteDownload: " + e.getMessage()));
        // The cached url is keyed by both the game id and the version code.
        DownloadUrlManager.getInstance().removeCachedUrl(model.getGameId(), model.getVersionCode());
    }

    public void onPackageInstalled(String packageName) {
        com.ss.android.downloadlib.g.a(VApplication.getInstance()).onPackageInstalled(packageName);
    }

    public void onPackageRemoved(String packageName) {
        com.ss.android.downloadlib.g.a(VApplication.getInstance()).onPackageRemoved(packageName);
    }

    /** Puts a shortcut to the ready game on the home screen. */
    public void onPackageReady(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // No shortcut is made when the package has no launch activity or the launcher cannot pin
        // shortcuts.
        if (launch == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            AppLogger.logVerbose("DownloadWidgetManager", "no shortcut for " + packageName);
            return;
        }
        // findByPackageName reads the database on the calling thread and returns null when no row
        // is found; the label then falls back to the package name.
        GameDownloadModel model = DownloadManager.getInstance().findByPackageName(packageName);
        String label = model != null && model.getName() != null ? model.getName() : packageName;
        // The package name is the shortcut id, so a second request for the same package uses the
        // same id.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, packageName)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(context, android.R.drawable.sym_def_app_icon))
                .setIntent(launch.setAction(Intent.ACTION_MAIN))
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }

    /**
     * The listener hears every state change of the model's task, with progress, speed and the
     * widget status: 1 downloading, 2 paused, 4 failed, 5 downloaded, 11 plugin game ready
     * (downloaded or installed), 12 installed, 13/14 (plugin/installed) game with a newer version.
     */
    public void registerListener(GameDownloadModel model, DownloadModelListener listener) {
        // Every override below calls super first and then update, so the base class's handling
        // runs before the caller is told.
        DownloadSpeedListener speedListener = new DownloadSpeedListener() {
            @Override
            public void a(c item, a_2 controller) {
                super.a(item, controller);
                // This override and the one reporting 4 get no percent argument, so they resend
                // the model's last progress.
                update(1, model.getProgress());
            }

            @Override
            public void a(e info, int percent) {
                super.a(info, percent);
                update(1, percent);
            }

            @Override
            public void b(e info, int percent) {
                super.b(info, percent);
                update(2, percent);
            }

            @Override
            public void a(e info) {
                super.a(info);
                update(4, model.getProgress());
            }

            @Override
            public void c(e info) {
                super.c(info);
                update(model.isPluginMode() ? 11 : 5, 100);
            }

            @Override
            public void b(e info) {
                super.b(info);
                update(model.isPluginMode() ? 11 : 12, 100);
            }

            @Override
            public void onPackageInfo(e info, PackageInfo packageInfo) {
                super.onPackageInfo(info, packageInfo);
                // GameDownloadManager reports an installed version older than the model's here.
                update(model.isPluginMode() ? 13 : 14, 100);
            }

            @Override
            public void logDownloadSpeed(double bytesPerSec) {
                super.logDownloadSpeed(bytesPerSec);
                // Bytes per second divided twice by 1024 gives megabytes per second, for example
                // 3145728 gives 3.0. No callback is made, so the speed reaches the listener with
                // the next update.
                model.getGameInfo().setSpeed(bytesPerSec / 1024 / 1024);
            }

            // Status and progress are written into the shared model itself and the same object is
            // passed on, so the listener also sees every field the model already had.
            private void update(int status, int progress) {
                model.setStatus(status);
                model.setProgress(progress);
                listener.onDownloadModelUpdate(model);
            }
        };
        listeners.put(listener, speedListener);
        GameDownloadManager.getInstance().bind(VApplication.getInstance(), model, speedListener);
    }

    public void unregisterListener(GameDownloadModel model, DownloadModelListener listener) {
        // unBind runs only for a listener this instance registered, and it is given the model, not
        // the wrapper.
        if (listeners.remove(listener) != null) {
            GameDownloadManager.getInstance().unBind(model);
        }
    }

    /** Same as registerListener (the launcher views call it by this name). */
    public void addListener(GameDownloadModel model, DownloadModelListener listener) {
        registerListener(model, listener);
    }

    /** Same as unregisterListener. */
    public void removeListener(GameDownloadModel model, DownloadModelListener listener) {
        unregisterListener(model, listener);
    }
}
