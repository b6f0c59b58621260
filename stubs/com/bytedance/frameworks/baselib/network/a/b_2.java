// Stands in for the maker's network-framework bandwidth sampler (network band width), shrunk to network.a.b_2.
package com.bytedance.frameworks.baselib.network.a;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 b() {
        return INSTANCE;
    }

    /** Measured band width; -1, nothing is measured. */
    public double c() {
        return -1;
    }
}
