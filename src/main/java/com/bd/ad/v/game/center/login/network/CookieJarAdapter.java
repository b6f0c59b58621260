/*
 * Bridges OkHttp's CookieJar to a java.net CookieHandler. Cookies from a response are turned back
 * into Set-Cookie strings and handed to the handler. For a request, the handler's Cookie headers
 * are split into name=value pairs and rebuilt as OkHttp cookies. An IOException from the handler
 * drops the cookies instead of failing the call.
 */
package com.bd.ad.v.game.center.login.network;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Lets OkHttp keep its cookies in a java.net CookieHandler (ApiClient's CookieManager over the
 * PersistentCookieStore).
 */
public class CookieJarAdapter implements CookieJar {
    private final CookieHandler cookieHandler;

    public CookieJarAdapter(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> headers = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // Cookie.toString() gives Set-Cookie form with its attributes, which the handler
            // parses again.
            headers.add(cookie.toString());
        }
        try {
            cookieHandler.put(url.uri(), Collections.singletonMap("Set-Cookie", headers));
        } catch (IOException ignored) {
            // A cookie that can't be kept is dropped.
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Map<String, List<String>> headers;
        try {
            // An empty request-header map is passed, so the handler builds the Cookie header only
            // from its own store.
            headers = cookieHandler.get(url.uri(), Collections.<String, List<String>>emptyMap());
        } catch (IOException e) {
            return Collections.emptyList();
        }
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Only Cookie entries carry cookies; every other key is skipped.
            if (!"Cookie".equalsIgnoreCase(entry.getKey())) {
                continue;
            }
            for (String header : entry.getValue()) {
                // One header may hold many pairs, e.g. "a=1; b=2" gives cookies a and b.
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    // eq <= 0 catches a pair with no '=' (-1) and one starting with '=' (0). Both
                    // get an empty name and are skipped.
                    String name = eq <= 0 ? "" : pair.substring(0, eq).trim();
                    // "$Path"-style attributes of version 1 cookies are not cookies.
                    if (name.isEmpty() || name.startsWith("$")) {
                        continue;
                    }
                    String value = pair.substring(eq + 1).trim();
                    // Quoted values lose their quotes, so "\"x\"" becomes x. A single quote
                    // character alone is kept, since it is shorter than 2.
                    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    // The request host becomes the domain because a Cookie header carries no
                    // attributes. Path and expiry take OkHttp's builder defaults.
                    cookies.add(new Cookie.Builder().domain(url.host()).name(name).value(value).build());
                }
            }
        }
        return cookies;
    }
}
