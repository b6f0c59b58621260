/*
 * Routes by url string. init passes the application, the string "vgame", false and a
 * DefaultRouteInterceptor to i.a. open decodes and logs the url, then hands it, any Bundle extras
 * and a request code to an h built by i.a. buildIntent does the same build and returns its result
 * as an Intent.
 */
package com.bd.ad.v.game.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.routing.interceptor.DefaultRouteInterceptor;
import com.bytedance.router.h;
import com.bytedance.router.i;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

public class SmartRouter {
    public static void init(Context application) {
        i.a(application);
        i.a("vgame");
        i.a(false);
        i.a(new DefaultRouteInterceptor());
    }

    public static void open(Context context, String url) {
        open(context, url, null);
    }

    /**
     * The shorter forms pass a null Bundle and -1 as the request code.
     */
    public static void open(Context context, String url, Bundle bundle) {
        open(context, url, bundle, -1);
    }

    public static void open(Context context, String url, Bundle bundle, int requestCode) {
        try {
            // The whole url is percent-decoded once before use, and '+' becomes a space. A url
            // with a stray '%' can't be decoded and is opened as given.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        AppLogger.logVerbose("SmartRouter", "open url: " + url);

        h builder = i.a(context, url);
        addParams(builder, bundle)
                .a(requestCode);
    }

    public static Intent buildIntent(Context context, String url) {
        return buildIntent(context, url, null);
    }

    /**
     * Unlike open, the url is used exactly as given, with no percent-decoding.
     */
    public static Intent buildIntent(Context context, String url, Bundle bundle) {
        h builder = i.a(context, url);
        addParams(builder, bundle);
        return builder.a();
    }

    /**
     * Passes each Bundle entry to routeBuilder.a, picking the overload by the value's runtime
     * type, and returns the same builder for chaining; a null bundle leaves it untouched.
     */
    private static h addParams(h routeBuilder, Bundle bundle) {
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // A null value, or one whose type matches none of the branches below, is skipped.
                Object value = bundle.get(key);
                AppLogger.logVerbose("TAG", "add param: " + key + "-" + value);
                if (value instanceof String) {
                    routeBuilder.a(key, (String) value);

                } else if (value instanceof Integer) {
                    routeBuilder.a(key, (Integer) value);

                } else if (value instanceof Long) {
                    routeBuilder.a(key, (Long) value);

                } else if (value instanceof Boolean) {
                    routeBuilder.a(key, (Boolean) value);

                } else if (value instanceof Short) {
                    routeBuilder.a(key, (Short) value);

                } else if (value instanceof Float) {
                    routeBuilder.a(key, (Float) value);

                } else if (value instanceof Double) {
                    routeBuilder.a(key, (Double) value);

                } else if (value instanceof Character) {
                    routeBuilder.a(key, (Character) value);

                } else if (value instanceof Byte) {
                    routeBuilder.a(key, (Byte) value);

                } else if (value instanceof Serializable) {
                    routeBuilder.a(key, (Serializable) value);

                } else if (value instanceof Parcelable) {
                    routeBuilder.a(key, (Parcelable) value);
                }
            }
        }
        return routeBuilder;
    }

}
