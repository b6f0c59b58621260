/*
 * Decides whether the launcher guide should be shown and whether the app came back from the
 * launcher, using shared state from the HomeLauncherManager singleton and flags from
 * AppPreferences. shouldShowLauncherGuide looks up the manager's source package through
 * getAppNameByPackage and compares the resulting name with the stored guide name.
 */
package com.bd.ad.v.game.center.home.launcherview;

import android.text.TextUtils;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean;

import java.util.List;

public class LauncherGuideHelper {

    /**
     * The holder class defers creating the single instance until getInstance first touches it, and
     * JVM class initialization ensures only one is built.
     */
    private static class InstanceHolder {
        private static LauncherGuideHelper INSTANCE = new LauncherGuideHelper();
    }

    public static LauncherGuideHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * True only when a source is set, the launcher-light flag is on, and the source's app name is
     * non-empty and differs from the stored guide name. For example, source name "A" against
     * stored "B" gives true, and against stored "A" gives false.
     */
    public boolean shouldShowLauncherGuide() {
        if (!HomeLauncherManager.getInstance().hasSource || !AppPreferences.getInstanceOrNull().isLauncherLight()) {
            return false;
        }

        HomeLauncherManager homeLauncherManager = HomeLauncherManager.getInstance();
        String guildName = getAppNameByPackage(homeLauncherManager.localGames, homeLauncherManager.source);
        if (TextUtils.isEmpty(guildName) || guildName.equals(AppPreferences.getInstanceOrNull().getNewBeeGuildName())) {
            return false;
        }
        AppLogger.logWarn("wyy", "启动器：" + guildName);
        AppLogger.logWarn("wyy", "新手引导：" + AppPreferences.getInstanceOrNull().getNewBeeGuildName());
        return true;
    }

    /**
     * Linear scan that returns the first matching bean's appName; a null list, an empty list or no
     * match all yield "".
     */
    public String getAppNameByPackage(List<MineLocalGameBean> list, String packageName) {
        if (list == null || list.size() == 0) {
            return "";
        }
        for (MineLocalGameBean mineLocalGameBean : list) {
            if (mineLocalGameBean.packageName.equals(packageName)) {
                return mineLocalGameBean.appName;
            }
        }
        return "";
    }

    /**
     * False whenever the manager's list is empty; otherwise both the new-user flag and a lifecycle
     * state of exactly "resume" are required.
     */
    public boolean isAppResumedFromLauncher() {
        if (HomeLauncherManager.getInstance().isListEmpty()) {
            return false;
        }
        return (AppPreferences.getInstanceOrNull().isVLauncherNewBee() &&
                HomeLauncherManager.getInstance().lifecycleState.equals("resume"));
    }

}
