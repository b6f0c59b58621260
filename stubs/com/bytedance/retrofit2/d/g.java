// Stands in for the maker's Retrofit TypedInput (a response body: mime type, length, stream), shrunk to d.g.
package com.bytedance.retrofit2.d;

import java.io.IOException;
import java.io.InputStream;

public interface g {
    /** Mime type, e.g. "application/json; charset=UTF-8"; may be null. */
    String a();

    /** Length in bytes, or -1 when unknown. */
    long b();

    InputStream h_() throws IOException;
}
