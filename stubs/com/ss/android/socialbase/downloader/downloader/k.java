// Stands in for the maker's downloader (socialbase.downloader.downloader.k): id generator, a(url, savePath) gives the download id.
package com.ss.android.socialbase.downloader.downloader;

public interface k {
    int a(String url, String savePath);
}
