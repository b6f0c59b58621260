// Stands in for the maker's settings storage interface (settings.api.g) that the generated
// ...$$Impl classes read and write.
package com.bytedance.news.common.settings.api;

public interface g {
    String a(String key);

    int b(String key);

    boolean c(String key);

    void a(String key, String value);

    void a(String key, int value);

    /** Writes the pending changes. */
    void a();
}
