// Stands in for the maker's download SDK (download.api, b.a.b.d): download status listener: a() idle, a(c,a_2) start, a(e,int) active, b(e,int) paused, a(e) failed, b(e) installed, c(e) finished.
package com.ss.android.b.a.b;

import com.ss.android.b.a.d.e;

public interface d {
    void a();

    void a(c model, a_2 controller);

    void a(e info, int percent);

    void b(e info, int percent);

    void a(e info);

    void b(e info);

    void c(e info);
}
