package com.bd.ad.v.game.center.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.core.content.ContextCompat;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * App-wide helpers: version and process info, the channel game id, cookies, clipboard, toasts.
 */
public class AppUtils {
    private static final String CHANNEL = "V_APP";
    private static final Random RANDOM = new Random();

    /**
     * "1.6.0.0" gives 1600: the digits of the version name in order. A name without digits gives 0.
     */
    public static int parseVersionCode(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        String digits = versionName.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageVersionName(context, context.getPackageName());
    }

    public static String getPackageVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /**
     * The device's own id (ANDROID_ID), empty when the system gives none.
     */
    public static String getUuid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getChannel(Context context) {
        return CHANNEL;
    }

    /**
     * The main process is the one named after the package; the push and plugin processes carry a
     * suffix.
     */
    public static boolean isMainProcess(Context context) {
        String processName = ProcessUtils.getProcessName((Application) context.getApplicationContext());
        return context.getPackageName().equals(processName);
    }

    /**
     * The id of the game this install was brought in by; the debug menu sets it (pref
     * "debug_game_id"). Empty when there is none.
     */
    public static String getGameId() {
        AppPreferences preferences = AppPreferences.getInstanceOrNull();
        return preferences == null ? "" : preferences.getString("debug_game_id", "");
    }

    public static String getAdGame() {
        return getGameId();
    }

    /**
     * Whole days between two times given in seconds.
     */
    public static int getDayDiff(long startSeconds, long endSeconds) {
        return (int) ((endSeconds - startSeconds) / (24 * 60 * 60));
    }

    /**
     * Start of today in local time, in seconds (the unit of the server's timestamps).
     */
    public static long getTodayStartTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    public static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    public static boolean isGameInstalled(String packageName) {
        return PackageUtils.isPackageInstalled(packageName);
    }

    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null || packageName == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName != null && (process.processName.equals(packageName)
                    || process.processName.startsWith(packageName + ":"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Size in bytes of the installed apk, 0 when the package is not installed.
     */
    public static long getAppSize(String packageName) {
        PackageInfo info = getPackageInfo(VApplication.getInstance(), packageName);
        if (info == null || info.applicationInfo == null || info.applicationInfo.sourceDir == null) {
            return 0;
        }
        return new File(info.applicationInfo.sourceDir).length();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String buildCookie(String host, String key, String value) {
        return key + "=" + (value == null ? "" : value) + "; Domain=" + host + "; Path=/";
    }

    public static void setCookies(Context context, String host, List<String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies) {
            cookieManager.setCookie(host, cookie);
        }
        cookieManager.flush();
    }

    public static void copyToClipboard(Context context, String label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    /**
     * Shows the server's message, or the text for a network error code when there is none.
     */
    public static void showToast(Context context, int code, String message) {
        ToastHelper.showText(context, TextUtils.isEmpty(message) ? NetworkErrorUtils.getErrorMessage(code) : message);
    }

    public static ProgressDialog createProgressDialog(Activity activity, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Asks the system to uninstall the package; false when it is not installed or nothing can handle the request.
     */
    public static boolean uninstallPackage(String packageName) {
        Context context = VApplication.getContext();
        if (context == null || TextUtils.isEmpty(packageName) || getPackageInfo(context, packageName) == null) {
            return false;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DELETE, android.net.Uri.parse("package:" + packageName));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * The text for a local network error code of the login requests: 12 no network, 14 timeout,
     * 15 connection, 21 SSL; anything else an unknown error.
     */
    public static int getErrorStringRes(int errorCode) {
        switch (errorCode) {
            case 12:
                return com.bd.ad.v.game.center.R.string.game_sdk_network_error_tips;
            case 14:
                return com.bd.ad.v.game.center.R.string.lg_error_timeout;
            case 15:
                return com.bd.ad.v.game.center.R.string.lg_error_connect;
            case 21:
                return com.bd.ad.v.game.center.R.string.lg_error_ssl;
            default:
                return com.bd.ad.v.game.center.R.string.lg_error_unknown;
        }
    }
}
