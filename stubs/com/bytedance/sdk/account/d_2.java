// Stands in for the account SDK's network interface (shrunk d_2) that the app implements.
package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.h;
import com.ss.android.i;

import java.util.List;
import java.util.Map;

public interface d_2 {
    /** GET url. */
    i a(int platform, String url, List<h> headers) throws Exception;

    /** POST a form to url. */
    i a(int platform, String url, Map<String, String> params, List<h> headers) throws Exception;

    /** Upload the file at path as part key. */
    i a(int platform, String url, Map<String, String> params, String key, String path, List<h> headers) throws Exception;

    /** The error code for a failure. */
    int a(Context context, Throwable throwable);
}
