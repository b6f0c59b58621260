// Stands in for the maker's common-utility DisplayUtils (unshrunk name).
package com.bytedance.common.utility;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return n.a(context, dp);
    }
}
