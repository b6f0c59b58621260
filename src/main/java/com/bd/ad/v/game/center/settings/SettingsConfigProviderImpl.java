/*
 * Builds the configuration objects the settings library requests. The main config wires in the
 * application context, SettingsRequester for fetching settings, and SettingsAbVersionService for
 * version strings. Both helpers are created once per provider and shared by every config that
 * getConfig builds. The lazy config carries only an app version value.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.VApplication;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.a.j;

public class SettingsConfigProviderImpl implements SettingsConfigProvider {
    private static final String TAG = "SettingsConfigProviderI";

    private SettingsRequester settingsRequestService;
    private SettingsAbVersionService settingsAbVersionService;

    public SettingsConfigProviderImpl() {
        settingsRequestService = new SettingsRequester();
        settingsAbVersionService = new SettingsAbVersionService();
    }

    @Override
    public com.bytedance.news.common.settings.b_2 getConfig() {
        return new com.bytedance.news.common.settings.b_2.a_2().a(VApplication.getInstance())
                .a(j.a(VApplication.getInstance()))
                .a(settingsRequestService)
                .a(settingsAbVersionService)
                .a();
    }

    @Override
    public com.bytedance.news.common.settings.d getLazyConfig() {
        // The UPDATE_VERSION_CODE value from the application context is converted with
        // String.valueOf before it is passed to the builder.
        String version = String.valueOf(com.bytedance.common.utility.a.b_2.a(VApplication.getInstance().getApplicationContext(), "UPDATE_VERSION_CODE"));
        return new com.bytedance.news.common.settings.d.a_2().a(version).a();
    }
}
