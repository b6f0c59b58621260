// Stands in for the maker's downloader task list (socialbase.downloader.impls.e): a() gives the ids of the
// tasks downloading now.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.downloadlib.f;

import java.util.List;

public class e extends a_2 {
    public List<Integer> a() {
        return f.a().runningIds();
    }
}
