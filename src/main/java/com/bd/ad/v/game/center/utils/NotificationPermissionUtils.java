/*
 * Asks the user at most once per process to enable notifications, by showing a dialog when they
 * are off for the app. The dialog is shown only if it has not appeared in the last seven days. The
 * time of each showing is stored in AppPreferences under notification_permission_last_alert_time.
 */
package com.bd.ad.v.game.center.utils;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.dialog.NotificationPermissionDialogFragment;

public class NotificationPermissionUtils {

    private static boolean permissionRequested = false;
    public static boolean permissionChecked = false;

    public static void requestNotificationPermission(FragmentActivity activity) {
        if (permissionRequested) {
            return;
        }
        // The flag is set before the checks, so any later call in this process returns at once
        // even if this call showed nothing.
        permissionRequested = true;

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(VApplication.getInstance());
        if (notificationManager.areNotificationsEnabled()) {
            return;
        }

        // The default of -1 when the dialog was never shown makes the difference far larger than
        // the limit, so the dialog appears.
        long lastShowTimestamp = AppPreferences.getInstanceOrNull().getLong("notification_permission_last_alert_time", -1L);
        long now = System.currentTimeMillis();
        // 7 * 24 * 3600 * 1000L is 604,800,000 ms, i.e. seven days; the long literal keeps the
        // product in long arithmetic.
        if (now - lastShowTimestamp < 7 * 24 * 3600 * 1000L) {
            return;
        }
        NotificationPermissionDialogFragment.showDialog(activity.getSupportFragmentManager());
        AppPreferences.getInstanceOrNull().putLong("notification_permission_last_alert_time", now);
    }
}
