/*
 * A dialog-styled activity that shows a title, a message and two buttons from a DialogBeanV2
 * through data binding. It returns the button pressed as its result code. Callers build the launch
 * Intent with createIntent and start it for a result. onCreate binds the bean, and onClick sets
 * RESPONSE_POSITIVE or RESPONSE_NEGATIVE and then finishes.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.databinding.DialogCustomActivityV2Binding;

/**
 * 通用提示弹窗, 返回状态码有两个
 * <p>
 * negative 按钮 {@link #RESPONSE_NEGATIVE}
 * positive 按钮 {@link #RESPONSE_POSITIVE}
 * </p>
 */
public class CustomDialogActivityV2 extends BaseActivity implements View.OnClickListener {

    /**
     * These codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell a
     * button press apart from a plain cancel: 0x111 is 273 and 0x112 is 274.
     */
    public static final int RESPONSE_POSITIVE = 0x111;
    public static final int RESPONSE_NEGATIVE = 0x112;

    private DialogCustomActivityV2Binding binding;

    /**
     * Only builds the Intent and adds no flags. The caller must start it for a result to receive a
     * response code.
     */
    public static Intent createIntent(Context context, CustomDialogActivityV2.DialogBeanV2 bean) {
        Intent intent = new Intent(context, CustomDialogActivityV2.class);
        intent.putExtra("extra_dialog_bean", bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_custom_activity_v2);

        // getParcelableExtra returns null when no bean was passed, so the layout can receive null
        // dialog data and must cope with it.
        if (getIntent() != null) {
            DialogBeanV2 data = getIntent().getParcelableExtra("extra_dialog_bean");
            binding.setDialogData(data);
        }

        // Both buttons share onClick, which tells them apart by view id.
        binding.positiveButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_positive) {
            // The result is set before finish, so the caller's onActivityResult receives it.
            setResult(RESPONSE_POSITIVE);
            finish();
        } else if (id == R.id.bt_negative) {
            setResult(RESPONSE_NEGATIVE);
            finish();
        }
    }

    /**
     * writeToParcel and the Parcel constructor both use the order title, message, positiveText,
     * negativeText. The two must stay in step, or values land in the wrong fields.
     */
    public static class DialogBeanV2 implements Parcelable {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;

        public String getTitle() {
            return title;
        }

        /**
         * Each setter returns this, so callers can build the bean inline before createIntent.
         */
        public DialogBeanV2 setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public DialogBeanV2 setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public DialogBeanV2 setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public DialogBeanV2 setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.message);
            dest.writeString(this.positiveText);
            dest.writeString(this.negativeText);
        }

        public DialogBeanV2() {
        }

        protected DialogBeanV2(Parcel in) {
            this.title = in.readString();
            this.message = in.readString();
            this.positiveText = in.readString();
            this.negativeText = in.readString();
        }

        public static final Parcelable.Creator<DialogBeanV2> CREATOR = new Parcelable.Creator<DialogBeanV2>() {
            @Override
            public DialogBeanV2 createFromParcel(Parcel source) {
                return new DialogBeanV2(source);
            }

            @Override
            public DialogBeanV2[] newArray(int size) {
                return new DialogBeanV2[size];
            }
        };
    }
}
