// Stands in for the maker's videoshop buffering-progress event (108; a() = buffered percent), shrunk to f.a_2.
package com.ss.android.videoshop.f;

public class a_2 extends e {
    private final int percent;

    public a_2(int percent) {
        super(108);
        this.percent = percent;
    }

    public int a() {
        return percent;
    }
}
