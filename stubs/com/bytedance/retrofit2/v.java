// Stands in for the maker's Retrofit Response (the raw response and the converted body), shrunk to v.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.a.b_2;
import com.bytedance.retrofit2.a.d;

import java.util.List;

public final class v<T> {
    private final d raw;
    private final T body;

    public v(d raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    /** The raw response: url, status, headers. */
    public d a() {
        return raw;
    }

    public int b() {
        return raw.b();
    }

    public List<b_2> c() {
        return raw.d();
    }

    /** Whether the status is 2xx. */
    public boolean d() {
        return raw.b() >= 200 && raw.b() < 300;
    }

    public T e() {
        return body;
    }
}
