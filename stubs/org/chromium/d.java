// Stands in for the maker's Chromium/Cronet adapter holder (keeps the app's Cronet adapter), shrunk to org.chromium.d.
package org.chromium;

public final class d {
    private static final d INSTANCE = new d();
    private volatile com.bytedance.ttnet.b.a_2 adapter;

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    public void setAdapter(com.bytedance.ttnet.b.a_2 cronetAdapter) {
        adapter = cronetAdapter;
    }
}
