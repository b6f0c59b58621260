// Stands in for the maker's TTNet exception helper (a throwable as report text), shrunk to ttnet.f.h.
package com.bytedance.ttnet.f;

public final class h {
    private h() {
    }

    public static String a(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        return throwable.getClass().getName() + ": " + throwable.getMessage();
    }
}
