/*
 * Answers three feature switches. The new launcher follows getResult() of
 * GameLauncherIcon184ABTest, obtained through e.a, while the request-duration and game-mission
 * switches read booleans from AppPreferences.
 */
package com.bd.ad.v.game.center.settings;

import com.bd.ad.v.game.center.AppPreferences;
import com.bytedance.news.common.settings.e;

/**
 * 启动器与加载页的实验开关：新启动器跟随本地 AB 实验 184_game_launcher_icon_enable，
 * 其余开关读本地配置（v_app_sp），默认关闭
 */
public class LoadingSettings {

    public static boolean isShowNewLauncher() {
        return e.a(GameLauncherIcon184ABTest.class).getResult();
    }

    public static boolean isRequestDuration() {
        // Returns false both when getInstanceOrNull gives null and when the key is unset.
        AppPreferences preferences = AppPreferences.getInstanceOrNull();
        return preferences != null && preferences.getBoolean("loading_request_duration", false);
    }

    public static boolean isGameMissionEnabled() {
        AppPreferences preferences = AppPreferences.getInstanceOrNull();
        return preferences != null && preferences.getBoolean("loading_game_mission_enabled", false);
    }
}
