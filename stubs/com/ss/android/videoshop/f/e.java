// Stands in for the maker's videoshop video event (its type is read with b()), shrunk to f.e.
package com.ss.android.videoshop.f;

public class e {
    private final int type;

    public e(int type) {
        this.type = type;
    }

    public int b() {
        return type;
    }
}
