// Stands in for the maker's Retrofit client Response (url, status, reason, headers, raw body), shrunk to a.d.
package com.bytedance.retrofit2.a;

import com.bytedance.retrofit2.d.g;

import java.util.Collections;
import java.util.List;

public final class d {
    private final String url;
    private final int status;
    private final String reason;
    private final List<b_2> headers;
    private final g body;

    public d(String url, int status, String reason, List<b_2> headers, g body) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers == null ? Collections.<b_2>emptyList() : Collections.unmodifiableList(headers);
        this.body = body;
    }

    public String a() {
        return url;
    }

    public int b() {
        return status;
    }

    public String c() {
        return reason;
    }

    public List<b_2> d() {
        return headers;
    }

    public g e() {
        return body;
    }
}
