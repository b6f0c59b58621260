/*
 * Declares the three settings getters implemented by ISetting$$Impl, with the annotation value
 * that forms the prefix of that class's local-store key.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import org.json.JSONObject;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "is_story_setting")
public interface ISetting extends ISettings {
    JSONObject getHomeVideoPlayAb();
    JSONObject getDownloadConfig();
    String getOnlineQQ();
}
