package com.bd.ad.v.game.center.download;

import com.ss.android.socialbase.downloader.f.g;
import com.ss.android.socialbase.downloader.f.h;
import com.ss.android.socialbase.downloader.model.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.ad;
import okhttp3.e;
import okhttp3.x;

/**
 * Supplies HTTP streams to the downloader through OkHttp, implementing h.
 */
class OkHttpDownloadFetcher implements h{
    @Override
    public g a(int id, String url, List<d> headers) throws IOException {
        // Uses the shared client, so its timeout is whatever was chosen when that client was first
        // built.
        x httpClient = OkHttpUtils.buildClient();
        aa.a_2 requestBuilder = new aa.a_2().a(url);
        if (headers != null && headers.size() > 0) {
            for (d h : headers) {
                // create header
                requestBuilder.b(h.a(), h.b());
            }
        }
        e call = httpClient.a(requestBuilder.b());
        ac response = call.b();
        // A missing response is raised as IOException rather than returned as null.
        if (response == null) {
            throw new IOException("can't get response");
        }
        ad body = response.g();
        if (body != null) {
            final InputStream realStream;
            InputStream stream = body.c();
            String contentEncoding = response.a("Content-Encoding");
            if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)) {
                // gzip解压操作
                if (!(stream instanceof GZIPInputStream)) {
                    // The GZIPInputStream constructor reads the gzip header at once, so a
                    // malformed body throws IOException here.
                    GZIPInputStream gzipInputStream = new GZIPInputStream(stream);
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
                    return response.a(name);
                }

                @Override
                public int b() throws IOException {
                    return response.b();
                }

                @Override
                public void c() {
                    if (call != null) {
                        call.c();
                    }
                }

                @Override
                public void d() {
                    try {
                        // Errors while closing are swallowed so that cleanup never throws.
                        if (body != null) {
                            body.close();
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            };
        }
        // A response without a body yields null, and callers must handle that.
        return null;
    }
}
