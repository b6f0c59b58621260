// Stands in for the account SDK's HTTP response (shrunk i): url, status code, headers and body.
package com.ss.android;

import java.util.List;

public class i {
    public final String url;
    public final int code;
    public final List<h> headers;
    public final String body;

    public i(String url, int code, List<h> headers, String body) {
        this.url = url;
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
