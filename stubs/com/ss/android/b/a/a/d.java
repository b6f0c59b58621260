// Stands in for the maker's download SDK (download.api, b.a.a.d): wifi-only check.
package com.ss.android.b.a.a;

public interface d {
    boolean a(boolean disableWifi);
}
