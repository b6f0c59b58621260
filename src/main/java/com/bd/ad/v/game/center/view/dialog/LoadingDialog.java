/*
 * A modal loading dialog using the loading theme, with a message that callers set by string or by
 * resource id. Back presses and outside touches cannot dismiss it, so callers must dismiss it
 * themselves.
 */
package com.bd.ad.v.game.center.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd.ad.v.game.center.R;

public class LoadingDialog extends Dialog {
    private TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.V_Theme_Loading_Dialog);
        initView();
    }

    private void initView() {
        setContentView(R.layout.u_loading_dialog);
        messageView = findViewById(R.id.msg_tv);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }
}
