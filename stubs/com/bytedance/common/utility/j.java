// Stands in for the maker's common-utility NetworkClient (the client the SDKs send their plain requests through;
// the app sets RetrofitNetworkClient), shrunk to j.
package com.bytedance.common.utility;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public abstract class j {
    private static volatile j defaultClient;

    /** Sets the client the SDKs use. */
    public static void a(j client) {
        defaultClient = client;
    }

    /** GET; the response body as a string. */
    public abstract String a(String url, Map<String, String> headers, a_2 options) throws Exception;

    /** POST of a form. */
    public abstract String a(String url, List<Pair<String, String>> parameters, Map<String, String> headers,
                             a_2 options) throws b_2;

    /** POST of raw bytes; the Content-Type header gives their type. */
    public abstract String a(String url, byte[] body, Map<String, String> headers, a_2 options) throws b_2;

    /** Request options. */
    public static class a_2 {
        /** Whether TTNet's common parameters are appended. */
        public boolean a;
    }
}
