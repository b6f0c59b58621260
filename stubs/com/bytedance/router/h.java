// Stands in for the maker's SmartRouter route builder (router.h): finds the url's route in the route
// table, copies the query values and the values put on the builder into intent extras of the types
// the target reads, and opens the target (a(int)) or hands back the intent (a()).
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

public class h {

    private static final String TAG = "SmartRouter";

    private final Context context;
    private final String url;
    private final String route;
    private final RouteMapping.Route target;
    private final Bundle extras = new Bundle();

    h(Context context, String url) {
        this.context = context;
        this.url = url;
        this.route = routeOf(url);
        this.target = route != null ? RouteMapping.get(route) : null;
    }

    public h a(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public h a(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public h a(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    /** Opens the route; a requestCode of 0 or more opens it for a result when called from an Activity. */
    public void a(int requestCode) {
        b_2 info = new b_2(url, route, target != null ? target.targetClass : null);
        for (com.bytedance.router.b.a_2 interceptor : i.interceptors) {
            if (interceptor.a(info) && interceptor.a(context, info)) {
                Log.d(TAG, "intercepted " + url);
                return;
            }
        }
        Intent intent = a();
        if (intent == null) {
            return;
        }
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** The intent for the route, or null when no route matches the url. */
    public Intent a() {
        if (target == null || context == null) {
            Log.w(TAG, "no route for " + url);
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context, target.targetClass);
        Bundle values = new Bundle();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            put(values, name, uri.getQueryParameter(name));
        }
        for (String key : extras.keySet()) {
            put(values, key, extras.get(key));
        }
        intent.putExtras(values);
        return intent;
    }

    /** "//host/path" for "//host/path?..." and "<app scheme>://host/path?..."; null for other schemes. */
    private static String routeOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() != null && !uri.getScheme().equals(i.scheme)) {
            return null;
        }
        String path = uri.getPath() != null ? uri.getPath() : "";
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return "//" + uri.getAuthority() + path;
    }

    private void put(Bundle values, String key, Object value) {
        if (value == null) {
            return;
        }
        Class<?> type = target.extraTypes.get(key);
        String text = value.toString().trim();
        try {
            if (type == int.class) {
                values.putInt(key, value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text));
                return;
            }
            if (type == long.class) {
                values.putLong(key, value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text));
                return;
            }
            if (type == boolean.class) {
                values.putBoolean(key, value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(text) || "1".equals(text));
                return;
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "extra " + key + "=" + value + " is not a " + type + ", passed as it is");
        }
        putAsIs(values, key, value);
    }

    private static void putAsIs(Bundle values, String key, Object value) {
        if (value instanceof String) {
            values.putString(key, (String) value);
        } else if (value instanceof Integer) {
            values.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            values.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            values.putBoolean(key, (Boolean) value);
        } else if (value instanceof Short) {
            values.putShort(key, (Short) value);
        } else if (value instanceof Float) {
            values.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            values.putDouble(key, (Double) value);
        } else if (value instanceof Character) {
            values.putChar(key, (Character) value);
        } else if (value instanceof Byte) {
            values.putByte(key, (Byte) value);
        } else if (value instanceof Parcelable) {
            values.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            values.putSerializable(key, (Serializable) value);
        } else {
            values.putString(key, value.toString());
        }
    }
}
