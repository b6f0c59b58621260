/*
 * Singleton that sets up the upgrade library once with this app's identity and, on request, checks
 * for a newer version and shows the upgrade dialog over the caller's activity. If the device id is
 * not yet known, checkAndUpgrade parks the request in a static RegistrationListener, which runs
 * the check once a device-registration callback reports readiness and then lets itself go. Errors
 * from the check go to the caller's UpgradeCallback. Success shows the dialog unless the manager
 * is paused or the activity is gone, and logs show and confirm events. Activities are held weakly,
 * so a pending check does not keep a screen alive.
 */
package com.bd.ad.v.game.center.upgrade;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bytedance.ad.videotool.upgrade.Downloader;
import com.bytedance.ad.videotool.upgrade.UpgradeAppInfo;
import com.bytedance.ad.videotool.upgrade.UpgradeManager;
import com.bytedance.ad.videotool.upgrade.model.UpgradeInfo;
import com.bytedance.common.utility.config.ConfigReader;
import com.ss.android.common.applog.DeviceUtils;
import com.ss.android.deviceregister.DeviceRegisterManager;

import java.lang.ref.WeakReference;

/**
 * App升级管理器
 */
public class AppUpgradeManager {

    /**
     * Activity from the latest doUpgrade, read only when a check succeeds. A later doUpgrade
     * therefore redirects an earlier check that is still running.
     */
    private WeakReference<Activity> activityRef;
    //用于管理注册回调
    private static RegistrationListener registrationListener;


    //是否暂停
    private boolean paused = false;

    /**
     * Any of its three callbacks can start the check; the upgraded flag limits each listener to a
     * single run.
     */
    private static class RegistrationListener implements DeviceRegisterManager.OnDeviceUpdateListener {

        private AppUpgradeManager manager;
        private WeakReference<Activity> activityRef;
        private boolean upgraded = false;

        RegistrationListener(AppUpgradeManager manager, Activity activity) {
            this.manager = manager;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onDeviceRegistrationInfoChanged(String did, String iid) {
            AppLogger.logVerbose("AppUpgradeManager", "onDeviceRegistrationInfoChanged() did=" + did + " iid=" + iid + " CurrentThread=" + Thread.currentThread().getName());
            // A non-empty device id counts as ready.
            upgradeIfReady(!TextUtils.isEmpty(did));
        }

        @Override
        public void onRemoteConfigUpdate(boolean success, boolean noPreviousDid) {
            AppLogger.logVerbose("AppUpgradeManager", "onRemoteConfigUpdate() success=" + success + " noPreviousDid=" + noPreviousDid + " CurrentThread=" + Thread.currentThread().getName());
            upgradeIfReady(success);
        }

        @Override
        public void onDidLoadLocally(boolean success) {
            AppLogger.logVerbose("AppUpgradeManager", "onDidLoadLocally() success=" + success + " CurrentThread=" + Thread.currentThread().getName());
            upgradeIfReady(success);
        }

        /**
         * Runs doUpgrade at most once, and only when ready and the activity is still alive.
         * Otherwise it waits for the next callback. No callback is passed, so errors from this
         * deferred check are only logged.
         */
        private void upgradeIfReady(boolean ready) {
            Activity activity = activityRef.get();
            if(!upgraded && activity != null && ready) {
                manager.doUpgrade(activity, null);
                upgraded = true;
            }
            releaseManagerIfDone();
        }

        /**
         * Once the check has run, clearing the static field drops the manager's own reference to
         * this listener.
         */
        private void releaseManagerIfDone() {
            if(upgraded) {
                registrationListener = null;
            }
        }

    }

    /**
     * Holder-class idiom: INSTANCE is built on the first getInstance call, and class
     * initialisation makes that construction happen once even across threads.
     */
    public static AppUpgradeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AppUpgradeManager INSTANCE = new AppUpgradeManager();
    }

    private AppUpgradeManager() {
        initUpgrader();
    }

    /**
     * Runs once, from the constructor. Device and install ids are read through getters each time
     * the library asks, so an id that arrives after registration is still picked up.
     */
    private void initUpgrader() {
        UpgradeAppInfo info = new UpgradeAppInfo() {
            @Override
            public String getDeviceId() {
                String did = DeviceUtils.getDeviceId();
                return did;
            }

            @Override
            public String getInstallId() {
                return DeviceUtils.getInstallId();
            }
        };
        // Each background task the library posts runs on a new thread.
        info.taskPoster = AppUpgradeManager::runInBackground;
        VApplication application = VApplication.getInstance();
        // Concatenating with "" turns the config value into text, so a null value becomes the
        // string "null".
        info.buildVersionName = "" + ConfigReader.getValue(application, "UPDATE_VERSION_CODE");
        info.appId = "3171";
        info.appName = AppUtils.getAppName(application);
        info.channel = "V_APP";
        info.versionName = AppUtils.getVersionName(application);
        UpgradeManager.getInstance().init(info, application);
    }

    private static void runInBackground(Runnable run) {
        new Thread(run).start();
    }

    /**
     * 触发立即检查
     */
    public void checkAndUpgrade(Activity activity, UpgradeCallback callback) {
        // With a non-empty device id the check starts now. Otherwise a new listener replaces the
        // static one, and the caller's callback is not passed on.
        if(isDeviceIdValid()) {
            doUpgrade(activity, callback);
        } else {
            //DeviceId不合法时，注册注册回调来触发升级检查
            registrationListener = new RegistrationListener(this,activity);
            DeviceRegisterManager.addListener(registrationListener);
        }
    }

    private boolean isDeviceIdValid() {
        String did = DeviceUtils.getDeviceId();
        AppLogger.logVerbose("AppUpgradeManager", "isDeviceIdValidate() deviceId=" + did);
        return !TextUtils.isEmpty(did);
    }

    /**
     * 暂停升级
     */
    public void pause() {
        // Only suppresses the dialog in onSuccess; the network check itself still runs.
        paused = true;
    }

    /**
     * 恢复升级
     */
    public void resume() {
        paused = false;
    }

    private void doUpgrade(Activity activity, UpgradeCallback callback) {
        activityRef = new WeakReference<>(activity);
        UpgradeManager.getInstance().checkUpdate(new Downloader.DownloadCallback() {
            @Override
            public void onError() {
                AppLogger.logVerbose("AppUpgradeManager", "onError");
                if(callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess() {
                AppLogger.logVerbose("AppUpgradeManager", "onSuccess");
                // A pause or a finishing activity drops the result silently, and nothing retries
                // it later.
                if(paused) {
                    return;
                }
                Activity activity = activityRef.get();
                if(activity == null || activity.isFinishing()) {
                    return;
                }

                // Library-side callback for dialog events, separate from the caller's
                // UpgradeCallback parameter.
                UpgradeManager.UpgradeCallback callback = new UpgradeManager.UpgradeCallback() {

                    @Override
                    public void onShow(UpgradeInfo upgradeInfo) {
                        Bundle bundle = new Bundle();
                        // The type is "force" for a forced update and "optional" otherwise.
                        bundle.putString("type", upgradeInfo.forceUpdate?"force":"optional");
                        EventLogger.dispatchEvent("update_popup_show", bundle);
                    }

                    @Override
                    public void onConfirm(UpgradeInfo upgradeInfo) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", upgradeInfo.forceUpdate?"force":"optional");
                        EventLogger.dispatchEvent("update_popup_click", bundle);
                    }

                    @Override
                    public void onCancel(UpgradeInfo upgradeInfo) {

                    }

                };
                // Uses the platform fragment manager rather than the support one.
                UpgradeManager.getInstance().showUpgradeDialog(activity.getFragmentManager(), callback);
            }
        }, ()-> isUpgradeAllowed());//总是允许升级
    }

    private static boolean isUpgradeAllowed() {
        return true;
    }

    /**
     * Reports only failures; a successful check shows the dialog instead.
     */
    public interface UpgradeCallback {

        void onError();
    }
}
