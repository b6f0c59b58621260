// Stands in for the maker's download SDK (download.api, b.a.a.e): asked to clean storage space.
package com.ss.android.b.a.a;

public interface e {
    void a();
}
