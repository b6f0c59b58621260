// Stands in for the maker's SmartRouter entry (router.i): keeps the app context, the app's scheme and
// the interceptors, and starts a route builder (h) for a url.
package com.bytedance.router;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class i {

    static volatile Context appContext;
    static volatile String scheme;
    static volatile boolean debug;
    static final List<com.bytedance.router.b.a_2> interceptors = new CopyOnWriteArrayList<>();

    public static void a(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The scheme the app's own urls use (e.g. "vgame" for vgame://main/main). */
    public static void a(String appScheme) {
        scheme = appScheme;
    }

    public static void a(boolean debugMode) {
        debug = debugMode;
    }

    public static void a(com.bytedance.router.b.a_2 interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    public static h a(Context context, String url) {
        return new h(context != null ? context : appContext, url);
    }
}
