/*
 * Shows one shared popup when a download-finish broadcast arrives and keeps it in step with screen
 * state. onReceive branches on the action. A finish action loads the popup setting, then calls
 * showDownloadDialog if the popup is enabled, DownloadPopupController allows it and
 * GameLoadingActivity is not on top. The other actions dismiss or re-show the dialog held in
 * dialogRef. State lives in static atomics so it spans receiver instances: dialogShowing blocks a
 * second show until the dismiss listener clears it, and hiddenByScreenOff lets screen-on restore
 * only a dialog that screen-off hid.
 */
package com.bd.ad.v.game.center.resuspension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.download.widget.impl.DownloadWidgetManager;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.utils.ActivityStackManager;
import com.bd.ad.v.game.center.view.videoshop.layer.mainthread.MainThreadHandler;
import com.bd.ad.v.game.center.virtual.BackMainService;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class DownloadFinishReceiver extends BroadcastReceiver {

    /**
     * Static so every receiver instance reuses the same dialog; it is set only in
     * showDownloadDialog while empty and is never cleared here.
     */
    private static final AtomicReference<PopupDialog> dialogRef = new AtomicReference<>();
    /**
     * Copied from the settings by loadSettings and stays false until settings with data have been
     * read.
     */
    private static final AtomicBoolean popupEnabled = new AtomicBoolean(false);
    /**
     * Set right after show and cleared by resetDialogShowingFlag from the dismiss listener, so a
     * second finish broadcast cannot stack another show.
     */
    private static final AtomicBoolean dialogShowing = new AtomicBoolean(false);
    private static final AtomicBoolean settingsLoaded = new AtomicBoolean(false);
    /**
     * Set only when screen-off dismisses a visible dialog; getAndSet(false) on screen-on consumes
     * it, so one screen-off leads to at most one re-show.
     */
    private static final AtomicBoolean hiddenByScreenOff = new AtomicBoolean(false);
    /**
     * Per-instance copy of the shared dialog, assigned in showDownloadDialog; the open and close
     * callbacks dismiss through it.
     */
    private PopupDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.download.finish".equals(action)) {
                if (!settingsLoaded.get()) {
                    loadSettings();
                }
                // Missing extras arrive as null strings and a game id of 0; a null package makes
                // showDownloadDialog return without showing anything.
                if (popupEnabled.get() && DownloadPopupController.canShowPopup(context) && !ActivityStackManager.isTopActivity(GameLoadingActivity.class)) {
                    showDownloadDialog(context,
                            intent.getStringExtra("img_url"),
                            intent.getStringExtra("game_name"),
                            intent.getStringExtra("file_pkg_name"),
                            intent.getLongExtra("game_id", 0));
                }

            } else if ("ensure.dialog.alive".equals(action)) {
                // Dismissing also fires the dismiss listener, which clears dialogShowing.
                PopupDialog dialog = dialogRef.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // The popup is shown again here only if it was hidden when the screen turned off.
                PopupDialog dialog = dialogRef.get();
                if (dialog != null && hiddenByScreenOff.getAndSet(false)) {
                    dialog.show();
                    dialogShowing.getAndSet(true);
                }

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                PopupDialog dialog = dialogRef.get();
                if (dialog != null && dialog.isShowing()) {
                    // The flag is set before dismiss so screen-on can tell this hide from a user
                    // close; the dismiss still clears dialogShowing, which the screen-on branch
                    // sets again.
                    hiddenByScreenOff.getAndSet(true);
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * If the model or its data is null, nothing is stored and settingsLoaded stays false, so each
     * later finish broadcast retries until a load succeeds.
     */
    private void loadSettings() {
        SettingModel settingModel = AppPreferences.getInstance().getSettingModel();
        if (settingModel != null && settingModel.getData() != null) {
            popupEnabled.getAndSet(settingModel.getData().isEnable_download_popup());
            settingsLoaded.getAndSet(true);
        }
    }

    private boolean isGameLoadingActivityRunning() {
        return ActivityStackManager.isActivityRunning(GameLoadingActivity.class);
    }

    /**
     * Reuses or builds the shared dialog and rebinds its listeners so clicks report this
     * broadcast's package, id and name. It shows the dialog only if nothing is showing.
     */
    private void showDownloadDialog(Context context, String imgUrl, String gameName, String pkg, long gameId) {
        if (pkg == null) {
            return;
        }
        try {
            if (dialogShowing.get()) {
                return;
            }

            // The first call builds the dialog from this context and publishes it; later calls
            // from any instance reuse it with the title set here.
            if (dialogRef.get() == null) {
                dialog = DownloadPopupController.getInstance().createDialog(context);
                dialog.setTitleText(context.getString(R.string.v_desktop_title));
                dialogRef.getAndSet(dialog);
            } else {
                dialog = dialogRef.get();
            }

            // 打开
            dialog.setOpenListener(null, () -> onOpenClicked(context, pkg, gameId, gameName));

            // 关闭
            dialog.setCloseListener(null, () -> onCloseClicked(gameId, pkg, gameName));

            // A static method reference, so the reset touches the shared flag whichever receiver
            // instance installed the listener.
            dialog.setOnDismissListener(DownloadFinishReceiver::resetDialogShowingFlag);

            // Overlay type on API 26 and up, toast type below 24; on 24 and 25 neither branch runs
            // and the window type is left as created.
            if (dialog.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else if (dialog.getWindow() != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            }

            // Icon and name are set only on a fresh show, so a dialog that is already visible
            // keeps the content from the earlier broadcast.
            if (!dialog.isShowing() && !dialogShowing.get()) {
                dialog.show();
                dialogShowing.getAndSet(true);
                dialog.setIconUrl(imgUrl);
                dialog.setGameName(gameName);
                DownloadPopupController.reportShow(gameId, pkg, gameName);
            }

        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed and dropped; nothing is
            // rethrown to the broadcast caller.
            e.printStackTrace();
        }
    }

    /**
     * NEW_TASK is needed because the activity is started from a receiver's context rather than
     * from an activity.
     */
    private void onOpenClicked(Context context, String pkg, long gameId, String gameName) {
        if (isGameLoadingActivityRunning()) {
            Intent gameResumeIntent = new Intent(context, GameLoadingActivity.class);
            gameResumeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(gameResumeIntent);

        } else {
            BackMainService.bringMainTaskToFront(context.getApplicationContext());
        }

        // Posted 100 ms later on the main handler, after the task switch above is requested;
        // skipped when launchHandled is set or a loading activity runs.
        if (!DownloadPopupController.launchHandled.get() && !isGameLoadingActivityRunning()) {
            MainThreadHandler.getMainHandler().postDelayed(() -> createDesktopShortcut(context, pkg), 100);
        }
        DownloadPopupController.reportClick(gameId, pkg, gameName, "open");
        dialog.dismiss();
    }

    private static void createDesktopShortcut(Context context, String pkg) {
        DownloadWidgetManager.getInstance().onPackageReady(context, pkg);
    }

    private void onCloseClicked(long gameId, String pkg, String gameName) {
        DownloadPopupController.reportClick(gameId, pkg, gameName, "close");
        dialog.dismiss();
    }

    /**
     * The DialogInterface argument is ignored, so any dismissal, whether by click, screen-off or
     * the ensure action, clears the flag.
     */
    private static void resetDialogShowingFlag(DialogInterface dialogInterface) {
        dialogShowing.getAndSet(false);
    }
}
