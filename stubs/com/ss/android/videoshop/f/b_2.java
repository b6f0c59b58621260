// Stands in for the maker's videoshop plain layer event (a type only), shrunk to f.b_2.
package com.ss.android.videoshop.f;

public class b_2 extends e {
    public b_2(int type) {
        super(type);
    }
}
