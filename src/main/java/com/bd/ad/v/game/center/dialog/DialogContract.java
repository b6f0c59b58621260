/*
 * Builds a confirm dialog from a data-bound layout: the constructor binds a DialogInfo once, sets
 * the root as content and wires both buttons to the Callback. setCallback may be called after
 * construction, because the click listeners read the field at tap time. A tap before any callback
 * is set does nothing, and dismissing is left to the callback's owner.
 */
package com.bd.ad.v.game.center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.DialogCustomBinding;

/**
 * A title/message confirm dialog with a cancel and a confirm button (layout dialog_custom). The
 * buttons only call the callback; the caller dismisses.
 */
public class DialogContract extends Dialog {
    private final DialogCustomBinding binding;
    private Callback callback;

    public DialogContract(Context context, DialogInfo dialogInfo) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_custom, null, false);
        // DialogInfo is not observable and the binding runs only here, so setters called on it
        // afterwards do not change what is shown.
        binding.setDialogInfo(dialogInfo);
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        // Neither listener dismisses the dialog; onCancel and onConfirm must do so if the dialog
        // should close.
        binding.cancelButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel(v);
            }
        });
        binding.confirmButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(v);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCancel(View view);

        void onConfirm(View view);
    }

    /**
     * Texts of the dialog. The first button is cancel, the second confirm.
     */
    public static class DialogInfo {
        private String title;
        private String content;
        private String firstButtonText;
        private String secondButtonText;

        /**
         * Each setter returns this, so the texts can be set in one chained expression, for example
         * new DialogInfo().setTitle(t).setMessage(m).
         */
        public DialogInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The message is stored as content and read back through getContent.
         */
        public DialogInfo setMessage(String message) {
            this.content = message;
            return this;
        }

        public DialogInfo setCancelText(String text) {
            this.firstButtonText = text;
            return this;
        }

        public DialogInfo setConfirmText(String text) {
            this.secondButtonText = text;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFirstButtonText() {
            return firstButtonText;
        }

        public String getSecondButtonText() {
            return secondButtonText;
        }
    }
}
