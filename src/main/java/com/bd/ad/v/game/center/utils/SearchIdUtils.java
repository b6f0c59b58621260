/*
 * Builds and logs a search id from a single timestamp read, so the date part and the millisecond
 * tail come from the same instant.
 */
package com.bd.ad.v.game.center.utils;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.ss.android.common.applog.u;

import java.util.Random;

public class SearchIdUtils {
    /**
     * search_id: 拼接如下
     * <p>
     * 1. 时间（yyyyMMddHHmmss）
     * 2. u.a() 的返回值
     * 3. 毫秒数（取尾号）: 3位
     * 4. 16进制随机字符: 3位
     */
    public static String generateSearchId() {
        long currentTimeMillis = System.currentTimeMillis();
        int length = String.valueOf(currentTimeMillis).length();

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(TimeUtils.formatDate(currentTimeMillis, "yyyyMMddHHmmss"));
        stringBuilder.append(u.a());
        // Last three digits of the epoch millis, e.g. 1700000000123 gives "123"; the millis string
        // is always longer than three digits.
        stringBuilder.append(String.valueOf(currentTimeMillis).substring(length - 3, length));
        // nextInt(16) yields 0 to 15, which is one hex digit 0 to F, so the id ends with exactly
        // three such characters.
        stringBuilder.append(Integer.toHexString(new Random().nextInt(16)).toUpperCase());
        stringBuilder.append(Integer.toHexString(new Random().nextInt(16)).toUpperCase());
        stringBuilder.append(Integer.toHexString(new Random().nextInt(16)).toUpperCase());

        AppLogger.logVerbose("SearchUtils", "search_id: " + stringBuilder.toString());
        return stringBuilder.toString();
    }
}
