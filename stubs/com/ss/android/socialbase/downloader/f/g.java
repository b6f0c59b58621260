// Stands in for the maker's downloader (socialbase.downloader.f.g): an open HTTP connection: a() body stream, a(name) header, b() code, c() cancel, d() close.
package com.ss.android.socialbase.downloader.f;

import java.io.IOException;
import java.io.InputStream;

public interface g {
    InputStream a() throws IOException;

    String a(String name);

    int b() throws IOException;

    void c();

    void d();
}
