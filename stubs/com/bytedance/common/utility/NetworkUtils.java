// Stands in for the maker's common-utility NetworkUtils (unshrunk name).
package com.bytedance.common.utility;

import android.content.Context;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return k.b(context);
    }
}
