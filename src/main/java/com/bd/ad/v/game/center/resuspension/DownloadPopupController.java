/*
 * Gathers what the download-finished popup needs: a check for the overlay permission, a factory
 * for PopupDialog, and show and click events sent through EventLogger with the game's id, package
 * and name. One shared instance is reached through getInstance, while the permission check and the
 * reports are static. The launchHandled flag is process-wide and starts false.
 */
package com.bd.ad.v.game.center.resuspension;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bd.ad.v.game.center.applog.EventLogger;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下载完成悬浮弹窗：能否显示（悬浮窗权限）、创建弹窗、展示和点击上报。
 */
public class DownloadPopupController {
    /** Set once the game was launched from elsewhere, so the popup adds no desktop shortcut. */
    public static final AtomicBoolean launchHandled = new AtomicBoolean(false);
    private static final DownloadPopupController INSTANCE = new DownloadPopupController();

    public static DownloadPopupController getInstance() {
        return INSTANCE;
    }

    /** The popup floats over other apps, which needs the overlay permission from Android 6 on. */
    public static boolean canShowPopup(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Builds the dialog on the application context, so the dialog holds no reference to the
     * context passed in.
     */
    public PopupDialog createDialog(Context context) {
        return new PopupDialog(context.getApplicationContext());
    }

    public static void reportShow(long gameId, String packageName, String gameName) {
        EventLogger.reportEventWithJson("download_finish_popup_show", params(gameId, packageName, gameName, null));
    }

    public static void reportClick(long gameId, String packageName, String gameName, String click) {
        EventLogger.reportEventWithJson("download_finish_popup_click", params(gameId, packageName, gameName, click));
    }

    /**
     * Shared by both reports. A null click leaves the click key out, so show events carry three
     * keys and click events carry four.
     */
    private static JSONObject params(long gameId, String packageName, String gameName, String click) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_id", gameId);
            params.put("pkg_name", packageName);
            params.put("game_name", gameName);
            if (click != null) {
                params.put("click", click);
            }
        } catch (Exception ignored) {
        }
        return params;
    }
}
