// Stands in for the maker's crash SDK entry (crash.m_2): keeps what it is given and installs no
// handler, so crashes go where they would go without it.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;

public class m_2 {

    private static final m_2 instance = new m_2();
    private static volatile Context appContext;
    private static volatile g_2 configProvider;
    private volatile boolean flag;

    public static void a(Context context) {
        appContext = context;
    }

    public static m_2 b() {
        return instance;
    }

    public void a(boolean enable) {
        flag = enable;
    }

    /** Starts crash catching (java, native, ANR) with the app's config; only logged here. */
    public static void a(Context context, g_2 provider, boolean javaCrash, boolean nativeCrash, boolean anr) {
        appContext = context;
        configProvider = provider;
        Log.d("Crash", "init java=" + javaCrash + " native=" + nativeCrash + " anr=" + anr);
    }
}
