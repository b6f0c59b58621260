// Stands in for the maker's settings requester interface (settings.api.a_2), which the app
// implements to fetch the settings JSON.
package com.bytedance.news.common.settings.api;

public interface a_2 {
    b_2 a();
}
