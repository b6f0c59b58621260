// Stands in for the maker's settings payload (settings.api.d): the settings JSON and the A/B vid
// info. Payloads built from JSON carry an empty token.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class d {

    private final JSONObject settings;
    private final JSONObject vidInfo;
    private final String token;

    public d(JSONObject settings, JSONObject vidInfo) {
        this.settings = settings;
        this.vidInfo = vidInfo;
        this.token = "";
    }

    public JSONObject a() {
        return settings;
    }

    public String c() {
        return token;
    }
}
