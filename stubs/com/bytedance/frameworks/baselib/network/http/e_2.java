// Stands in for the maker's network-framework NetworkParams (common request parameters and the per-request
// monitor hook TTNet hands requests to), shrunk to e_2.
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public final class e_2 {
    private static volatile b_2<?> commonParamsProvider;
    private static volatile k<?> requestCallback;

    private e_2() {
    }

    /** Set by TTNetInit.tryInitTTNet. */
    public static void setCommonParamsProvider(b_2<?> provider) {
        commonParamsProvider = provider;
    }

    public static b_2<?> getCommonParamsProvider() {
        return commonParamsProvider;
    }

    /** Set by TTNetInit.tryInitTTNet. */
    public static void setRequestCallback(k<?> callback) {
        requestCallback = callback;
    }

    public static k<?> getRequestCallback() {
        return requestCallback;
    }

    /** Puts the common parameters into params (nothing when no provider is set). */
    public static void a(Map<String, String> params, boolean isSsl) {
        b_2<?> provider = commonParamsProvider;
        if (provider != null && params != null) {
            provider.a(params, isSsl);
        }
    }

    /** Per-request monitor hook: a failed and a finished request. */
    public interface k<T> {
        void a(long reqStart, long reqEnd, String url, String stringResponse, T info, Throwable throwable);

        void a(long reqStart, long reqEnd, String url, String stringResponse, T info);
    }

    /** Supplies the common parameters (device id, iid ...) appended to requests. */
    public interface b_2<T> {
        /** url with the common parameters appended. */
        String a(String url, boolean isSsl);

        void a(Map<String, String> commonParams, boolean isSsl);

        void a();

        void a(String url, long duration, T info);

        void a(String url, Throwable error, long duration, T info);

        String a(String url, boolean ws, Object... args);
    }
}
