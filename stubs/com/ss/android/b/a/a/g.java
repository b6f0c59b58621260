// Stands in for the maker's download SDK (download.api, b.a.a.g): network hook the SDK uses for its own small GET/POST requests.
package com.ss.android.b.a.a;

import java.util.Map;

public interface g {
    void a(String method, String url, Map<String, Object> params, o callback);
}
