// Stands in for the maker's package util (shrunk common.util.i): the launch intent of a package.
package com.ss.android.common.util;

import android.content.Context;
import android.content.Intent;

public class i {
    /** The launch intent of packageName, or null. */
    public static Intent a(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
