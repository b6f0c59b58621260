package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.ad.videotool.upgrade.NetworkUtils;
import com.ss.android.b.a.a.o;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.q;
import okhttp3.x;

class OkHttpUtils {
    private volatile static x client;

    /**
     * The shared client is built lazily once. Its timeout is 6 s on Wi-Fi and 10 s otherwise,
     * fixed at first call even if the network later changes.
     */
    static x buildClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    long timeout;
                    x.a_2 builder = new x.a_2();
                    if (NetworkUtils.isWifiConnected(VApplication.getInstance())) {
                        timeout = 6 * 1000;
                    } else {
                        timeout = 10 * 1000;
                    }
                    AppLogger.logVerbose("NetworkUtils", "timeout: " + timeout);
                    builder.a(timeout, TimeUnit.MILLISECONDS);
                    client = builder.a();
                }
            }
        }
        return client;
    }

    static void getWithCallback(String url, final o callback) throws IOException {
        // Builds a fresh default client here, not the shared one from buildClient.
        ac response = new x().a(new aa.a_2().a(url).b()).b();
        if (response != null && response.g() != null){
            callback.a(response.g().e());
        } else {
            // The callback gets a null Throwable when there is no response or body.
            callback.a((Throwable) null);
        }
    }

    static void postWithCallback(String url, Map<String, Object> params, final o callback) throws IOException {
        // Null params send an empty form.
        if (params == null) {
            params = new HashMap<>();
        }
        x okHttpClient = buildClient();
        q.a_2 body = new q.a_2();
        for (Map.Entry entry : params.entrySet()) {
            // Values must be Strings or null, and null is sent as an empty string.
            body.a((String) entry.getKey(), entry.getValue() == null ? "" : (String) entry.getValue());
        }

        ac response = okHttpClient
                .a(new aa.a_2().a(url).a(body.a()).b())
                .b();
        if (response != null && response.g() != null){
            callback.a(response.g().e());
        } else {
            callback.a((Throwable) null);
        }
    }
}
