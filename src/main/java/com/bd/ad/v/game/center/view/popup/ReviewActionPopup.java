/*
 * Wraps a PopupWindow around the shared review-operation layout and sends its one visible button
 * to an ActionCallback. Callers construct it, call init once to inflate the layout and build the
 * window, then show it. A tap only reports to the callback; the window stays open until the
 * callback or an outside touch closes it.
 */
package com.bd.ad.v.game.center.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bd.ad.v.game.center.databinding.PopupMineReviewOperationBinding;

/**
 * The review-detail action menu: only "delete" (the modify entry of the shared layout is hidden).
 * Like {@link ReviewOperationPopup}, it closes on outside touches; the callback dismisses it.
 */
public class ReviewActionPopup {
    private final Context context;
    private PopupMineReviewOperationBinding binding;
    private PopupWindow popupWindow;
    private ActionCallback actionCallback;

    public ReviewActionPopup(Context context) {
        this.context = context;
    }

    /**
     * Must run before showAtLocation, which uses popupWindow without a null check. Calling it
     * again replaces both the binding and the window.
     */
    public void init() {
        binding = PopupMineReviewOperationBinding.inflate(LayoutInflater.from(context));
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        binding.modifyButton.setVisibility(View.GONE);
        // The callback is read at tap time, so setActionCallback may come before or after init.
        // With no callback set, a tap does nothing.
        binding.deleteButton.setOnClickListener(v -> {
            if (actionCallback != null) {
                actionCallback.onDeleteClick();
            }
        });
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Does nothing when init has not run yet.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface ActionCallback {
        void onDeleteClick();
    }
}
