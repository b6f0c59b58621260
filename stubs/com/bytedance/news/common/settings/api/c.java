// Stands in for the maker's A/B version service interface (settings.api.c), which the app implements.
package com.bytedance.news.common.settings.api;

public interface c {
    void a(String abVersion);
}
