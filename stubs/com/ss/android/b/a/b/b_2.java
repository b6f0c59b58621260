// Stands in for the maker's download SDK (download.api, b.a.b.b_2): download event configuration (event labels).
package com.ss.android.b.a.b;

public interface b_2 {
}
