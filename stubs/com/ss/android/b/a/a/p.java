// Stands in for the maker's download SDK (download.api, b.a.a.p): permission result listener.
package com.ss.android.b.a.a;

public interface p {
    void a();
}
