/*
 * Passes a non-empty A/B version string on to u.a, and drops null or empty strings.
 */
package com.bd.ad.v.game.center.settings;

import android.text.TextUtils;

import com.ss.android.common.applog.u;

public class SettingsAbVersionService implements com.bytedance.news.common.settings.api.c {

    @Override
    public void a(String abVersion) {
        if(TextUtils.isEmpty(abVersion)){
            return;
        }
        u.a(abVersion);
    }
}
