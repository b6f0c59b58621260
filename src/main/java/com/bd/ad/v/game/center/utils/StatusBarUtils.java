/*
 * Makes an activity's status bar transparent through one of two version-specific helpers, and
 * reads the status bar height from the platform's dimension resource.
 */
package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * 工具类，用于设置状态栏样式
 */
public final class StatusBarUtils {
    public static void setStatusBarTransparent(Activity activity) {
        applyStatusBar(activity, false);
    }

    /**
     * 按系统版本选择状态栏实现，needDarkFont 仅在 API 21 及以上传入
     */
    private static void applyStatusBar(Activity activity, boolean needDarkFont) {
        // Below KitKat neither branch runs and the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarLollipopHelper.setTransparent(activity, needDarkFont);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarKitKatHelper.setTransparent(activity);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, which gives a height of 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
