// Stands in for the maker's TTNet depend interface (the app's host configuration and storage hooks, implemented by
// TtNetHostConfig), shrunk to c_2.
package com.bytedance.ttnet;

import android.content.Context;
import android.location.Address;

import java.util.Map;

import org.json.JSONObject;

public interface c_2 {
    /** Domain suffix of the share cookie hosts. */
    String i();

    /** Domain suffix of the config hosts. */
    String f();

    Context b();

    /** Whether the Cronet plugin is installed. */
    boolean c();

    boolean d();

    /** Hosts asked for the network config. */
    String[] e();

    /** Prefix of the config host. */
    String g();

    /** Host to short-name map. */
    Map<String, String> h();

    /** Fetches url as a string (the network config). */
    String a(int hostType, String url) throws Exception;

    /** Status code for a throwable; a hint may go into hintMsgFetched[0]. */
    int a(Throwable e, String[] hintMsgFetched);

    int a(Context context, String key, int defaultValue);

    String a(Context context, String key, String defaultValue);

    void j();

    void a(String url, JSONObject jsonObject);

    void a(Context context, String key, String value, JSONObject jsonObject);

    void a(Context context, JSONObject jsonObject);

    Address a(Context context);

    /** Stores the config values. */
    void a(Context context, Map<String, ?> prefMap);
}
