/*
 * Fetches upgrade information from the update service and decides whether a newer version should
 * be offered. requestUpgradeInfo makes a blocking HTTP call, parses the JSON reply into
 * upgradeInfo and sets requestDone; the query methods then read that cached info under the
 * object's lock. markCancelledByUser stores the rejected version in UpgradePrefs, so
 * hasNewVersionToDownload keeps refusing it in later runs unless the update is forced. Version
 * strings become integers through parseVersionCode for both the request and the comparison.
 */
package com.bytedance.ad.videotool.upgrade;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.ad.videotool.upgrade.model.UpgradeInfo;
import com.bytedance.ad.videotool.upgrade.prefs.UpgradePrefs;

class UpgradeChecker {
    /**
     * Volatile because requestUpgradeInfo writes it on a worker thread while shouldDownload reads
     * it without the lock.
     */
    private volatile boolean requestDone = false;
    private UpgradeInfo upgradeInfo;
    private UpgradeAppInfo appInfo;
    private boolean cancelledByUser;

    UpgradeChecker(UpgradeAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    synchronized UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /**
     * Checks run in order: missing info, user cancel, stored disabled version, then version
     * number; forced updates skip the two rejection checks but still need a higher versionCode.
     * Example: versionCode 124 against buildVersionName "1.2.3" (123) gives true, while 123 gives
     * false.
     */
    synchronized boolean hasNewVersionToDownload() {
        if (upgradeInfo == null || upgradeInfo.versionName == null) {
            AppLogger.logInfo("UpgradeInfoManager",
                    "hasNewVersionToDownload false, for info is null");
            return false;
        }
        if (!upgradeInfo.forceUpdate && cancelledByUser) {
            AppLogger.logInfo("UpgradeInfoManager",
                    "hasNewVersionToDownload false, for has cancelByUser");
            return false;
        }
        if (!upgradeInfo.forceUpdate && upgradeInfo.versionName.equals(UpgradePrefs.getInstance().getDisabledVersion())) {
            AppLogger.logInfo("UpgradeInfoManager",
                    "hasNewVersionToDownload false, for has diable this version = " + upgradeInfo.versionName);
            return false;
        }
        if (upgradeInfo.versionCode <= parseVersionCode(appInfo.buildVersionName)) {
            AppLogger.logInfo("UpgradeInfoManager",
                    String.format("hasNewVersionToDownload false, for tip_version_code(%s)"
                            + " is bigger local buildVersionName(%s)",
                            upgradeInfo.versionName, appInfo.buildVersionName));
            return false;
        }
        return true;
    }
    /**
     * Requires a finished request as well as an offerable version; requestDone becomes true even
     * when the request failed.
     */
    public boolean shouldDownload() {
        return hasNewVersionToDownload() && requestDone;
    }

    /**
     * Only blocks non-forced updates.
     */
    synchronized void markCancelledByUser() {
        cancelledByUser = true;
        // Remembered across starts, so the same version is not offered again.
        if (upgradeInfo != null) {
            UpgradePrefs.getInstance().setDisabledVersion(upgradeInfo.versionName);
        }
    }

    synchronized boolean isForceUpdate() {
        if (upgradeInfo == null) {
            return false;
        }
        return upgradeInfo.forceUpdate;
    }
    /**
     * Returns false once upgradeInfo is non-null, so after a reply with data later checks reuse
     * the cached info.
     */
    boolean canCheckUpgrade(Context appContext) {
        return NetworkUtils.isNetworkConnected(appContext)
                && !TextUtils.isEmpty(appInfo.getDeviceId())
                && upgradeInfo == null;
    }
    UpgradeInfo requestUpgradeInfo() {
        String url = buildCheckUrl();
        AppLogger.logInfo("UpgradeInfoManager", "requestUpgradeInfo url = " + url);
        OkHttpClient client = HttpClientFactory.createClient();

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .addHeader("Connection", "close");
        Response response = null;
        try {
            response = client
                    .newCall(requestBuilder.build())
                    .execute();

            if (!response.isSuccessful()) {
                AppLogger.logWarn("UpgradeInfoManager", "requestUpgradeInfo fail , code =" + response.code(), null);
            } else {
                String msg = response.body().string();
                AppLogger.logInfo("UpgradeInfoManager", "get msg = " + msg);

                JSONObject jObj = new JSONObject(msg);
                // getString throws JSONException when "message" is missing, which lands in the
                // catch below and leaves upgradeInfo unchanged.
                String message = jObj.getString("message");
                if (!"success".equals(message)) {
                    AppLogger.logWarn("UpgradeInfoManager", "requestUpgradeInfo fail , message =" + message, null);
                } else {
                    JSONObject data = jObj.getJSONObject("data");
                    // An empty "data" object clears earlier info, while a non-success message or
                    // an HTTP error keeps it.
                    if (data != null && data.length() != 0) {
                        UpgradeInfo info = UpgradeInfo.fromJson(data);
                        synchronized (this) {
                            upgradeInfo = info;
                        }
                    } else {
                        synchronized (this) {
                            upgradeInfo = null;
                        }
                    }
                }
            }

            response.close();

            AppLogger.logInfo("UpgradeInfoManager", "requestUpgradeInfo success");
        } catch (Throwable t) {
            AppLogger.logWarn("UpgradeInfoManager", "requestUpgradeInfo error", t);
        }

        // Set after success and failure alike, so shouldDownload waits only for an attempt to
        // finish, not for it to succeed.
        requestDone = true;
        return upgradeInfo;
    }

    private String buildCheckUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://update-service.example/check_version/v6/");
        // version_code comes from versionName while update_version_code comes from
        // buildVersionName, both with dots removed.
        builder.append("?version_code=").append(parseVersionCode(appInfo.versionName));
        builder.append("&iid=").append(appInfo.getInstallId());
        builder.append("&device_id=").append(appInfo.getDeviceId());
        builder.append("&channel=").append(appInfo.channel);
        builder.append("&aid=").append(appInfo.appId);
        builder.append("&app_name=").append(appInfo.appName);
        builder.append("&version_name=").append(appInfo.versionName);
        builder.append("&update_version_code=").append(parseVersionCode(appInfo.buildVersionName));
        builder.append("&os_api=").append(Build.VERSION.SDK_INT);
        builder.append("&os_version=").append(Build.VERSION.RELEASE);
        builder.append("&device_platform=").append(appInfo.devicePlatform);
        return builder.toString();
    }
    /**
     * Removes every dot and parses the rest, so "1.2.3" becomes 123; null, an empty string or any
     * non-digit input throws inside the try and yields 0.
     */
    private int parseVersionCode(String v) {
        try {
            return Integer.valueOf(v.replaceAll("\\.", ""));
        } catch (Throwable t) {
            AppLogger.logWarn("UpgradeInfoManager", "getVersionCode error", t);
            return 0;
        }
    }

}
