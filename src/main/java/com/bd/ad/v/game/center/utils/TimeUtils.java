/*
 * Formats byte counts as whole megabytes and millisecond timestamps as date strings, using
 * SimpleDateFormat in the default locale. It also builds a relative Chinese label for recent times
 * (just now, minutes, hours or days ago). Older times fall back to month and day in the current
 * year, or to year, month and day otherwise.
 */
package com.bd.ad.v.game.center.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {
    public static String formatSize(long size) {
        // Two integer divisions truncate, so 1,572,864 bytes gives "1MB" and anything under
        // 1,048,576 gives "0MB".
        long mSize = size / 1024 / 1024;
        return mSize + "MB";
    }

    /**
     * @return yyyyMMdd
     */
    public static String formatCompactDate(long time) {
        return formatDate(time, "yyyyMMdd");
    }

    /**
     * @return yyyy.MM.dd
     */
    public static String formatDateDots(long time) {
        return formatDate(time, "yyyy.MM.dd");
    }

    public static String formatDate(long time, String format) {
        // A new formatter is created on each call, since a shared SimpleDateFormat instance is not
        // thread-safe.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    public static String formatRelativeTime(long releaseTime) {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(releaseTime);
        Calendar now = Calendar.getInstance();
        // A releaseTime in the future gives a negative delta, which falls into the first branch.
        long delta = currentTimeMillis - releaseTime;

        if (delta < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        }

        if (delta < TimeUnit.HOURS.toMillis(1)) {
            // toMinutes truncates, so a delta of 119 s gives 1分钟前.
            return String.format(Locale.getDefault(), "%d分钟前", TimeUnit.MILLISECONDS.toMinutes(delta));
        }

        if (delta < TimeUnit.DAYS.toMillis(1)) {
            return String.format(Locale.getDefault(), "%d小时前", TimeUnit.MILLISECONDS.toHours(delta));
        }

        // The cutoffs run 1 minute, 1 hour, 1 day, 7 days. A delta of 3 days 5 hours gives 3天前,
        // and 7 days or more falls through to the calendar date.
        if (delta < TimeUnit.DAYS.toMillis(7)) {
            return String.format(Locale.getDefault(), "%d天前", TimeUnit.MILLISECONDS.toDays(delta));
        }

        // Only the calendar year decides whether the year is shown. Calendar.MONTH is zero-based,
        // hence the +1.
        if (now.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
            return String.format(Locale.getDefault(), "%d月%d日", instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
        } else {
            return String.format(Locale.getDefault(), "%d年%d月%d日", instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * @return yyyy-MM-dd HH:mm (review and reply times)
     */
    public static String formatTime(long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDate(long time) {
        return formatDate(time, "yyyy-MM-dd");
    }
}
