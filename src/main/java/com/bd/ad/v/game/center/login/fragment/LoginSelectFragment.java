/*
 * Shows the first login page, which also serves for binding an account. The user either authorizes
 * through GuestLoginManager's third-party flow or moves on to the SMS code page, and can also open
 * the agreement and service terms or copy a help group number. On the Dy path the authorization
 * code goes to the inherited loginPresenter and a loading dialog appears. handleMsg then turns
 * messages carrying a UserResult or BindRequest into an error toast, a handleLoginResult call or a
 * finish with a result code. sourceTag, inherited from AbsMobileFragment, picks the bind or login
 * wording, is forwarded to the SMS page, and may be rewritten by handleMsg from the bind outcome.
 * Closing, backing out and non-retryable failures post an AccountLoginEvent and finish the
 * activity.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.login.BackPressHelper;
import com.bd.ad.v.game.center.login.FragmentBuilder;
import com.bd.ad.v.game.center.login.GuestLoginManager;
import com.bd.ad.v.game.center.login.api.model.BindRequest;
import com.bd.ad.v.game.center.login.api.model.LoginRequest;
import com.bd.ad.v.game.center.login.api.model.UserResult;
import com.bd.ad.v.game.center.login.config.LoginConfig;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class LoginSelectFragment extends AbsMobileFragment implements BackPressHelper.BackPressable {
    public static final String TAG = LoginSelectFragment.class.getSimpleName();

    /**
     * Static, so the last path chosen (1 for the Dy button, 2 for SMS) is shared by every instance
     * and stays set after this fragment is gone, until another button overwrites it.
     */
    public static int loginMode;
    private View rootView;
    private TextView dyLoginButton;
    private TextView smsLoginButton;
    private TextView userAgreementView;
    private TextView userServiceView;
    private TextView helpQqView;
    private ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments sourceTag keeps its inherited value; with arguments but no
        // action_type it becomes "action_type_login".
        Bundle arguments = getArguments();
        if (arguments != null) {
            sourceTag = arguments.getString("action_type", "action_type_login");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lg_tt_ss_login_select_layout, container, false);
        closeButton = root.findViewById(R.id.btn_close);
        dyLoginButton = root.findViewById(R.id.dy_login_btn);
        smsLoginButton = root.findViewById(R.id.sms_login_btn);
        userAgreementView = root.findViewById(R.id.btn_user_agreement);
        userServiceView = root.findViewById(R.id.btn_user_service);
        helpQqView = root.findViewById(R.id.help_qq_tv);
        rootView = root.findViewById(R.id.root_view);

        // Every view field is looked up above before these calls run, because showQqGroup,
        // underlineText and bindClickListeners all dereference those fields; the login-show event
        // is reported each time the view is created, not once per fragment.
        showQqGroup();
        underlineText(helpQqView);
        underlineText(userAgreementView);
        underlineText(userServiceView);
        bindClickListeners();
        EventLogger.reportLoginShow(loginFromType);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the exact bind tag swaps the title and the declaration line to the bind wording;
        // any other tag, including one left unchanged by onCreate, keeps the layout's login text.
        if ("action_type_bind".equals(sourceTag)) {
            TextView loginTitle = view.findViewById(R.id.tv_login_title);
            loginTitle.setText("绑定账号");

            TextView loginDeclare = view.findViewById(R.id.tv_login_declare);
            loginDeclare.setText("绑定即表明同意");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity2 is the context used for the toast, the clipboard copy and the authorization
        // call, so those handlers depend on this assignment having run.
        activity2 = getActivity();
    }

    private void showQqGroup() {
        // Only the first configured group's number is shown, and only when every link from the
        // settings model down to that number is non-null and the number is non-empty; otherwise
        // the layout's own text stays, and that is what copyQqNumber copies.
        SettingModel settingModel = AppPreferences.getInstanceOrNull().getSettingModel();
        if (settingModel != null && settingModel.getData() != null && settingModel.getData().getQq_groups() != null && settingModel.getData().getQq_groups().size() > 0) {
            if (!TextUtils.isEmpty(settingModel.getData().getQq_groups().get(0).getNumber())) {
                helpQqView.setText(settingModel.getData().getQq_groups().get(0).getNumber());
            }
        }
    }

    /**
     * Each listener only forwards to a private method, so behavior changes belong in those methods
     * rather than here.
     */
    private void bindClickListeners() {
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onCloseClick();
            }
        });

        dyLoginButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onDyLoginClick();
            }
        });

        smsLoginButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onSmsLoginClick();
            }
        });

        userAgreementView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onAgreementClick();
            }
        });

        userServiceView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onServiceClick();
            }
        });

        helpQqView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                copyQqNumber();
            }
        });
    }

    private void onDyLoginClick() {
        loginByDy();
    }

    private void onSmsLoginClick() {
        loginBySms();
    }

    private void onServiceClick() {
        openBrowser("https://publisher.example/game_sdk/fe/clause", getString(R.string.tt_ss_user_service_term), 1);
    }

    private void onAgreementClick() {
        openBrowser("https://publisher.example/game_sdk/fe/deal", getString(R.string.tt_ss_user_agreement), 1);
    }

    private void copyQqNumber() {
        // Copies whatever the help view currently displays, which is the layout default when
        // showQqGroup found no number.
        AppUtils.copyToClipboard(activity2, "U_Label", helpQqView.getText());
        ToastHelper.makeText(activity2, R.string.u_game_copy_2_clip_suc, Toast.LENGTH_LONG).show();
    }

    private void underlineText(TextView view) {
        // Paint.setFlags replaces all flags at once, so anti-aliasing must be turned back on after
        // the underline flag is set; swapping these two lines would leave the text aliased.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
    }

    protected void onCloseClick() {
        // If the inherited handleBack returns true it has dealt with the close and nothing is
        // posted; otherwise the waiting caller receives a cancel event with code -301 before the
        // activity finishes.
        if (handleBack()) {
            return;
        }
        // 点击了X按钮
        EventBus.getDefault().post(new AccountLoginEvent(-301, "取消"));
        finishActivity();
    }

    @Override
    public boolean consumeBackPress() {
        // Always reports the back press as consumed, so the system back key takes exactly the same
        // path as the close button.
        onCloseClick();
        return true;
    }

    private void loginByDy() {
        // loginMode is recorded before authorization starts, so it stays 1 even when authorization
        // then fails.
        loginMode = 1;
        GuestLoginManager.getInstance()
                .authorizeTikTok(activity2, new GuestLoginManager.LoginListener() {
                    @Override
                    public void onSuccess(String code) {
                        // 使用抖音授权码登录
                        loginPresenter.bindThirdParty(handler, LoginRequest.LoginType.LOGIN_TYPE_DY,
                                LoginConfig.getInstance().getLoginParams(),
                                code);
                        // The request is started before the loading dialog is shown;
                        // showLoginError and the bind-failure branch of handleMsg are the places
                        // that dismiss it.
                        showStatusDialog(R.string.u_main_loading_login);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Code -2 returns without finishing, so the user stays on this page. Every
                        // other failure tells the waiting caller and closes it with that code and message.
                        if (errorCode == -2) {
                            return;
                        }
                        EventBus.getDefault().post(new AccountLoginEvent(errorCode, message));
                        finishWithResult(errorCode, message);
                    }
                });
    }

    private void loginBySms() {
        // The SMS page receives index 1 plus the current sourceTag and loginFromType, so it opens
        // with the same login or bind intent and the same source value this page was given.
        loginMode = 2;
        // 跳转手机登录页面
        pushFragment(
                FragmentBuilder.newBuilder(LGLoginBySmsCodeFragment.class)
                        .putArg("index", 1)
                        .putArg("action_type", sourceTag)
                        .putArg("login_from_type", loginFromType)
                        .build()
        );
    }

    private void showLoginError(UserResult userResult) {
        // Used both for a UserResult without a user and for a failed UserResult; it closes the
        // loading dialog but leaves the page open so the user can try again.
        ToastHelper.makeText(activity2, userResult.message, Toast.LENGTH_LONG).show();
        dismissStatusDialog();
    }


    @Override
    public void handleMsg(Message msg) {
        // super.handleMsg runs first for every message; only what values 10 and 11 are handled
        // here, and an obj of any other type falls through both branches without action.
        super.handleMsg(msg);
        switch (msg.what) {
            case 10:
                if (msg.obj instanceof UserResult) {
                    UserResult userResult = (UserResult) msg.obj;
                    // A UserResult with a null user is treated as an error even under what 10: for
                    // example, a result carrying only a message is shown as a toast and the page
                    // stays open.
                    if (userResult.user == null) {
                        showLoginError(userResult);
                    } else {
                        handleLoginResult(userResult.user, sourceTag);
                    }
                } else if (msg.obj instanceof BindRequest) {
                    BindRequest bindRequest = (BindRequest) msg.obj;
                    // The bind outcome overwrites sourceTag. The result is handled as a bind only
                    // when binding succeeded, otherwise as a plain login.
                    if (bindRequest.bindSuccess) {
                        sourceTag = "action_type_bind";
                    } else {
                        sourceTag = "action_type_login";
                    }
                    handleLoginResult(bindRequest.user, sourceTag);
                }
                break;
            case 11:
                if (msg.obj instanceof UserResult) {
                    // A failed login keeps the page open for another try; a failed bind tells the
                    // waiting caller and closes it with the request's code and message.
                    showLoginError((UserResult) msg.obj);
                } else if (msg.obj instanceof BindRequest) {
                    BindRequest request = (BindRequest) msg.obj;
                    dismissStatusDialog();
                    EventBus.getDefault().post(new AccountLoginEvent(request.code, request.message));
                    finishWithResult(request.code, request.message);
                }
                break;
        }
    }

    @Override
    public String getPageName() {
        return "login_page";
    }
}
