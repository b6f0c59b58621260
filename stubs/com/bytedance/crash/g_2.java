// Stands in for the maker's crash SDK config provider interface (crash.g_2), which the app implements.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface g_2 {
    /** Common header values. */
    Map<String, Object> a();

    /** Device id. */
    String b();

    /** User id. */
    long c();

    /** Session id. */
    String d();

    Map<String, Integer> e();

    List<String> f();
}
