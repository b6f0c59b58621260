// Stands in for the maker's network-framework HttpResponseException (a non-2xx status), shrunk to http.a.c.
package com.bytedance.frameworks.baselib.network.http.a;

import java.io.IOException;

public class c extends IOException {
    private final int statusCode;

    public c(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /** The HTTP status code. */
    public int a() {
        return statusCode;
    }
}
