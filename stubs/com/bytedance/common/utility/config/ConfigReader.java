// Stands in for the maker's common-utility ConfigReader (build config values, read from the manifest's <meta-data>).
package com.bytedance.common.utility.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ConfigReader {
    private ConfigReader() {
    }

    /** The meta-data value of key, or null. */
    public static Object getValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
