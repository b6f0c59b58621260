// Stands in for the maker's downloader task cache (socialbase.downloader.impls.a_2): what the running
// downloader knows about each task; d(id) reads a task.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.downloadlib.addownload.CommonDownloadHandler;
import com.ss.android.downloadlib.f;

import com.ss.android.socialbase.downloader.model.b_2;

public class a_2 {
    /** True when a task with this id is held in memory by a download handler. */
    public boolean cacheExist(int id) {
        return f.a().findById(id) != null;
    }

    /** Hands a task record to the handler of its url, so that handler continues from it. */
    public void updateDownloadInfo(b_2 info) {
        if (info == null) {
            return;
        }
        CommonDownloadHandler handler = f.a().a(info.j());
        if (handler != null) {
            handler.setDownloadInfo(info);
        }
    }

    public b_2 d(int id) {
        CommonDownloadHandler handler = f.a().findById(id);
        if (handler != null && handler.getDownloadInfo() != null) {
            return handler.getDownloadInfo();
        }
        return com.ss.android.socialbase.downloader.db.a_2.a().findById(id);
    }
}
