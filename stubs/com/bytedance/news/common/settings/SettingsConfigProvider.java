// Stands in for the maker's settings config provider interface, which the app implements
// (SettingsConfigProviderImpl, found through META-INF/services).
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    b_2 getConfig();

    d getLazyConfig();
}
