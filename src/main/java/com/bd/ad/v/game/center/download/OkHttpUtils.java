/*
 * Provides a lazily built, shared OkHttpClient and synchronous GET and POST helpers that report to
 * an o callback. A successful response with a body delivers its text, and anything else delivers a
 * null Throwable. The helpers block on execute and let its IOException propagate to the caller.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bytedance.ad.videotool.upgrade.NetworkUtils;
import com.ss.android.b.a.a.o;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

class OkHttpUtils {
    private volatile static OkHttpClient client;

    /**
     * Double-checked locking over the volatile field builds the client once.
     */
    static OkHttpClient buildClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    long timeout;
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The timeout is chosen only when the client is first built: 6000 ms on Wi-Fi,
                    // otherwise 10000 ms. Later network changes keep that value.
                    if (NetworkUtils.isWifiConnected(VApplication.getInstance())) {
                        timeout = 6 * 1000;
                    } else {
                        timeout = 10 * 1000;
                    }
                    AppLogger.logVerbose("NetworkUtils", "timeout: " + timeout);
                    builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
                    client = builder.build();
                }
            }
        }
        return client;
    }

    static void getWithCallback(String url, final o callback) throws IOException {
        // A new client with OkHttp defaults is used here, not the shared client and its timeout.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        if (response != null && response.isSuccessful() && response.body() != null){
            callback.a(response.body().string());
        } else {
            // The callback gets a null Throwable when there is no successful response or no body.
            callback.a((Throwable) null);
        }
    }

    static void postWithCallback(String url, Map<String, Object> params, final o callback) throws IOException {
        // A null map is treated as no form fields.
        if (params == null) {
            params = new HashMap<>();
        }
        OkHttpClient okHttpClient = buildClient();
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry entry : params.entrySet()) {
            // Each value is cast to String, so values must be Strings or null. A null value is
            // sent as an empty field.
            body.add((String) entry.getKey(), entry.getValue() == null ? "" : (String) entry.getValue());
        }

        Response response = okHttpClient
                .newCall(new Request.Builder().url(url).post(body.build()).build())
                .execute();
        if (response != null && response.isSuccessful() && response.body() != null){
            callback.a(response.body().string());
        } else {
            // Same reporting as the GET helper: no success or no body gives the callback a null
            // Throwable.
            callback.a((Throwable) null);
        }
    }
}
