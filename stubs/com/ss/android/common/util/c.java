// Stands in for the maker's AppLog event-verify (ET) switch (com.ss.android.common.util.c): keeps the
// verify URL and the on/off state; nothing is sent.
package com.ss.android.common.util;

public class c {

    private static final c instance = new c();

    private volatile String url;
    private volatile boolean enabled;

    public static c a() {
        return instance;
    }

    public void a(String verifyUrl) {
        url = verifyUrl;
    }

    public void a(boolean enable) {
        enabled = enable;
    }

    /** Ends verification: forgets the URL. */
    public void c() {
        url = null;
    }
}
