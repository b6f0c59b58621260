// Stands in for the maker's settings request result (settings.api.b_2).
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class b_2 {
    /** Whether the request succeeded. */
    public boolean a;
    /** The settings payload. */
    public d b;
    /** A/B vid info. */
    public JSONObject c;
    /** Context info to send with the next request. */
    public String d;
}
