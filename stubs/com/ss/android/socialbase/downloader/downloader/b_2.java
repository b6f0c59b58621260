// Stands in for the maker's downloader facade (socialbase.downloader.downloader.b_2): a(url, path) gives a
// task's id, s() the task cache, x() the task list.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.downloadlib.g;
import com.ss.android.socialbase.downloader.impls.e;

public class b_2 {
    private static final e TASKS = new e();

    public static int a(String url, String savePath) {
        g downloader = g.a((android.content.Context) null);
        k idGenerator = downloader == null ? null : downloader.getIdGenerator();
        if (idGenerator != null) {
            return idGenerator.a(url, savePath);
        }
        return url == null ? 0 : url.hashCode();
    }

    public static e s() {
        return TASKS;
    }

    public static e x() {
        return TASKS;
    }
}
