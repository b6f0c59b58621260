/*
 * Second step of phone login: shows the number passed as "mobile", takes a 4-digit SMS code,
 * verifies it with the account API, then posts a login-or-bind request to the app server. Filling
 * in the code calls submitCode. On success, requestLogin sends the request, and its callbacks post
 * Messages to handler, which handleMsg processes to show the result. A CountdownTimer built from
 * "current_time" and "retry_time" drives the resend button. It is restarted after each successful
 * resend, cancelled in onPause and ticked again in onResume.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.login.BackPressHelper;
import com.bd.ad.v.game.center.login.CountdownTimer;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.UserLoginManager;
import com.bd.ad.v.game.center.login.util.GuestLoginManager;
import com.bd.ad.v.game.center.login.network.ApiCallback;
import com.bd.ad.v.game.center.login.network.ApiClient;
import com.bd.ad.v.game.center.login.network.ApiException;
import com.bd.ad.v.game.center.login.views.KeyboardUtils;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bd.ad.v.game.center.login.views.VerifyCodeEditText;
import com.bytedance.common.utility.m;
import com.bytedance.sdk.account.a.a.d;
import com.bytedance.sdk.account.e.a.e;
import com.bytedance.sdk.account.e.b.a.b_2;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 短信验证码
 */

public class LGSmsCodeFragment extends LGBaseSendCodeFragment implements BackPressHelper.BackPressable {

    private LGFormattedEditText phoneInput;
    private TextView resendButton;
    private TextView errorText;
    private VerifyCodeEditText codeInput;
    private LinearLayout codeLayout;
    /**
     * Resend delay handed over from the phone screen; -1 when the argument is absent.
     */
    private int retryTime;
    private CountdownTimer countDownTimer;
    /**
     * System time in ms at which the phone screen's send succeeded; 0 when absent.
     */
    private long currentTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lg_fragment_sms_captcha, container, false);

        phoneInput = view.findViewById(R.id.lg_send_code_phone);
        resendButton = view.findViewById(R.id.lg_sms_code_resend_btn);
        errorText = view.findViewById(R.id.sms_code_error_tv);
        codeInput = view.findViewById(R.id.sms_code_et);
        codeLayout = view.findViewById(R.id.ll_sms_code);

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // fromTypeTag receives the phone number here; it is later displayed, verified and used
            // for resending.
            fromTypeTag = bundle.getString("mobile", "");
            //再次发送的时间
            retryTime = bundle.getInt("retry_time", -1);
            currentTime = bundle.getLong("current_time", 0);
            sourceTag = bundle.getString("action_type", "action_type_login");
        }
    }

    @Override
    protected boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The number is displayed only when m.a(fromTypeTag) is false.
        if (!m.a(fromTypeTag)) {
            phoneInput.setText(fromTypeTag);
        }

        // Code length 4 means onTextFinish fires once the fourth character is entered; the other
        // values set cursor, underline, text and error colors and sizes.
        codeInput.setConfig(
                new VerifyCodeEditText.Config()
                        .setCursorEnable(true)
                        .setShowUnderline(true)
                        .setCursorColor(getResources().getColor(R.color.blue_line))
                        .setCursorHeight(30)
                        .setBackgroundColor(getResources().getColor( R.color.black_transparent_0))
                        .setUnderlineNormalColor(getResources().getColor( R.color.gravy_light))
                        .setUnderlineFocusColor(getResources().getColor( R.color.blue_line))
                        .setTextSize(16)
                        .setCodeLength(4)
                        .setCodeMargin( 0)
                        .setUnderlineHeight(2)
                        .setErrorColor(getResources().getColor( R.color.tips_red))
        );
        codeInput.setOnTextFinishListener(new VerifyCodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String text) {
                // Verification starts as soon as the code is complete; there is no separate submit
                // button.
                submitCode(text);
                KeyboardUtils.hideKeyboard(getActivity(), codeInput);//关闭键盘。
            }
        });

        codeInput.setOnTextEditorStartListener(new VerifyCodeEditText.OnTextEditorStartListener() {
            @Override
            public void onTextEditorStart() {
                // A new edit clears the previous error text.
                if (errorText != null) {
                    errorText.setText("");
                }
            }
        });

        codeInput.requestInputFocus();

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次发送验证码
                resendCode();
            }
        });

        // Starts from the send time and delay handed over from the phone screen rather than from
        // the time this screen opens.
        countDownTimer = new CountdownTimer(currentTime, retryTime, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long countDown) {
                // While the count is positive the button is disabled and grey and shows the
                // remaining time; at zero or below it turns blue, loses its background and becomes
                // clickable.
                if (countDown > 0) {
                    resendButton.setText(getString(R.string.lg_resend_info_time, countDown));
                    resendButton.setEnabled(false);
                    resendButton.setTextColor(getResources().getColor(R.color.gray_transparent));
                } else {
                    resendButton.setText("重新发送");
                    resendButton.setTextColor(getResources().getColor(R.color.blue_text));
                    resendButton.setBackground(null);
                    resendButton.setEnabled(true);
                }
            }
        });
    }


    private void submitCode(final String text) {

        //验证短信
        showProgressDialog();

        // Verifies the entered code for the stored number; the null argument is passed as is. On
        // success the progress dialog stays open, and handleMsg closes it once the login request
        // answers.
        accountApi.a(fromTypeTag, text, null, new com.bytedance.sdk.account.e.b.a.a_2() {
            @Override
            public void a(d<com.bytedance.sdk.account.e.a.d> resp) {

                //发送登陆请求
                requestLogin();
            }

            @Override
            public void a(d<com.bytedance.sdk.account.e.a.d> resp, int errorCode) {
                //登陆失败
                dismissProgressDialog();

                final String from = sourceTag;
                // Codes 1201 to 1206 clear the boxes, show their error state and put the mapped
                // text below. Other codes go to showError with the response message, or null when
                // there is no response.
                if (isCaptchaErrorCode(errorCode)) {
                    if (codeInput != null) {
                        codeInput.clearCode();
                        codeInput.showErrorState();
                    }
                    if (errorText != null) {
                        errorText.setText(getErrorMessage(resp, errorCode));
                    }
                } else {
                    //此处不是验证码错误,进行错误显示
                    showError(errorCode, resp == null ? null : resp.f);
                }

                AppLogger.logVerbose("LGSmsCodeFragment", "sms login, get ticket fail, errorCode:" + errorCode +
                        ",msg:" + (resp == null ? null : resp.f));
            }
        });
    }


    //发送登陆请求
    private void requestLogin() {
        //执行登陆流程
        try {
            List<com.ss.android.c.a.a.a_2> params = new ArrayList<>();
            // Only the bind-or-login flow adds the guest open_id, token and type BIND; otherwise
            // the posted parameter list is empty.
            if ("action_type_bind_or_login".equals(sourceTag)) {
                //做bind或者Login请求
                params.add(new com.ss.android.c.a.a.a_2("open_id", GuestLoginManager.getInstance().getOpenId()));
                params.add(new com.ss.android.c.a.a.a_2("token", GuestLoginManager.getInstance().getToken()));
                params.add(new com.ss.android.c.a.a.a_2("type", "BIND"));
            }
            //如果是用测试地址
            if (ApiProvider.isDebugHost()) {
                URI baseUri = new URI("https://app.example");
                //获取到用户接口的Cookies
                List<HttpCookie> cookies = ApiClient.getInstance()
                        .getCookieStore().get(baseUri);

                for (HttpCookie httpCookie : cookies) {
                    // Cloned so that the stored original keeps its domain.
                    HttpCookie newCookie = (HttpCookie) httpCookie.clone();
                    newCookie.setDomain("app-test.example");
                    ApiClient.getInstance().getCookieStore()
                            .add(new URI("https://app-test.example"), newCookie);
                }
            }
            // The callbacks do not touch views; they post the result to handler, with what -1001
            // and the ApiException for errors, or 1001 and the raw response text for success.
            ApiClient.getInstance().postAsync(ApiProvider.CLOUD_MOBILE_LOGIN_OR_BIND_URL,
                    params, new ApiCallback() {
                        @Override
                        public void onError(ApiException error) {
                            Message msg = Message.obtain();
                            msg.what = -1001;
                            msg.obj = error;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onSuccess(String rawResult) {
                            Message msg = Message.obtain();
                            msg.what = 1001;
                            msg.obj = rawResult;
                            handler.sendMessage(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 再次发送验证码
     */
    private void resendCode() {
        // Resending reuses the stored number and clears any partly entered code.
        sendCode(fromTypeTag);
        if (codeInput != null) {
            codeInput.clearCode();
        }
    }


    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    void sendCode(final String mobile) {
        if (accountApi != null) {
            accountApi.a(mobile, 24, new b_2() {
                @Override
                public void a(d<e> response) {
                    //重新设置时间
                    countDownTimer.restart(System.currentTimeMillis(), response != null && response.j != null ? response.j.t : 30);
                }

                @Override
                public void a(d<e> response, int errorCode) {
                    // A failure without response data is ignored, and the countdown is not
                    // restarted.
                    if (response != null && response.j != null) {
                        showError(response.j.a, response.j.c);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            // Resumes the countdown display after onPause cancelled it.
            countDownTimer.tick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            // Stopped while paused; onResume calls tick to continue from the same start time.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // A message that arrives after the fragment is detached is dropped, and the progress
        // dialog is not dismissed here.
        if (getActivity() == null) {
            return;
        }
        // hide the loading bar
        dismissProgressDialog();
        switch (msg.what) {
            //登陆失败
            case -1001: {
                ApiException apiException = ((ApiException) msg.obj);
                // Error 20003 also closes the activity, resets the guest login state and logs the
                // user out.
                showError(apiException.getErrorCode(), apiException.getErrorMessage());
                if (apiException.getErrorCode() == 20003) {
                    getActivity().finish();
                    GuestLoginManager.getInstance().reset(VApplication.getInstance());
                    UserLoginManager.getInstance().logout();
                }
                break;
            }
            //登陆成功
            case 1001: {
                User user = null;
                final String rawResult = (String) msg.obj;
                boolean success = false;
                if (!TextUtils.isEmpty(rawResult)) {
                    try {
                        // A missing "data" object makes data.toString throw; the exception is
                        // caught, so user stays null and success stays false.
                        JSONObject data = new JSONObject(rawResult).optJSONObject("data");
                        user = User.parseUser(data.toString());
                        success = data.optBoolean("bind_success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // bind_success true reports the result as a bind; anything else, including a parse
                // failure, reports it as a login.
                if (success) {
                    sourceTag = "action_type_bind";
                } else {
                    sourceTag = "action_type_login";
                }
                handleLoginResult(user, sourceTag);
                break;
            }
        }
    }

    @Override
    protected void finishActivity() {
        // Does nothing if the activity is already finishing, so a second call has no effect.
        if (activity2.isFinishing()) {
            return;
        }
        activity2.finish();
    }

    //返回ViewGroup
    @Override
    protected ViewGroup getLayoutContainer() {
        return codeLayout;
    }

    @Override
    public boolean consumeBackPress() {
        //无逻辑消费
        AppLogger.logError("LGSmsCodeFragment", "onBackPressed: 验证码");
        // Returns false, so back handling continues after the log entry.
        return false;
    }
}
