package com.bd.ad.v.game.center.login.network;

import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Holds a cookie; the override cookie, when set, takes precedence over the original one.
 */
public class SerializableCookie implements Serializable {
    /**
     * Both fields are transient, so a deserialized copy holds neither cookie and getCookie returns
     * null.
     */
    private transient final HttpCookie originalCookie;
    private transient HttpCookie overrideCookie;

    public SerializableCookie(HttpCookie cookie) {
        this.originalCookie = cookie;
    }

    /**
     * The override wins whenever it is non-null; otherwise the original is returned.
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = originalCookie;
        if (overrideCookie != null) {
            bestCookie = overrideCookie;
        }
        return bestCookie;
    }

}
