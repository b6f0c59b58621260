// Stands in for the maker's download SDK (download.api, b.a.a.f): event sink; a() gets v3 events, b() the per-download click events.
package com.ss.android.b.a.a;

import com.ss.android.b.a.d.d;

public interface f {
    void a(d event);

    void b(d event);
}
