// Stands in for the maker's downloader enum (socialbase.downloader.b.i) that the app only reads by
// reflection at start.
package com.ss.android.socialbase.downloader.b;

public enum i {
}
