// Stands in for the maker's videoshop progress event (200; a() = position ms, c() = duration ms), shrunk to f.i.
package com.ss.android.videoshop.f;

public class i extends e {
    private final long position;
    private final long duration;

    public i(long position, long duration) {
        super(200);
        this.position = position;
        this.duration = duration;
    }

    public long a() {
        return position;
    }

    public long c() {
        return duration;
    }
}
