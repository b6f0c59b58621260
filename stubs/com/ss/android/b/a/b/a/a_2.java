// Stands in for the maker's download SDK (download.api, b.a.b.a.a_2): download-completed listener: start, finished, installed, failed, canceled.
package com.ss.android.b.a.b.a;

import com.ss.android.socialbase.downloader.model.b_2;

public interface a_2 {
    void a(com.ss.android.b.a.b.c model, com.ss.android.b.a.b.a_2 controller, com.ss.android.b.a.b.b_2 eventConfig);

    void a(b_2 info, String packageName);

    void b(b_2 info, String packageName);

    void a(b_2 info, com.ss.android.socialbase.downloader.c.a_2 error, String packageName);

    void a(b_2 info);
}
