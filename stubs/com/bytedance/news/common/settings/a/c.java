// Stands in for the maker's settings instance creator interface (settings.a.c), which the generated
// ...$$Impl classes implement for their default and parser classes.
package com.bytedance.news.common.settings.a;

public interface c {
    <T> T a(Class<T> cls);
}
