// Stands in for the maker's download SDK (download.api, b.a.d.f): quick-app model of a download model.
package com.ss.android.b.a.d;

public class f {
}
