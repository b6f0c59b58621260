/*
 * Keeps a static, bounded history of page names for event parameters, with the newest name at the
 * end of the list.
 */
package com.bd.ad.v.game.center.applog;

import android.text.TextUtils;

import com.bd.ad.v.game.center.common.log.AppLogger;

import java.util.LinkedList;

public class SourceTracker {

    private static LinkedList<String> sources = new LinkedList<>();

    public static void push(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // A repeat of the newest entry is ignored, so pushing A, B, B leaves [A, B].
        if (source.equals(sources.peekLast())) {
            return;
        }
        AppLogger.logVerbose("source_trace", "put source "+source);
        sources.add(source);
        // Holds at most 20 entries; the 21st push drops the oldest.
        if (sources.size() > 20) {
            sources.removeFirst();
        }
    }

    public static String peekCurrent() {
        return sources.peekLast();
    }

    public static String peekPrevious() {
        if (sources.size() > 1) {
            // Removes the newest entry only to read the one before it, then puts it back, so the
            // list ends unchanged.
            String last = sources.pollLast();
            String previous = sources.peekLast();
            sources.add(last);
            return previous;
        } else
            return sources.peekLast();
    }
}
