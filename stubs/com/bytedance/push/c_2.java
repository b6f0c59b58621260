// Stands in for the maker's push SDK config (push.c_2) and its builder.
package com.bytedance.push;

import android.app.Application;

import com.bytedance.push.d.OpenUrlCallback;

public class c_2 {

    final Application application;
    final com.bytedance.push.a_2 options;
    final boolean flagA;
    final boolean flagB;
    final String notificationChannelName;
    final com.ss.android.message.a.i keepAlive;
    final OpenUrlCallback openUrlCallback;
    final com.bytedance.push.d.c eventCallback;

    c_2(a_2 builder) {
        this.application = builder.application;
        this.options = builder.options;
        this.flagA = builder.flagA;
        this.flagB = builder.flagB;
        this.notificationChannelName = builder.notificationChannelName;
        this.keepAlive = builder.keepAlive;
        this.openUrlCallback = builder.openUrlCallback;
        this.eventCallback = builder.eventCallback;
    }

    public static class a_2 {
        private final Application application;
        private final com.bytedance.push.a_2 options;
        private boolean flagA;
        private boolean flagB;
        private String notificationChannelName;
        private com.ss.android.message.a.i keepAlive;
        private OpenUrlCallback openUrlCallback;
        private com.bytedance.push.d.c eventCallback;

        public a_2(Application application, com.bytedance.push.a_2 options) {
            this.application = application;
            this.options = options;
        }

        public a_2 a(boolean flag) {
            flagA = flag;
            return this;
        }

        public a_2 b(boolean flag) {
            flagB = flag;
            return this;
        }

        /** Name of the notification channel. */
        public a_2 b(String channelName) {
            notificationChannelName = channelName;
            return this;
        }

        public a_2 a(com.ss.android.message.a.i messageApp) {
            keepAlive = messageApp;
            return this;
        }

        public a_2 a(OpenUrlCallback callback) {
            openUrlCallback = callback;
            return this;
        }

        public a_2 a(com.bytedance.push.d.c callback) {
            eventCallback = callback;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
