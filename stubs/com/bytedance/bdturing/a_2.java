// Stands in for the captcha SDK (shrunk bdturing.a_2). The stand-in shows no captcha: every
// verification passes at once.
package com.bytedance.bdturing;

import android.app.Activity;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private c_2 config;

    public static a_2 a() {
        return INSTANCE;
    }

    /** Initialises with config. */
    public a_2 a(c_2 config) {
        this.config = config;
        return this;
    }

    /** Verifies event on activity; the callback hears the result. */
    public void a(Activity activity, com.bytedance.bdturing.f.a.c event, b_2 callback) {
        if (callback != null) {
            callback.a(0, null);
        }
    }
}
