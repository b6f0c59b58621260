// Stands in for the maker's network-framework CDN bandwidth sampler, shrunk to network.a.a_2.
package com.bytedance.frameworks.baselib.network.a;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** Measured band width; -1, nothing is measured. */
    public double c() {
        return -1;
    }
}
