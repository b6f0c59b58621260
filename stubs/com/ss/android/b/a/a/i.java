// Stands in for the maker's download SDK (download.api, b.a.a.i): download settings JSON.
package com.ss.android.b.a.a;

import org.json.JSONObject;

public interface i {
    JSONObject a();
}
