/*
 * Shows a dialog with two buttons: one closes it, the other opens the system notification settings
 * for this app and then closes it. showDialog adds a fresh instance on each call under a fixed
 * tag.
 */
package com.bd.ad.v.game.center.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseDialogFragment;

/**
 * 通知权限引导弹窗：去开启打开本应用的通知设置，暂不开启关闭弹窗
 */
public class NotificationPermissionDialogFragment extends BaseDialogFragment {
    private static final String TAG = "NotificationPermissionDialog";

    public static void showDialog(FragmentManager fragmentManager) {
        new NotificationPermissionDialogFragment().show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notification_permission, container, false);
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state has been saved.
        view.findViewById(R.id.btn_notification_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btn_notification_open).setOnClickListener(v -> openNotificationSettings());
        return view;
    }

    private void openNotificationSettings() {
        Intent intent;
        // From API 26 the app's own notification screen is opened with the package as an extra;
        // older versions have no such screen, so the app details page is opened with a package:
        // URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
        }
        // If no activity handles the intent, the error is only printed, and the dialog is still
        // closed below.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissAllowingStateLoss();
    }
}
