// Stands in for the account SDK's entry point (shrunk account.f): keeps the app's configuration.
package com.ss.android.account;

import com.ss.android.f_2;

public class f {
    private static volatile f_2 config;

    /** Registers the app's configuration. */
    public static void a(f_2 c) {
        config = c;
    }
}
