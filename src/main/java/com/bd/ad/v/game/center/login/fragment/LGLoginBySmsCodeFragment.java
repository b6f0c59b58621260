/*
 * Phone-number entry screen that checks for an 11-digit mobile number, asks the account API to
 * send an SMS code, then pushes LGSmsCodeFragment with the number and the resend delay.
 * onCreateView looks up the views, and onActivityCreated wires the text watcher, clear icon, login
 * button and IME Done action. onLoginClicked validates the number before calling sendSmsCode. The
 * phoneErrorPending flag ties a failed check to the next edit: the first text change restores the
 * frame and hides the error. Captcha errors from the send are shown inline; other errors go to
 * showError.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.login.BackPressHelper;
import com.bd.ad.v.game.center.login.FragmentBuilder;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bytedance.common.utility.m;
import com.bytedance.sdk.account.a.a.d;
import com.bytedance.sdk.account.e.a.e;
import com.bytedance.sdk.account.e.b.a.b_2;

import java.util.regex.Pattern;

/**
 * 手机号登陆
 */

public class LGLoginBySmsCodeFragment extends LGBaseSendCodeFragment implements BackPressHelper.BackPressable {

    private LGFormattedEditText phoneInput;
    private TextView loginButton;
    private ImageView clearPhoneIcon;
    private LinearLayout loginLayout;
    private LinearLayout codeFrame;
    private TextView phoneErrorText;

    /**
     * Set when a format error is shown, so that the next text change restores the normal frame
     * background and hides the error once.
     */
    private boolean phoneErrorPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lg_fragment_login_by_sms_captcha, container, false);
        phoneInput = view.findViewById(R.id.tt_sms_login_phone_input);
        loginLayout = view.findViewById(R.id.ll_login);
        codeFrame = view.findViewById(R.id.code_frame);
        clearPhoneIcon = view.findViewById(R.id.lg_slice_iv);
        loginButton = view.findViewById(R.id.tt_sms_login_enter_btn);
        phoneErrorText = view.findViewById(R.id.lg_phone_format_error);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to "action_type_login" when the key is absent; it is forwarded to the code
            // screen.
            sourceTag = bundle.getString("action_type", "action_type_login");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment as a global layout listener; onDestroyView removes it again.
        phoneInput.getViewTreeObserver().addOnGlobalLayoutListener(this);
        phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor's own Done handling in place after the login
                // attempt.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginClicked();
                }
                return false;
            }
        });

        //输入框的监听
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checking the icon and button state makes them flip only when the text goes from
                // empty to non-empty or back; typing a second digit changes nothing.
                if (s.length() > 0 && clearPhoneIcon.getVisibility() == View.GONE
                        && !loginButton.isEnabled()) {
                    //此时有输入，同时icon没有打开，按钮也没有打开
                    clearPhoneIcon.setVisibility(View.VISIBLE);
                    loginButton.setEnabled(true);
                } else if (s.length() == 0 && clearPhoneIcon.getVisibility() == View.VISIBLE) {
                    //此时没有输入，同时image在显示
                    clearPhoneIcon.setVisibility(View.GONE);
                    loginButton.setEnabled(false);
                }

                // Runs on any edit after a failed check, not only once the number becomes valid.
                if (phoneErrorPending) {
                    phoneErrorPending = false;
                    if (codeFrame != null) {
                        codeFrame.setBackground(getResources().getDrawable(R.drawable.login_input_bg));
                    }
                    hidePhoneError();
                }
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });

        //如果手机号有
        if (!TextUtils.isEmpty(phoneInput.getRealText())) {
            loginButton.setEnabled(true);
            clearPhoneIcon.setVisibility(View.VISIBLE);
        } else {
            loginButton.setEnabled(false);
            clearPhoneIcon.setVisibility(View.GONE);
        }

        clearPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneInput != null) {
                    // Setting empty text fires the watcher, which also disables the login button
                    // while the icon is visible.
                    phoneInput.setText("");
                }
                if (clearPhoneIcon != null) {
                    clearPhoneIcon.setVisibility(View.GONE);
                }
            }
        });

        // Focuses the number field and opens the keyboard as soon as the screen is set up.
        focusPhoneInput();
    }

    //获取焦点并弹出键盘
    private void focusPhoneInput() {
        phoneInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) phoneInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; then only focus is requested.
        if (null == imm) {
            return;
        }
        imm.showSoftInput(phoneInput, 0);
    }

    /**
     * 隐藏手机号错误
     */
    private void hidePhoneError() {
        // Acts only while the error is visible, so repeated calls do not reset the margin again.
        if (phoneErrorText != null && phoneErrorText.getVisibility() == View.VISIBLE) {
            phoneErrorText.setVisibility(View.GONE);
            phoneErrorText.setText("");
            //登陆按钮修改一些Margin
            LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
            // Restores the 18 dp top margin that showPhoneError reduces to 8 dp while the error is
            // shown.
            marginLayoutParams.setMargins(0, DimenUtils.dp2px(getActivity(), 18.0F), 0, 0);
            loginButton.setLayoutParams(marginLayoutParams);
        }
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Puts the cursor after any restored text.
        phoneInput.setSelection(phoneInput.getText().length());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //如果不为空的话,删除他的OnGlobalLayoutListener
        if (phoneInput != null) {
            // Pairs with the addOnGlobalLayoutListener call in onActivityCreated.
            phoneInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected boolean handleBack() {
        //点击返回的操作
        return super.handleBack();
    }


    private void onLoginClicked() {
        // Clears any earlier error first, so each attempt starts from the normal layout.
        hidePhoneError();

        if (phoneInput != null) {
            String phoneStr = phoneInput.getRealText();
            if (!isValidPhone(phoneStr)) {
                // Invalid number: the frame is marked red and the pending flag is set so the next
                // edit clears it; no request is sent.
                phoneErrorPending = true;
                if (codeFrame != null) {
                    codeFrame.setBackground(getResources().getDrawable(R.drawable.lg_login_input_phone_err));
                }
                showPhoneError("手机号格式错误，重新输入");
            } else {
                //手机号合法,开始发送验证码
                showProgressDialog();

                // The progress dialog opened just above is dismissed in both callbacks of
                // sendSmsCode.
                phoneInput.clearFocus();
                sendSmsCode(phoneStr);
            }
        }
    }


    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    void sendSmsCode(final String mobile) {
        // The phone number is logged only in non-release builds.
        if (!AppLogger.isReleaseBuild()) {
            AppLogger.logError("LoginBySmsCodeFragment", "sendCode: mobile--->" + mobile);
        }
        if (accountApi != null) {
            // The value 24 is passed unchanged; LGSmsCodeFragment passes the same value when
            // resending.
            accountApi.a(mobile, 24, new b_2() {
                @Override
                public void a(d<e> response) {
                    //响应成功
                    dismissProgressDialog();
                    // 30 is used when the response carries no data, otherwise response.j.t. It is
                    // sent on as "retry_time" with "current_time", and LGSmsCodeFragment builds
                    // its CountdownTimer from the two.
                    int retryTime = 30;
                    if (response != null && response.j != null) {
                        retryTime = response.j.t;
                    }
                    //跳转到发送验证码界面
                    pushFragment(FragmentBuilder.newBuilder(LGSmsCodeFragment.class)
                            .putArg("mobile", mobile)//手机号
                            .putArg("retry_time", retryTime)//再次发送的时间
                            .putArg("current_time", System.currentTimeMillis())
                            .putArg("index", 3)
                            .putArg("action_type", sourceTag)
                            .putArg("login_from_type", loginFromType)
                            .build());
                }

                @Override
                public void a(d<e> response, int errorCode) {
                    //响应失败
                    dismissProgressDialog();
                    // A failure without response data only closes the progress dialog and shows
                    // nothing.
                    if (response != null && response.j != null) {
                        String errorMsg = response.j.c;
                        //验证码错误码
                        int errCode = response.j.a;
                        //区分验证码错误码和其他类错误
                        if (isCaptchaErrorCode(errCode)) {
                            showPhoneError(getErrorMessage(errCode, errorMsg));
                        } else {
                            showError(errCode, errorMsg);
                        }
                    }
                }
            });
        }
    }


    /**
     * Accepts exactly 11 digits that start with 1 followed by 3 to 9, e.g. "13" plus nine digits
     * matches, but "12" plus nine digits does not, and neither does a 10-digit number. A null
     * string makes matcher throw, which is caught and gives false.
     */
    private boolean isValidPhone(String phoneStr) {
        try {
            //保证11位手机号
            String regex = "^[1]([3-9])[0-9]{9}$";
            return Pattern.compile(regex).matcher(phoneStr).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showPhoneError(String msg) {
        // Acts only while the error is hidden, so a second call while it is shown keeps the first
        // message.
        if (phoneErrorText != null && phoneErrorText.getVisibility() == View.GONE) {
            phoneErrorText.setVisibility(View.VISIBLE);
            // When m.a(msg) is true the text stays as it is, and hidePhoneError has already
            // emptied it.
            if (!m.a(msg)) {
                phoneErrorText.setText(msg);
            }

            LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
            marginLayoutParams.setMargins(0, DimenUtils.dp2px(getActivity(), 8.0F), 0, 0);
            loginButton.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    protected ViewGroup getLayoutContainer() {
        // Supplies ll_login as this screen's container to the base class.
        return loginLayout;
    }

    @Override
    public boolean consumeBackPress() {
        // Returning false leaves back handling to the default path.
        return false;
    }
}
