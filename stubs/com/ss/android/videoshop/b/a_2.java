// Stands in for the maker's videoshop layer command (type and optional parameter a layer sends to its player),
// shrunk to b.a_2. Types: 207 play, 208 pause, 209 seek (Long), 103 enter full screen, 104 exit full screen.
package com.ss.android.videoshop.b;

public class a_2 {
    private final int type;
    private final Object param;

    public a_2(int type) {
        this(type, null);
    }

    public a_2(int type, Object param) {
        this.type = type;
        this.param = param;
    }

    public int a() {
        return type;
    }

    public Object b() {
        return param;
    }
}
