// Stands in for the maker's AppLog NetUtil (applog.s): the common query parameters added to every
// request, and the status code of a failed request.
package com.ss.android.common.applog;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class s {

    private static final Map<String, String> extraParams = new LinkedHashMap<>();

    /** Sets one common parameter (e.g. device_id, iid). */
    public static synchronized void a(String key, String value) {
        if (key != null) {
            extraParams.put(key, value);
        }
    }

    /** The url with every common parameter it doesn't carry yet appended. */
    public static String a(String url, boolean isSsl) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : commonParams().entrySet()) {
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /** Puts the common parameters into the map. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Map params, boolean isSsl) {
        if (params != null) {
            params.putAll(commonParams());
        }
    }

    /**
     * Status code for a finished request: 200 without a throwable, 1 for any exception. The
     * remote-IP slot is left as it is (the stand-in knows no address).
     */
    public static int a(Throwable throwable, String[] remoteIp) {
        return throwable == null ? 200 : 1;
    }

    private static synchronized Map<String, String> commonParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("aid", String.valueOf(a_2.h()));
        params.put("channel", a_2.channel());
        params.put("device_platform", "android");
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        params.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        params.put("device_type", String.valueOf(Build.MODEL));
        params.put("device_brand", String.valueOf(Build.BRAND));
        params.putAll(extraParams);
        if (!params.containsKey("device_id")) {
            params.put("device_id", u.a());
        }
        if (!params.containsKey("iid")) {
            params.put("iid", u.c());
        }
        return params;
    }
}
