/*
 * Runs an HTTP request for the downloader through OkHttp and adapts the response to the
 * downloader's g interface. The supplied headers are copied onto the request, and the call runs
 * synchronously on the calling thread. A gzip-encoded body is wrapped in a decompressing stream
 * before being handed back. The returned object keeps the call, response and body so the
 * downloader can read them, cancel the call or close the body later.
 */
package com.bd.ad.v.game.center.download;

import com.ss.android.socialbase.downloader.f.g;
import com.ss.android.socialbase.downloader.f.h;
import com.ss.android.socialbase.downloader.model.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.OkHttpClient;

class OkHttpDownloadFetcher implements h{
    @Override
    public g a(int id, String url, List<d> headers) throws IOException {
        // Reuses the shared client, so connect timeouts follow OkHttpUtils' one-time setting.
        OkHttpClient httpClient = OkHttpUtils.buildClient();
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (headers != null && headers.size() > 0) {
            for (d h : headers) {
                // create header
                requestBuilder.addHeader(h.a(), h.b());
            }
        }
        Call call = httpClient.newCall(requestBuilder.build());
        // Blocks until headers arrive. Network errors surface as IOException to the downloader.
        Response response = call.execute();
        if (response == null) {
            throw new IOException("can't get response");
        }
        ResponseBody body = response.body();
        if (body != null) {
            final InputStream realStream;
            InputStream stream = body.byteStream();
            String contentEncoding = response.header("Content-Encoding");
            // The header test ignores case, so both "gzip" and "GZIP" trigger decompression.
            if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)) {
                // gzip解压操作
                if (!(stream instanceof GZIPInputStream)) {
                    GZIPInputStream gzipInputStream;
                    try {
                        // GZIPInputStream reads the gzip header in its constructor. If the body is
                        // not valid gzip it throws, so the response is closed before rethrowing.
                        gzipInputStream = new GZIPInputStream(stream);
                    } catch (IOException e) {
                        response.close();
                        throw e;
                    }
                    realStream = gzipInputStream;
                } else {
                    realStream = stream;
                }
            } else {
                realStream = stream;
            }
            // create g to sdk
            return new g() {
                @Override
                public InputStream a() throws IOException {
                    return realStream;
                }

                @Override
                public String a(String name) {
                    return response.header(name);
                }

                @Override
                public int b() throws IOException {
                    // Returns the status code as received. Error codes are not turned into
                    // exceptions here.
                    return response.code();
                }

                @Override
                public void c() {
                    if (call != null) {
                        call.cancel();
                    }
                }

                @Override
                public void d() {
                    // Errors while closing are swallowed, so a release call never throws back into
                    // the downloader.
                    try {
                        if (body != null) {
                            body.close();
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            };
        }
        // A response without a body yields null instead of a g object.
        return null;
    }
}
