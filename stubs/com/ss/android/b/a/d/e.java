// Stands in for the maker's download SDK (download.api, b.a.d.e): the short download info handed to status listeners: a id, b status, c total bytes, d current bytes, e file path.
package com.ss.android.b.a.d;

import com.ss.android.socialbase.downloader.model.b_2;

public class e {
    public long a;
    public int b;
    public long c;
    public long d;
    public String e;

    public void a(b_2 info) {
        if (info == null) {
            return;
        }
        a = info.g();
        b = info.q();
        c = info.getTotalBytes();
        d = info.getCurBytes();
        e = info.getTargetFilePath();
    }
}
