/*
 * Wraps one lazily made LoadingDialog per helper. Message and cancelable are stored so that setup
 * can apply them when the dialog is created, and later setters also push them to an existing
 * dialog. show creates the dialog on demand, while hide and dismiss close it only if it exists and
 * is showing.
 */
package com.bd.ad.v.game.center.dialog;

import android.app.Activity;

import com.bd.ad.v.game.center.view.dialog.LoadingDialog;

/**
 * Shows a modal {@link LoadingDialog} with a message for an activity; the dialog is made on first
 * use.
 */
public class DialogHelper {
    private final Activity activity;
    private String message;
    private LoadingDialog dialog;
    private boolean cancelable;

    public DialogHelper(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void setup() {
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        // A finishing activity can no longer host a window, so show returns without creating or
        // showing anything.
        if (activity.isFinishing()) {
            return;
        }
        setup();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
