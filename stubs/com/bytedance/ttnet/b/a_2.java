// Stands in for the maker's TTNet Cronet adapter base (the app supplies ids, versions and channel to Cronet),
// shrunk to ttnet.b.a_2.
package com.bytedance.ttnet.b;

public abstract class a_2 {
    public abstract void sendAppMonitorEvent(String logContent, String logType);

    public abstract String getIId();

    public abstract String getDeviceId();

    public abstract String getUserId();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    public abstract String getUpdateVersionCode();

    public abstract String getManifestVersionCode();

    public abstract String getUUID();

    public abstract String getOpenUdid();

    public abstract String getAbClient();

    public abstract String getAbFeature();

    public abstract String getAbFlag();

    public abstract String getAbVersion();

    public abstract String getChannel();

    public abstract boolean loggerDebug();
}
