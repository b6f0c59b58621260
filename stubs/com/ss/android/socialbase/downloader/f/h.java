// Stands in for the maker's downloader (socialbase.downloader.f.h): HTTP service; a(id, url, headers) opens a connection.
package com.ss.android.socialbase.downloader.f;

import com.ss.android.socialbase.downloader.model.d;

import java.io.IOException;
import java.util.List;

public interface h {
    g a(int id, String url, List<d> headers) throws IOException;
}
