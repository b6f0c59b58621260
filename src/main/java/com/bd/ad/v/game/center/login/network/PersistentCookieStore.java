/*
 * Wraps the in-memory store of a plain java.net CookieManager and mirrors it into
 * SharedPreferences. The constructor reloads every saved host's cookies. Each add or remove
 * rewrites that host's entry from what memory now holds for the URI. Reads go to memory only, and
 * removeAll wipes both.
 */
package com.bd.ad.v.game.center.login.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * A CookieStore that keeps its cookies in SharedPreferences "lg_cookie_prefs" too, so they outlive
 * the process: one entry per host, in Set-Cookie form.
 */
public class PersistentCookieStore implements CookieStore {
    private final CookieStore memory = new CookieManager().getCookieStore();
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("lg_cookie_prefs", Context.MODE_PRIVATE);
        for (String host : prefs.getAll().keySet()) {
            // An entry holds newline-separated Set-Cookie strings. Empty parts, such as a host
            // saved with no cookies, are skipped.
            for (String header : prefs.getString(host, "").split("\n")) {
                if (header.isEmpty()) {
                    continue;
                }
                try {
                    for (HttpCookie cookie : HttpCookie.parse(header)) {
                        memory.add(URI.create("http://" + host), cookie);
                    }
                } catch (IllegalArgumentException ignored) {
                    // A broken entry is skipped.
                }
            }
        }
    }

    /**
     * A null URI or host cannot name a preferences key, so nothing is written.
     */
    private void persist(URI uri) {
        if (uri == null || uri.getHost() == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (HttpCookie cookie : memory.get(uri)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            // Only name, value, domain and path are written. Expiry, secure and other attributes
            // are not stored.
            sb.append(cookie.getName()).append('=').append(cookie.getValue());
            if (cookie.getDomain() != null) {
                sb.append("; Domain=").append(cookie.getDomain());
            }
            if (cookie.getPath() != null) {
                sb.append("; Path=").append(cookie.getPath());
            }
        }
        // apply() writes in the background. A host whose last cookie is gone is stored as an empty
        // string.
        prefs.edit().putString(uri.getHost(), sb.toString()).apply();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        memory.add(uri, cookie);
        // Memory is updated first, and persist then reads it back, so the saved entry matches
        // memory.
        persist(uri);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return memory.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return memory.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return memory.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = memory.remove(uri, cookie);
        // The host entry is rewritten whether or not anything was removed.
        persist(uri);
        return removed;
    }

    @Override
    public boolean removeAll() {
        // Clears every saved host as well as memory.
        prefs.edit().clear().apply();
        return memory.removeAll();
    }
}
