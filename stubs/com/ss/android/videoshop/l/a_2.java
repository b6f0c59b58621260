// Stands in for the maker's videoshop time utilities, shrunk to l.a_2: a(ms) "mm:ss", a(pos,dur) percent.
package com.ss.android.videoshop.l;

import java.util.Locale;

public class a_2 {
    public static String a(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static float a(long position, long duration) {
        if (duration <= 0) {
            return 0f;
        }
        return Math.min(100f, position * 100f / duration);
    }
}
