/*
 * Wraps a java.net.HttpCookie, which is not Serializable itself, so it can pass through Java
 * serialization. writeObject writes the current cookie's attributes one by one, and readObject
 * reads them back in the same order into a new cookie kept as the override. Because originalCookie
 * is a final transient field, it is null after deserialization, and getCookie then returns the
 * rebuilt override.
 */
package com.bd.ad.v.game.center.login.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Holds a cookie; the override cookie, when set, takes precedence over the original one.
 */
public class SerializableCookie implements Serializable {
    /**
     * Both fields are transient: writeObject stores the cookie's attributes and readObject
     * rebuilds it as the override cookie.
     */
    private transient final HttpCookie originalCookie;
    private transient HttpCookie overrideCookie;

    public SerializableCookie(HttpCookie cookie) {
        this.originalCookie = cookie;
    }

    /**
     * A freshly constructed instance has only the original cookie and a deserialized one has only
     * the override, so each case returns the one that is set.
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = originalCookie;
        if (overrideCookie != null) {
            bestCookie = overrideCookie;
        }
        return bestCookie;
    }

    /**
     * The order and types of these writes are the stream format; readObject must read the same
     * types in the same order, or every later field shifts.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        HttpCookie cookie = getCookie();
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        // getMaxAge is a long and getVersion an int, so writeLong and writeInt pair with readLong
        // and readInt below.
        out.writeLong(cookie.getMaxAge());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
        out.writeBoolean(cookie.isHttpOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java evaluates arguments left to right, so the first readObject yields the name and the
        // second the value, matching the write order.
        overrideCookie = new HttpCookie((String) in.readObject(), (String) in.readObject());
        overrideCookie.setComment((String) in.readObject());
        overrideCookie.setCommentURL((String) in.readObject());
        overrideCookie.setDomain((String) in.readObject());
        overrideCookie.setPath((String) in.readObject());
        overrideCookie.setPortlist((String) in.readObject());
        overrideCookie.setMaxAge(in.readLong());
        overrideCookie.setVersion(in.readInt());
        overrideCookie.setSecure(in.readBoolean());
        overrideCookie.setDiscard(in.readBoolean());
        overrideCookie.setHttpOnly(in.readBoolean());
    }

}
