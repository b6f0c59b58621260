// Stands in for the maker's download SDK (download.api, b.a.d.d): an event the SDK reports: tag, download id, name, params.
package com.ss.android.b.a.d;

import org.json.JSONObject;

public class d {
    private final String tag;
    private final long id;
    private final String name;
    private final JSONObject params;

    public d(String tag, long id, String name, JSONObject params) {
        this.tag = tag;
        this.id = id;
        this.name = name;
        this.params = params == null ? new JSONObject() : params;
    }

    public String a() {
        return tag;
    }

    public long b() {
        return id;
    }

    public String d() {
        return name;
    }

    public JSONObject e() {
        return params;
    }

    @Override
    public String toString() {
        return tag + " " + name + " " + id + " " + params;
    }
}
