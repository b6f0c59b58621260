// Stands in for the maker's common-utility StringUtils, shrunk to m.
package com.bytedance.common.utility;

public final class m {
    private m() {
    }

    /** Whether s is null or empty. */
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
