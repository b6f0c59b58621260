// Stands in for the maker's Retrofit client Request (method, url, headers, body), shrunk to a.c; a.c.a is its builder.
package com.bytedance.retrofit2.a;

import com.bytedance.retrofit2.d.h;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c {
    private final String method;
    private final String url;
    private final List<b_2> headers;
    private final h body;
    private final boolean addCommonParams;

    c(a builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        this.body = builder.body;
        this.addCommonParams = builder.addCommonParams;
    }

    /** HTTP method, e.g. "GET". */
    public String a() {
        return method;
    }

    /** Absolute URL. */
    public String b() {
        return url;
    }

    public List<b_2> c() {
        return headers;
    }

    /** Body, or null. */
    public h d() {
        return body;
    }

    /** Whether TTNet's common parameters are to be appended to the URL. */
    public boolean e() {
        return addCommonParams;
    }

    /** A builder holding this request's values. */
    public a j() {
        return new a(this);
    }

    public static final class a {
        String method = "GET";
        String url;
        final List<b_2> headers = new ArrayList<>();
        h body;
        boolean addCommonParams;

        public a() {
        }

        a(c request) {
            method = request.method;
            url = request.url;
            headers.addAll(request.headers);
            body = request.body;
            addCommonParams = request.addCommonParams;
        }

        /** Adds these headers to the ones already held; null entries are skipped. */
        public a a(List<b_2> list) {
            if (list != null) {
                for (b_2 header : list) {
                    if (header != null) {
                        headers.add(header);
                    }
                }
            }
            return this;
        }

        public a a(String method, h body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public a a(String url) {
            this.url = url;
            return this;
        }

        public a a(boolean addCommonParams) {
            this.addCommonParams = addCommonParams;
            return this;
        }

        public c a() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new c(this);
        }
    }
}
