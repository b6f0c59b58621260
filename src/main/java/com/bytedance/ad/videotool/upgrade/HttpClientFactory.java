/*
 * Builds the OkHttp client for the upgrade check, with fixed timeouts, retry on connection failure
 * and one application interceptor. The interceptor first lets toBackend swap scheme, host and port
 * from a system property, then logs the final URL, forwards the request and logs how many
 * milliseconds the response took. A failed call is logged and rethrown as a new IOException
 * wrapping the cause, so callers still see an IOException.
 */
package com.bytedance.ad.videotool.upgrade;

import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.bd.ad.v.game.center.common.log.AppLogger;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class HttpClientFactory {

    static OkHttpClient createClient() {
        return new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = toBackend(chain.request());
                        HttpUrl httpUrl = request.url();
                        // log for request
                        String host = httpUrl == null ? "null" :   httpUrl.toString();
                        // elapsedRealtime is monotonic, so the logged duration is not skewed by
                        // wall-clock changes.
                        long t1 = SystemClock.elapsedRealtime();

                        AppLogger.logInfo("HTTP", "Sending request " + host);
                        Response response = null;
                        try {
                            response = chain.proceed(request);
                        } catch (IOException e) {
                            AppLogger.logWarn("HTTP", "Sending request "
                                    + host, e);
                            throw new IOException("proceed failed", e);
                        }

                        // log for response
                        long t2 = SystemClock.elapsedRealtime();
                        AppLogger.logInfo("HTTP", String.format("Received response "
                                        + "for %s in %dms",
                                host, (t2 - t1)));
                        return response;
                    }
                })
                .build();
    }

    /**
     * With the "vapp.host" setting (e.g. http://127.0.0.1:8080), the request goes to that backend
     * instead of the host in its url.
     */
    private static Request toBackend(Request request) {
        String host = System.getProperty("vapp.host");
        HttpUrl target = host == null ? null : HttpUrl.parse(host.trim());
        // An unset property, or a value HttpUrl.parse cannot read such as one without a scheme,
        // leaves the request untouched.
        if (target == null) {
            return request;
        }
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
    }
}
