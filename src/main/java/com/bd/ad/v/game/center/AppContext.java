/*
 * Singleton that reads the current user and the settings model from AppPreferences, and the
 * channel through AppUtils with the application instance.
 */
package com.bd.ad.v.game.center;

import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.utils.AppUtils;

/**
 * 应用级数据的统一入口：当前用户、全局配置（settings 接口）和渠道
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public User getCurrentUser() {
        // When AppPreferences has no instance, the caller gets null instead of an exception, so
        // every caller must handle a null user or null settings.
        AppPreferences preferences = AppPreferences.getInstanceOrNull();
        return preferences == null ? null : preferences.getCurrentUser();
    }

    /**
     * Alias of getCurrentUser, as getGlobalConfig is of getSettingModel.
     */
    public User getUser() {
        return getCurrentUser();
    }

    public SettingModel getSettingModel() {
        AppPreferences preferences = AppPreferences.getInstanceOrNull();
        return preferences == null ? null : preferences.getSettingModel();
    }

    public SettingModel getGlobalConfig() {
        return getSettingModel();
    }

    public String getChannel() {
        return AppUtils.getChannel(VApplication.getInstance());
    }
}
