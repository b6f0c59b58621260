// Stands in for the maker's download monitor (downloadlib.c_2): told about a task's state changes and
// errors; the default only logs.
package com.ss.android.downloadlib;

import android.util.Log;

import com.ss.android.socialbase.downloader.c.a_2;
import com.ss.android.socialbase.downloader.model.b_2;

public class c_2 {
    public void a(b_2 info, a_2 error, int status) {
        Log.d("TTDownloader", "monitor: " + info + " status=" + status + (error == null ? "" : " error=" + error.getMessage()));
    }
}
