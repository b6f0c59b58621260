// Stands in for the maker's push SDK app options (push.a_2): aid, app name, channel and versions.
package com.bytedance.push;

public class a_2 {

    int aid;
    String appName;
    String channel;
    int updateVersionCode;
    int versionCode;
    String versionName;

    public void a(int appId) {
        aid = appId;
    }

    public void c(String name) {
        appName = name;
    }

    public void b(String appChannel) {
        channel = appChannel;
    }

    public void c(int code) {
        updateVersionCode = code;
    }

    public void b(int code) {
        versionCode = code;
    }

    public void a(String name) {
        versionName = name;
    }
}
