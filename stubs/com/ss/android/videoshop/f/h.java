// Stands in for the maker's videoshop pre-release event (115; a() = the play entity being released), shrunk to f.h.
package com.ss.android.videoshop.f;

public class h extends e {
    private final com.ss.android.videoshop.e.b_2 entity;

    public h(com.ss.android.videoshop.e.b_2 entity) {
        super(115);
        this.entity = entity;
    }

    public com.ss.android.videoshop.e.b_2 a() {
        return entity;
    }
}
