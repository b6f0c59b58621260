// Stands in for the maker's network-framework UrlUtils (splits a URL into base and path), shrunk to http.f.i.
package com.bytedance.frameworks.baselib.network.http.f;

import android.util.Pair;

import java.util.Map;

import okhttp3.HttpUrl;

public final class i {
    private i() {
    }

    /**
     * Pair of "scheme://host[:port]" and the path; the query parameters go into queryParams (decoded).
     * A URL that can't be parsed comes back as (null, url).
     */
    public static Pair<String, String> a(String url, Map<String, String> queryParams) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return new Pair<>(null, url);
        }
        StringBuilder base = new StringBuilder().append(parsed.scheme()).append("://").append(parsed.host());
        if (parsed.port() != HttpUrl.defaultPort(parsed.scheme())) {
            base.append(':').append(parsed.port());
        }
        if (queryParams != null) {
            for (int n = 0; n < parsed.querySize(); n++) {
                queryParams.put(parsed.queryParameterName(n), parsed.queryParameterValue(n));
            }
        }
        return new Pair<>(base.toString(), parsed.encodedPath());
    }
}
