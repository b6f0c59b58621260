// Stands in for the maker's videoshop full-screen change event (300; a() = full screen), shrunk to f.d.
package com.ss.android.videoshop.f;

public class d extends e {
    private final boolean fullscreen;

    public d(boolean fullscreen) {
        super(300);
        this.fullscreen = fullscreen;
    }

    public boolean a() {
        return fullscreen;
    }
}
