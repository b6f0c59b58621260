// Stands in for the token SDK's entry point (shrunk token.d): keeps the hosts and config, polls nothing.
package com.ss.android.token;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class d {
    private static final List<String> HOSTS = new ArrayList<>();
    private static b_2 config;

    /** Adds the hosts whose requests carry the token. */
    public static void a(List<String> hosts) {
        if (hosts != null) {
            HOSTS.addAll(hosts);
        }
    }

    /** Initialises the SDK with its polling config. */
    public static void a(Context context, b_2 cfg) {
        config = cfg;
    }
}
