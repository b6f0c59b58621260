// Stands in for the maker's network-state helper (com.ss.android.common.util.f): a(context) tells whether a network
// is connected, the same answer as the common-utility NetworkUtils stand-in.
package com.ss.android.common.util;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;

public class f {
    public static boolean a(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
