// Stands in for the maker's Retrofit TypedOutput (a request body: mime type, length, writer), shrunk to d.h.
package com.bytedance.retrofit2.d;

import java.io.IOException;
import java.io.OutputStream;

public interface h {
    /** Mime type sent as Content-Type; may be null. */
    String a();

    /** Length in bytes, or -1 when unknown. */
    long b();

    void a(OutputStream out) throws IOException;
}
