/*
 * Shows a dialog that draws an image captcha from Base64 text given as the "captcha_data" argument
 * and collects the user's answer. onCreate reads the data and scenario from the arguments.
 * onCreateDialog inflates the layout, keeps its views in fields and calls loadCaptcha to draw the
 * image. onStart wires the cancel and OK buttons. Submitting and refreshing go to the
 * CaptchaCallback; when callback is null, OK only dismisses the dialog and the change button does
 * nothing.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bd.ad.v.game.center.R;
import com.bytedance.common.utility.n;

/**
 * 验证码输入对话框.
 */

public class InputCaptchaFragment extends DialogFragment {


    /**
     * Receives the entered answer together with the scenario the dialog was opened with, and
     * requests from the change button.
     */
    public interface CaptchaCallback {
        void onCaptchaSubmit(String code, int scenario);

        void onChangeClicked();
    }

    private String captchaData;
    private ImageView captchaImage;
    private View changeButton;
    private EditText captchaEdit;
    private View okButton;
    private View cancelButton;
    /**
     * Handed back unchanged in onCaptchaSubmit, so the receiver can tell which flow asked for the
     * captcha.
     */
    private int scenario;

    private CaptchaCallback callback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // The arguments must be set before the fragment is created, or this dereference throws.
        captchaData = bundle.getString("captcha_data");
        scenario = bundle.getInt("captcha_scenario");
    }

    /**
     * Always stores the new data and scenario, but redraws only if the dialog views already exist;
     * before onCreateDialog the image is drawn later from these fields.
     */
    public void loadCaptcha(String data, String url, int scenario) {
        this.scenario = scenario;
        this.captchaData = data;
        if (captchaImage != null) {
            final ViewGroup.LayoutParams layoutParams = captchaImage.getLayoutParams();
            try {
                // Malformed Base64 throws here, and bytes that do not decode give a null bitmap
                // that throws at getWidth; the catch handles both by collapsing the image height
                // to 0.
                byte[] decodedString = Base64.decode(captchaData, Base64.NO_PADDING);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(
                        decodedString, 0, decodedString.length);
                captchaImage.setImageBitmap(decodedByte);
                if (decodedByte.getWidth() > 0 && decodedByte.getHeight() > 0) {
                    // Width comes from resources and height keeps the bitmap's aspect ratio, e.g.
                    // width 300 px with a 120x40 bitmap gives 300*40/120 = 100 px; multiplying
                    // before dividing keeps integer precision.
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.capture_image_width);
                    layoutParams.height = layoutParams.width * decodedByte.getHeight() / decodedByte.getWidth();
                } else {
                    // A bitmap with no size hides the image by giving it zero height.
                    layoutParams.height = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                layoutParams.height = 0;
            }
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null root because the AlertDialog supplies the container.
        final View layout = inflater.inflate(R.layout.lg_input_captcha_dialog, null);
        captchaImage = layout.findViewById(R.id.captcha);
        changeButton = layout.findViewById(R.id.change_btn);
        captchaEdit = layout.findViewById(R.id.captcha_edit);
        okButton = layout.findViewById(R.id.ok);
        // Marks OK as selected so its selected-state look shows from the start.
        okButton.setSelected(true);
        cancelButton = layout.findViewById(R.id.cancel);

        // The views now exist, so this draws whatever data onCreate or an earlier loadCaptcha call
        // stored.
        loadCaptcha(captchaData, "", scenario);

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onChangeClicked();
                }
            }
        });

        return builder.setView(layout).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancel and OK listeners are set here, after onCreateDialog has filled the view fields,
        // and are set again on each start.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputCaptchaFragment.this.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Empty input is not submitted: n.a is called with the empty-captcha string
                    // and the dialog stays open. Otherwise the text and stored scenario go to the
                    // callback, and the dialog is not closed here.
                    if (TextUtils.isEmpty(captchaEdit.getText().toString())) {
                        n.a(v.getContext(), R.string.error_captcha_empty);
                    } else {
                        callback.onCaptchaSubmit(captchaEdit.getText().toString(), scenario);
                    }
                } else {
                    dismiss();
                }
            }
        });
    }
}
