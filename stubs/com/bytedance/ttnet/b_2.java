// Stands in for the maker's TTNet Cronet loader status, shrunk to ttnet.b_2.
package com.bytedance.ttnet;

public final class b_2 {
    private b_2() {
    }

    /** Message of a failed Cronet start; null, nothing is started. */
    public static String a() {
        return null;
    }
}
