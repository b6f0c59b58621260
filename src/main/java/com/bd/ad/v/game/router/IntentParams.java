/*
 * Reads an Intent extra as an int or a String, whichever way it was stored. Each getter tries its
 * own type first, then falls back to the other type and converts it. The default is returned for a
 * null intent or key, a missing value or an unparseable string.
 */
package com.bd.ad.v.game.router;

import android.content.Intent;
import android.text.TextUtils;

/**
 * 解析Intent参数的辅助类
 */
public class IntentParams {
    /**
     * A missing value comes back as 2457, the same number used as the not-found marker below.
     */
    public static int getIntParam(Intent intent, String key) {
        return getIntParam(intent, key, 2457);
    }

    public static int getIntParam(Intent intent, String key, int defaultValue) {
        final int invalidParam = 2457;
        if (intent == null || key == null) {
            return defaultValue;
        }

        // A String extra read through getIntExtra yields the default, which sends the lookup on to
        // the string path: "42" gives 42, while "4x" fails to parse and gives defaultValue.
        int value = intent.getIntExtra(key, invalidParam); //优先从int中寻找
        if (value != invalidParam) {
            return value;
        }
        String strValue = intent.getStringExtra(key);
        if (TextUtils.isEmpty(strValue)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(strValue);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }
        return defaultValue;
    }

    public static String getStringParam(Intent intent, String key) {
        return getStringParam(intent, key, null);
    }

    public static String getStringParam(Intent intent, String key, String defaultValue) {
        final int invalidParam = 2457;
        if (intent == null || key == null) {
            return defaultValue;
        }

        String value = intent.getStringExtra(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        // An empty string counts as missing, and an int extra of 7 is returned as "7".
        int intParam = intent.getIntExtra(key, invalidParam);//未能查到字符串类型的值，则查找整形值，统一返回字符串类型
        if (intParam == invalidParam) {
            return defaultValue;
        }
        return String.valueOf(intParam);
    }
}
