/*
 * Process-wide coordinator of the upgrade flow; init must run first, since it creates the
 * Downloader and UpgradeChecker the other methods use. checkUpdate fetches upgrade info on a
 * background task, hands it to the downloader and starts a download when the decider agrees or the
 * update is forced. showUpgradeDialog then offers the downloaded APK, at most once per interval
 * unless forced. Confirming installs the APK through ApkInstaller, and cancelling marks the
 * version as declined in the checker.
 */
package com.bytedance.ad.videotool.upgrade;

import android.app.FragmentManager;
import android.content.Context;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.ad.videotool.upgrade.model.UpgradeInfo;

public class UpgradeManager {
    private final String TAG = "UpgradeManager";
    private static volatile UpgradeManager instance;
    private UpgradeAppInfo appInfo;
    private Downloader downloader;
    private UpgradeChecker checker;
    private UpgradeDialog dialog;

    private Context appContext;
    private boolean initialized = false;
    private long lastShowTimeMs;

    /**
     * 60,000 ms; shouldShowDialog needs more than this much time between shows of a non-forced
     * dialog.
     */
    private long checkIntervalMs = 1 * 60 * 1000L;

    public UpgradeManager() {
        lastShowTimeMs = 0;
    }

    /**
     * Double-checked locking with a volatile field, so threads that skip the lock still see a
     * fully built instance.
     */
    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces the checker and downloader, so info fetched before is no longer
     * consulted.
     */
    public void init(UpgradeAppInfo appInfo, Context context) {
        initialized = true;
        appContext = context.getApplicationContext();
        this.appInfo = appInfo;
        downloader = new Downloader(appInfo, appContext);
        checker = new UpgradeChecker(appInfo);
        // A fresh checker has no info yet, so this hands the downloader null.
        downloader.setUpgradeInfo(checker.getUpgradeInfo());
    }
    public Context getAppContext() {
        return appContext;
    }
    /**
     * When the check is posted, the callback runs on the background task's thread, not the
     * caller's.
     */
    public void checkUpdate(final Downloader.DownloadCallback callback, final DownloadDecider decider) {
        if (checker.canCheckUpgrade(appContext) && !downloader.isDownloading()) {
            NetworkUtils.postTask(appInfo, new Runnable() {
                @Override
                public void run() {
                    UpgradeInfo info = checker.requestUpgradeInfo();
                    // Null means the request failed, returned an empty data object or nothing was
                    // fetched; callers hear onNoUpdate.
                    if (info == null) {
                        if (callback != null) {
                            callback.onNoUpdate();
                        }
                        return;
                    }
                    downloader.setUpgradeInfo(info);

                    boolean needShowDialog = checker.hasNewVersionToDownload();
                    if (needShowDialog) {
                        handleUpdateInfo(callback, decider);
                    } else {
                        AppLogger.logInfo("UpgradeManager", "update info end , needShowDialog = " + needShowDialog);
                    }
                }
            });
        } else {
            // When a new check cannot run (no network, no device id, info already cached or a
            // download in progress), the cached info is used directly so a pending update still
            // proceeds.
            if (checker.hasNewVersionToDownload()) {
                handleUpdateInfo(callback, decider);
            }
        }
    }

    private void handleUpdateInfo(Downloader.DownloadCallback callback, DownloadDecider decider) {
        if (downloader.isDownloaded()) {
            if (callback != null) {
                callback.onDownloaded();
            }
        } else {
            if (!NetworkUtils.isNetworkConnected(appContext)) {
                return;
            }
            // Downloads when the decider agrees or the update is forced. A running download is
            // left to finish.
            if (((decider != null && decider.needDownload()) || checker.isForceUpdate())
                    && !downloader.isDownloading()) {
                downloader.cancelDownload();
                downloader.download(callback);
            }
        }
    }

    public boolean showUpgradeDialog(FragmentManager fm, UpgradeCallback callback) {
        // Returns false when init has not run, no FragmentManager is given, shouldShowDialog
        // refuses, or the previous dialog is still visible; a hidden leftover dialog is dismissed
        // and replaced.
        if (initialized && fm != null && shouldShowDialog()) {
            if (dialog != null) {
                if (dialog.isVisible()) {
                    return false;
                } else {
                    dialog.dismissAllowingStateLoss();
                }
            }
            dialog = UpgradeDialog.newInstance(checker.getUpgradeInfo());
            dialog.setConfirmListener(new UpgradeDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (callback != null) {
                        callback.onConfirm(checker.getUpgradeInfo());
                    }
                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                        dialog = null;
                    }
                    try {
                        ApkInstaller.install(appContext,
                                downloader.getApkPath());
                    } catch (Throwable e) {
                        AppLogger.logInfo(TAG, "showUpgradeDialogIfNeed: " + e.getMessage());
                    }
                }
            });
            dialog.setCancelListener(new UpgradeDialog.CancelListener() {
                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel(checker.getUpgradeInfo());
                    }
                    // Records the decline before the dialog closes; for non-forced updates this
                    // stops later offers of the same version.
                    checker.markCancelledByUser();

                    dialog.dismissAllowingStateLoss();
                    dialog = null;
                }
            });
            dialog.setDialogStateListener(new UpgradeDialog.DialogStateListener() {
            });
            // 非强制升级，返回键可消失
            if (checker.isForceUpdate()) {
                dialog.setCancelable(false);
            }
            // true is returned once the dialog is built, even if show throws; lastShowTimeMs
            // advances only when show succeeds, so a failed show does not start the interval.
            try {
                dialog.show(fm, "upgradeDialog");
                if (callback != null) {
                    callback.onShow(checker.getUpgradeInfo());
                }
                //不可取消
                dialog.setCanceledOnTouchOutside(false);
                lastShowTimeMs = System.currentTimeMillis();
            } catch (Throwable e) {
                AppLogger.logInfo(TAG, "showUpgradeDialogIfNeed: " + e.getMessage());
            }

            return true;
        }
        return false;
    }

    private boolean shouldShowDialog() {
        // Example: shown at t and asked again at t + 30,000 ms gives 30,000 > 60,000, which is
        // false, so only a forced update passes; the info must also be offerable after a finished
        // request, with the APK downloaded.
        boolean intervalEnough = System.currentTimeMillis() - lastShowTimeMs > checkIntervalMs
                || checker.isForceUpdate();
        return intervalEnough && checker.shouldDownload() && downloader.isDownloaded();
    }



    public interface DownloadDecider {
        boolean needDownload();
    }
    public interface UpgradeCallback {
        void onShow(UpgradeInfo info);

        void onConfirm(UpgradeInfo info);

        void onCancel(UpgradeInfo info);
    }
}
