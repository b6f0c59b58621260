// Stands in for the maker's app downloader (socialbase.appdownloader.d_2): keeps the per-download install
// interceptors the downloader asks before installing a finished file.
package com.ss.android.socialbase.appdownloader;

import com.ss.android.socialbase.appdownloader.c.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Map<Integer, e> listeners = new ConcurrentHashMap<>();

    public static d_2 k() {
        return INSTANCE;
    }

    public void a(int id, e listener) {
        if (listener == null) {
            listeners.remove(id);
        } else {
            listeners.put(id, listener);
        }
    }

    /** The listener registered for a download id, or null. */
    public e b(int id) {
        return listeners.get(id);
    }
}
