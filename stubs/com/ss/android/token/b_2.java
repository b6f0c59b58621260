// Stands in for the token SDK's polling configuration builder (shrunk token.b_2).
package com.ss.android.token;

import java.util.List;

public class b_2 {
    long interval;
    boolean enabled;
    List<String> hosts;

    /** Polling interval in ms. */
    public b_2 a(long interval) {
        this.interval = interval;
        return this;
    }

    /** Whether polling is on. */
    public b_2 a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /** The hosts whose requests carry the token. */
    public b_2 a(List<String> hosts) {
        this.hosts = hosts;
        return this;
    }
}
