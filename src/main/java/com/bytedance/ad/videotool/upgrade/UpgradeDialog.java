/*
 * Dialog fragment that shows the upgrade title and release notes with a confirm button and, for
 * non-forced updates, a cancel button. newInstance copies the needed UpgradeInfo fields into the
 * arguments bundle, onCreate reads them back into fields, and onCreateView builds the view from
 * them. Button taps only call the listeners the owner sets after creation; dismissing is left to
 * those listeners.
 */
package com.bytedance.ad.videotool.upgrade;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.ad.videotool.upgrade.model.UpgradeInfo;

public class UpgradeDialog extends DialogFragment {
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    private DialogStateListener dialogStateListener;
    private String title;
    private String versionText;
    private String content;
    private boolean forceUpdate;
    private TextView sureButton;

    /**
     * Values kept in arguments rather than fields are restored when the framework recreates the
     * fragment; info must be non-null.
     */
    public static UpgradeDialog newInstance(UpgradeInfo info) {
        UpgradeDialog dialog = new UpgradeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", info.title);
        bundle.putString("version", info.getVersion());
        bundle.putString("content", info.content);
        bundle.putBoolean("forceUpdate",info.forceUpdate);
        dialog.setArguments(bundle);
        return dialog;
    }

    void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    void setDialogStateListener(DialogStateListener dialogStateListener) {
        this.dialogStateListener = dialogStateListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        // A missing "version" argument shows as "null" after the fixed label.
        versionText = "更新版本:" + bundle.getString("version");
        content = bundle.getString("content");
        forceUpdate = bundle.getBoolean("forceUpdate");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The no-title feature must be requested before the dialog's content is set, which is why
        // it runs here while the view is still being built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View v = inflater.inflate(R.layout.au_update_info_dialog, null);
        TextView tvUpdateTitle = (TextView) v.findViewById(R.id.tv_update_title);
        tvUpdateTitle.setText(title);
        TextView tvUpdateContent = (TextView) v.findViewById(R.id.tv_update_content);
        tvUpdateContent.setText(content);
        TextView btnCancel = (TextView) v.findViewById(R.id.btn_update_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the dialog stays open.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }

            }
        });

        sureButton = (TextView) v.findViewById(R.id.btn_update_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        // For forced updates confirm is left as the only action.
        if(forceUpdate){
            btnCancel.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Posting to the main looper makes this callable from any thread and lets it run after a show
     * transaction has created the dialog; if getDialog is still null when the post runs, the call
     * has no effect.
     */
    void setCanceledOnTouchOutside(final boolean canceled) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Dialog d = getDialog();
                if (d != null) {
                    d.setCanceledOnTouchOutside(canceled);
                }
            }
        });
    }

    interface CancelListener {
        void onCancel();
    }

    interface ConfirmListener {
        void onConfirm();
    }

    interface DialogStateListener {
    }

}
