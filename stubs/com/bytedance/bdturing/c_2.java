// Stands in for the captcha SDK's configuration (shrunk bdturing.c_2), with its builder a_2 and region b_2.
package com.bytedance.bdturing;

import android.content.Context;

public class c_2 {
    public String appId;
    public String appName;
    public String version;
    public String language;
    public String channel;
    public b_2 region;
    public String deviceId;
    public String installId;
    public Context context;

    public enum b_2 {
        REGION_BOE, REGION_CHINA
    }

    public static class a_2 {
        private final c_2 config = new c_2();

        public a_2 a(String appId) {
            config.appId = appId;
            return this;
        }

        public a_2 b(String appName) {
            config.appName = appName;
            return this;
        }

        public a_2 c(String version) {
            config.version = version;
            return this;
        }

        public a_2 d(String language) {
            config.language = language;
            return this;
        }

        public a_2 e(String channel) {
            config.channel = channel;
            return this;
        }

        public a_2 a(b_2 region) {
            config.region = region;
            return this;
        }

        public a_2 g(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public a_2 f(String installId) {
            config.installId = installId;
            return this;
        }

        /** Builds the configuration. */
        public c_2 a(Context context) {
            config.context = context;
            return config;
        }
    }
}
