// Part of the stand-in for the maker's Retrofit (see p): the Call (b_2) that runs a request through the
// retrofit's interceptors and then over OkHttp 3, and converts the response body.
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.retrofit2.d.g;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class OkHttpCall<T> implements b_2<T> {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "retrofit-call");
        thread.setDaemon(true);
        return thread;
    });

    private final p retrofit;
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private volatile okhttp3.Call rawCall;
    private boolean executed;

    OkHttpCall(p retrofit, ServiceMethod serviceMethod, Object[] args) {
        this.retrofit = retrofit;
        this.serviceMethod = serviceMethod;
        this.args = args == null ? new Object[0] : args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public v<T> a() throws Exception {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        if (canceled) {
            throw new IOException("Canceled");
        }
        com.bytedance.retrofit2.a.c request = serviceMethod.toRequest(args);
        v<?> response = new Chain(0, request).a(request);
        com.bytedance.retrofit2.a.d raw = response.a();
        if (raw.b() < 200 || raw.b() >= 300) {
            throw new com.bytedance.frameworks.baselib.network.http.a.c(raw.b(), raw.c());
        }
        return new v<>(raw, (T) serviceMethod.convert(raw.e()));
    }

    @Override
    public void a(final e<T> callback) {
        // Unlike Retrofit, which throws "Already executed." from the enqueue call itself, a second
        // run is reported here only later, as the IllegalStateException from a() passed to
        // callback.a(this, t) on the callback executor.
        BACKGROUND.execute(() -> {
            try {
                final v<T> response = a();
                deliver(() -> callback.a(this, response));
            } catch (final Throwable t) {
                deliver(() -> callback.a(this, t));
            }
        });
    }

    private void deliver(Runnable runnable) {
        if (retrofit.callbackExecutor != null) {
            retrofit.callbackExecutor.execute(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void b() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean c() {
        return canceled;
    }

    @Override
    public b_2<T> d() {
        return new OkHttpCall<>(retrofit, serviceMethod, args);
    }

    /** Sends the request over OkHttp; the body is read into memory unless the method is @ad (streaming). */
    private v<g> send(com.bytedance.retrofit2.a.c request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.b());
        for (com.bytedance.retrofit2.a.b_2 header : request.c()) {
            if (header.a() != null && header.b() != null) {
                builder.addHeader(header.a(), header.b());
            }
        }
        RequestBody body = null;
        if (request.d() != null) {
            body = ServiceMethod.requestBody(request.d());
        } else if ("POST".equals(request.a()) || "PUT".equals(request.a()) || "PATCH".equals(request.a())) {
            body = RequestBody.create(null, new byte[0]);
        }
        builder.method(request.a(), body);
        okhttp3.Call call = retrofit.client.newCall(builder.build());
        rawCall = call;
        if (canceled) {
            call.cancel();
        }
        Response response = call.execute();
        List<com.bytedance.retrofit2.a.b_2> headers = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new com.bytedance.retrofit2.a.b_2(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        String mimeType = responseBody == null || responseBody.contentType() == null
                ? null : responseBody.contentType().toString();
        g typedBody;
        if (responseBody == null) {
            typedBody = new com.bytedance.retrofit2.d.e(mimeType, new byte[0]);
        } else if (serviceMethod.streaming) {
            typedBody = new StreamBody(mimeType, responseBody);
        } else {
            try {
                typedBody = new com.bytedance.retrofit2.d.e(mimeType, responseBody.bytes());
            } finally {
                responseBody.close();
            }
        }
        com.bytedance.retrofit2.a.d raw = new com.bytedance.retrofit2.a.d(response.request().url().toString(),
                response.code(), response.message(), headers, typedBody);
        return new v<>(raw, typedBody);
    }

    private final class Chain implements com.bytedance.retrofit2.c.a_2.a_3 {
        private final int index;
        private final com.bytedance.retrofit2.a.c request;

        Chain(int index, com.bytedance.retrofit2.a.c request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public com.bytedance.retrofit2.a.c a() {
            return request;
        }

        @Override
        public v a(com.bytedance.retrofit2.a.c next) throws Exception {
            if (index < retrofit.interceptors.size()) {
                return retrofit.interceptors.get(index).a(new Chain(index + 1, next));
            }
            return send(next);
        }
    }

    private static final class StreamBody implements g {
        private final String mimeType;
        private final ResponseBody body;

        StreamBody(String mimeType, ResponseBody body) {
            this.mimeType = mimeType;
            this.body = body;
        }

        @Override
        public String a() {
            return mimeType;
        }

        @Override
        public long b() {
            return body.contentLength();
        }

        @Override
        public InputStream h_() {
            return body.byteStream();
        }
    }
}
