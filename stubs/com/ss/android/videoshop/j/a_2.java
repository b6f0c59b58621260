// Stands in for the maker's videoshop play-progress cache (last position per video id), shrunk to j.a_2.
package com.ss.android.videoshop.j;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final Map<String, Long> PROGRESS = new HashMap<>();

    public static Long a(String videoId) {
        if (videoId == null) {
            return null;
        }
        synchronized (PROGRESS) {
            return PROGRESS.get(videoId);
        }
    }

    public static void a(String videoId, long position) {
        if (videoId == null) {
            return;
        }
        synchronized (PROGRESS) {
            PROGRESS.put(videoId, position);
        }
    }
}
