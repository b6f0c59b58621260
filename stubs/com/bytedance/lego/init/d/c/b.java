// Stands in for the maker's LEGO task-table loader (lego.init.d.c.b): nothing to load here.
package com.bytedance.lego.init.d.c;

public class b {

    public static void a() {
    }
}
