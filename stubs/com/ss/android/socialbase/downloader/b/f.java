// Stands in for the maker's downloader status constants (socialbase.downloader.b.f) and their two tests: b() downloading, f() stopped unfinished (paused or failed).
package com.ss.android.socialbase.downloader.b;

public class f {
    public static final int QUEUED = 1;
    public static final int STARTED = 2;
    public static final int CONNECTED = 3;
    public static final int DOWNLOADING = 4;
    public static final int FAILED = -1;
    public static final int PAUSED = -2;
    public static final int SUCCESSED = -3;
    public static final int CANCELED = -4;
    public static final int WAITING_RETRY = -5;

    public static boolean b(int status) {
        return status >= QUEUED && status <= DOWNLOADING;
    }

    public static boolean f(int status) {
        return status == PAUSED || status == FAILED || status == WAITING_RETRY;
    }
}
