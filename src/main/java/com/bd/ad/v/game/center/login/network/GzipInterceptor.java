/*
 * OkHttp interceptor that gzip-compresses request bodies whose content type equals JSON_MEDIA_TYPE
 * and marks them with Content-Encoding: gzip; other requests pass through unchanged.
 */
package com.bd.ad.v.game.center.login.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

final class GzipInterceptor implements Interceptor {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // A missing body or any other content type goes on untouched.
        if (originalRequest.body() == null || !JSON_MEDIA_TYPE.equals(originalRequest.body().contentType())) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The original body writes through a GzipSink into the real sink; closing it
                // finishes the gzip stream, and without the close the trailer would not be
                // written.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // -1 means the length is unknown, since the compressed size exists only once
                // writeTo runs.
                return -1;
            }
        };
    }
}
