// Stands in for the maker's Chromium/Cronet plugin adapter holder (keeps the app's Cronet adapter), shrunk to
// org.chromium.c.
package org.chromium;

public final class c {
    private static final c INSTANCE = new c();
    private volatile com.bytedance.ttnet.b.a_2 adapter;

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    public void a(com.bytedance.ttnet.b.a_2 cronetAdapter) {
        adapter = cronetAdapter;
    }
}
