// Stands in for the maker's download SDK (download.api, b.a.a.b_2): answers whether the download SDK may use its own dialogs.
package com.ss.android.b.a.a;

public interface b_2 {
    boolean a();
}
