// Stands in for the maker's download SDK (download.api, b.a.a.o): callback of a network-hook request.
package com.ss.android.b.a.a;

public interface o {
    void a(String response);

    void a(Throwable error);
}
