// Stands in for the maker's TTNet AppConfig (Cronet switch, failed-request hook), shrunk to ttnet.a.a_2.
package com.bytedance.ttnet.a;

import android.content.Context;

public final class a_2 {
    private static volatile a_2 instance;
    private volatile boolean cronetEnabled;

    private a_2() {
    }

    public static a_2 a(Context context) {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2();
                }
            }
        }
        return instance;
    }

    /** Asks for Cronet; there is none, so g() stays false. */
    public void c(boolean enabled) {
        cronetEnabled = enabled;
    }

    /** Whether Cronet is in use: never, requests go over OkHttp. */
    public boolean g() {
        return false;
    }

    /** Told about a failed request url; there is no host list to switch. */
    public void h(String url) {
    }
}
