package com.bytedance.ad.videotool.upgrade.model;

import org.json.JSONObject;

/**
 * The update the upgrade service offers, read from the "data" object of its answer:
 * {"title", "content", "version_name", "version_code": int, "force_update": bool,
 * "download_url", "md5"}. downloadUrl and md5 are for the Downloader that fetches the apk.
 */
public class UpgradeInfo {
    public String title;
    public String content;
    public String versionName;
    public int versionCode;
    public boolean forceUpdate;
    public String downloadUrl;
    public String md5;

    /**
     * The version shown in the update dialog.
     */
    public String getVersion() {
        return versionName;
    }

    public static UpgradeInfo fromJson(JSONObject data) {
        UpgradeInfo info = new UpgradeInfo();
        info.title = data.optString("title");
        info.content = data.optString("content");
        info.versionName = data.optString("version_name", null);
        info.versionCode = data.optInt("version_code");
        info.forceUpdate = data.optBoolean("force_update");
        info.downloadUrl = data.optString("download_url");
        info.md5 = data.optString("md5");
        return info;
    }
}
