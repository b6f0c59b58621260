/*
 * Identity fields the host app fills in; UpgradeChecker sends them as query parameters, and
 * taskPoster, when set, runs background upgrade work instead of a new thread.
 */
package com.bytedance.ad.videotool.upgrade;

public abstract class UpgradeAppInfo {
    public String channel;
    public String appId;
    public String appName;
    public String versionName;
    public String buildVersionName;
    public String devicePlatform = "android";

    public abstract String getDeviceId();
    public abstract String getInstallId();
    public transient TaskPoster taskPoster;

    public interface TaskPoster {
        void onTaskPost(Runnable runnable);
    }
}
