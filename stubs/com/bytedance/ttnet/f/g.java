// Stands in for the maker's TTNet retrofit helper (shrunk to ttnet.f.g): builds the retrofits whose calls go out over
// OkHttp 3, adds the global interceptors and TTNet's common parameters, reports each request to the monitor hook, and
// is the one place that points every request at the backend named by the "vapp.host" setting.
package com.bytedance.ttnet.f;

import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class g {
    /**
     * The backend setting: a System property holding "scheme://host[:port]" (e.g. "http://127.0.0.1:8080"). When it
     * is set, the scheme, host and port of every request are replaced by it, whatever host the code names.
     */
    public static final String HOST_PROPERTY = "vapp.host";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final List<com.bytedance.retrofit2.c.a_2> GLOBAL_INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static final Map<String, p> RETROFITS = new ConcurrentHashMap<>();
    private static final com.bytedance.retrofit2.c.a_2 TTNET_LAYER =
            chain -> new Layer(new ArrayList<>(GLOBAL_INTERCEPTORS), 0, chain, chain.a()).a(chain.a());

    private g() {
    }

    /**
     * A retrofit for baseUrl: the given interceptors, then the global ones, then TTNet's own step. Strings, raw
     * bodies and Void are read without the converter factory.
     */
    public static p a(String baseUrl, List<com.bytedance.retrofit2.c.a_2> interceptors,
                      com.bytedance.retrofit2.f.a_2 converterFactory, c_2.a_2 callAdapterFactory,
                      Executor callbackExecutor) {
        List<com.bytedance.retrofit2.c.a_2> all = new ArrayList<>();
        if (interceptors != null) {
            all.addAll(interceptors);
        }
        all.add(TTNET_LAYER);
        return new p(baseUrl, CLIENT, all,
                converterFactory == null ? null : Collections.singletonList(converterFactory),
                callAdapterFactory == null ? null : Collections.singletonList(callAdapterFactory),
                callbackExecutor);
    }

    /** An API implementation from the shared retrofit for baseUrl. */
    public static <S> S a(String baseUrl, Class<S> service) {
        return b(baseUrl).a(service);
    }

    /** The shared retrofit for baseUrl (no converter or call adapter factory). */
    public static p b(String baseUrl) {
        return RETROFITS.computeIfAbsent(baseUrl == null ? "" : baseUrl, base -> a(base, null, null, null, null));
    }

    /** Adds an interceptor that every retrofit from here runs, including those already built. */
    public static void a(com.bytedance.retrofit2.c.a_2 interceptor) {
        if (interceptor != null && !GLOBAL_INTERCEPTORS.contains(interceptor)) {
            GLOBAL_INTERCEPTORS.add(interceptor);
        }
    }

    /** url with its scheme, host and port replaced by the "vapp.host" setting, when that is set. */
    private static String toBackend(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.trim().isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(host.trim());
        HttpUrl parsed = HttpUrl.parse(url);
        if (target == null || parsed == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static v send(com.bytedance.retrofit2.c.a_2.a_3 outer, com.bytedance.retrofit2.a.c request) throws Exception {
        String url = request.b();
        e_2.b_2 provider = e_2.getCommonParamsProvider();
        if (request.e() && provider != null) {
            url = provider.a(url, url.startsWith("https"));
        }
        url = toBackend(url);
        com.bytedance.ttnet.c.b_2 info = new com.bytedance.ttnet.c.b_2();
        info.b = new com.bytedance.ttnet.c.d();
        long start = System.currentTimeMillis();
        info.c = start;
        info.e = start;
        HttpUrl parsed = HttpUrl.parse(url);
        info.a = parsed == null ? null : parsed.host();
        e_2.k callback = e_2.getRequestCallback();
        v response;
        try {
            response = outer.a(request.j().a(url).a());
        } catch (Exception e) {
            report(callback, start, url, info, e);
            throw e;
        }
        int status = response.a().b();
        report(callback, start, url, info, status >= 200 && status < 300
                ? null : new com.bytedance.frameworks.baselib.network.http.a.c(status, response.a().c()));
        return response;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void report(e_2.k callback, long start, String url, com.bytedance.ttnet.c.b_2 info, Throwable error) {
        if (callback == null) {
            return;
        }
        long end = System.currentTimeMillis();
        info.h = end;
        info.f = end;
        try {
            if (error == null) {
                callback.a(start, end, url, null, info);
            } else {
                callback.a(start, end, url, null, info, error);
            }
        } catch (Throwable ignored) {
            // The monitor hook must not break the request.
        }
    }

    /** Runs the global interceptors, then TTNet's own step, then the rest of the retrofit's chain. */
    private static final class Layer implements com.bytedance.retrofit2.c.a_2.a_3 {
        private final List<com.bytedance.retrofit2.c.a_2> interceptors;
        private final int index;
        private final com.bytedance.retrofit2.c.a_2.a_3 outer;
        private final com.bytedance.retrofit2.a.c request;

        Layer(List<com.bytedance.retrofit2.c.a_2> interceptors, int index, com.bytedance.retrofit2.c.a_2.a_3 outer,
              com.bytedance.retrofit2.a.c request) {
            this.interceptors = interceptors;
            this.index = index;
            this.outer = outer;
            this.request = request;
        }

        @Override
        public com.bytedance.retrofit2.a.c a() {
            return request;
        }

        @Override
        public v a(com.bytedance.retrofit2.a.c next) throws Exception {
            if (index < interceptors.size()) {
                return interceptors.get(index).a(new Layer(interceptors, index + 1, outer, next));
            }
            return send(outer, next);
        }
    }
}
