package com.bd.ad.v.game.center.login.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends every ApiClient request to the backend the "vapp.host" setting names (as
 * ApiProvider.getHost() reads it), keeping path and query; the login URLs keep the host they had
 * when ApiProvider was loaded.
 */
public class BackendHostInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = System.getProperty("vapp.host");
        HttpUrl target = host == null || host.trim().isEmpty() ? null : HttpUrl.parse(host.trim());
        if (target != null) {
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host())
                    .port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
