/*
 * Shared base for the login flow's fragments hosted in MobileActivity: it reads the page index and
 * login source from arguments, wires the back button, builds the request helpers once the activity
 * exists, and offers dialog, keyboard, toast and page-navigation helpers. A login result goes
 * through handleLoginResult, which merges token fields into the stored user, then
 * fetchAccountInfo, whose response goes to finishLogin or onLoginFailed. Both end by posting an
 * AccountLoginEvent or GuestLoginEvent chosen by actionType and then finishing the host activity.
 * Keyboard height, when onGlobalLayout is called, becomes the bottom margin of the subclass's
 * layout container.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.FragmentBuilder;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.login.util.GuestLoginManager;
import com.bd.ad.v.game.center.login.helper.LoginRequestHelper;
import com.bd.ad.v.game.center.login.api.LoginRequests;
import com.bd.ad.v.game.center.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.mine.session.SessionManager;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bd.ad.v.game.center.view.dialog.LoadingDialog;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.m;
import com.bytedance.common.utility.n;

import org.greenrobot.eventbus.EventBus;

public abstract class AbsMobileFragment extends AbsFragment implements ViewTreeObserver.OnGlobalLayoutListener,
        WeakHandler.IHandler {

    protected View backView;
    protected LoginRequests loginPresenter;
    protected LoginRequestHelper thirdPartyLogin;
    protected boolean isViewReady;
    protected WeakHandler handler;
    /**
     * Host activity captured in onActivityCreated; the status-dialog and finishActivity helpers
     * dereference it, so they must not run before that point.
     */
    protected Activity activity2;
    /**
     * "action_type_bind" or "action_type_login" makes the login outcome an AccountLoginEvent; any
     * other value, null included, makes it a GuestLoginEvent.
     */
    protected String actionType;
    String fromTypeTag;
    protected String loginFromType;
    protected String sourceTag;
    /**
     * Read from the "index" argument, 0 when absent; only a value above 0 lets handleBack move to
     * another flow page.
     */
    private int pageIndex;
    private LoadingDialog statusDialog;
    private ProgressDialog progressDialog;
    private boolean stateFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageIndex = arguments.getInt("index", 0);
            loginFromType = arguments.getString("login_from_type");
        }
        // Messages reach handleMsg, which is empty here unless a subclass overrides it.
        handler = new WeakHandler(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            // A layout without this id leaves backView null, and onActivityCreated then skips the
            // click wiring.
            backView = view.findViewById(R.id.lg_rl_back);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBack();
                }
            });
        }

        // The request helpers take the host activity, so they are built here rather than in
        // onCreate.
        activity2 = getActivity();
        loginPresenter = new LoginRequests(activity2);
        thirdPartyLogin = new LoginRequestHelper(activity2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before super tears the view down, and nulling it makes the next
        // showProgressDialog build a new one.
        isViewReady = false;
        dismissProgressDialog();
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true whenever pageIndex is above 0, even if no fragment class exists for it; returns
     * false for index 0 or when anything throws, so a caller such as BrowserFragment can fall back
     * to finishing the activity.
     */
    protected boolean handleBack() {
        try {
            hideKeyboard(backView);

            if (pageIndex > 0) {
                // For example, pageIndex 2 asks MobileActivity for the class of flow step 2 and
                // switches to a new instance of it.
                Class fragClazz = MobileActivity.getFragmentClassForFlow(pageIndex);
                if (fragClazz != null) {
                    Fragment fragment = FragmentBuilder.newBuilder(fragClazz).build();
                    switchFragment(fragment);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    protected void switchFragment(Fragment fragment) {
        if (getActivity() != null && getActivity() instanceof MobileActivity) {
            // 在Fragment切换时，要dismiss ProgressDialog
            dismissProgressDialog();
            ((MobileActivity) getActivity()).addFragment(fragment, true);
        }
    }

    protected void hideKeyboard(View v) {
        if (getActivity() != null && v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * Uses the one-argument addFragment, unlike switchFragment, and leaves any progress dialog
     * showing.
     */
    protected void pushFragment(Fragment fragment) {
        if (getActivity() != null && getActivity() instanceof MobileActivity) {
            ((MobileActivity) getActivity()).addFragment(fragment);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (getActivity() == null) {
            return;
        }

        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The gap between the root view's height and the bottom of the visible frame; for example
        // a 2000 px root with a visible bottom of 1200 gives 800 px, which lifts the container
        // above the keyboard.
        int heightDiff = getActivity().getWindow().getDecorView().getRootView().getHeight() - r.bottom;
        adjustBottomMargin(heightDiff, getLayoutContainer());
    }

    /**
     * Last bottom margin applied; it starts at 0, so a first heightDiff of 0 changes nothing.
     */
    int keyboardHeight;

    protected void adjustBottomMargin(int heightDiff, ViewGroup vg) {
        if (vg == null) return;
        try {
            // Equal heights are skipped because setLayoutParams requests another layout pass,
            // which calls onGlobalLayout again.
            if (keyboardHeight != heightDiff) {
                keyboardHeight = heightDiff;
                // If the container's params are not margin params the cast throws and is
                // swallowed, but keyboardHeight already holds the new value, so the same height is
                // not retried.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vg.getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, keyboardHeight);
                vg.setLayoutParams(lp);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void handleMsg(Message message) {

    }

    /**
     * Returning null makes adjustBottomMargin return at once; subclasses override this to get
     * keyboard padding.
     */
    protected ViewGroup getLayoutContainer() {
        return null;
    }

    /**
     * The given message is kept when m.a(msg) is false; otherwise codes 1201 to 1206 map to fixed
     * verification-code messages and any other code returns msg as it was.
     */
    String getErrorMessage(int errCode, String message) {
        String msg = message;

        if (m.a(msg)) {
            switch (errCode) {
                case 1201:
                    msg = "验证码为空，请重试";
                    break;
                case 1202:
                    msg = "验证码错误,请重新输入";
                    break;
                case 1203:
                    msg = "确认验证码正确性，请稍后重试";
                    break;
                case 1204:
                    msg = "确认验证码发送场景的正确性，联系值周人员";
                    break;
                case 1205:
                    msg = "验证码发送失败,请稍后重试";
                    break;
                case 1206:
                    msg = "验证码发送太频繁,请稍后再试";
                    break;
            }
        }
        return msg;
    }

    protected ProgressDialog showProgressDialog() {
        try {
            // Built lazily and reused until onDestroyView nulls it; any throwable below is
            // swallowed, so a caller may receive null.
            if (progressDialog == null) {
                progressDialog = AppUtils.createProgressDialog(getActivity(), false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
                progressDialog.setContentView(R.layout.lg_progress_dialog_layout);
            }
        } catch (Throwable e) {
        }
        return progressDialog;
    }

    protected void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * The message is updated even when the dialog is already visible; showing is skipped while the
     * activity is finishing.
     */
    protected void showStatusDialog(int msg) {
        if (statusDialog == null) {
            statusDialog = new LoadingDialog(activity2);
        }
        statusDialog.setMessage(msg);

        if (!activity2.isFinishing() && !statusDialog.isShowing()) {
            statusDialog.show();
        }
    }

    protected void dismissStatusDialog() {
        if (!activity2.isFinishing() && statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
    }

    /**
     * Uses the keys BrowserFragment reads, and "index" becomes that fragment's pageIndex for its
     * back navigation.
     */
    protected void openBrowser(String url, String title, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("extra_url", url);
        args.putString("extra_title", title);
        args.putInt("index", pageIndex);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(args);

        pushFragment(fragment);
    }

    public void showError(int errCode, String errMsg) {
        showErrorToast(getActivity(), errCode, errMsg);
    }

    /**
     * For example, message "Busy" with code 5 becomes "Busy(5)" and code 0 leaves it unchanged; an
     * empty message is replaced by the string resource for the code plus "(code)".
     */
    public static void showErrorToast(Activity activity, int errCode, String errMsg) {
        if (activity == null) return;
        if (!TextUtils.isEmpty(errMsg)) {
            if (errCode != 0) {
                errMsg += "(" + errCode + ")";
            }

        } else {
            errMsg = activity.getResources().getString(AppUtils.getErrorStringRes(errCode)) + "(" + errCode + ")";
        }
        n.a(activity, errMsg);
    }

    /**
     * Token, openId and auth token from the result are copied onto the stored user (the result
     * itself is stored when there is none), so account info is asked for with the new account's
     * headers. A null result is reported as a failed login.
     */
    protected void handleLoginResult(User user, String actionType) {
        User currentUser = AppPreferences.getInstance().getCurrentUser();

        if (user == null) {
            this.actionType = actionType;
            onLoginFailed(18, "");
        } else {
            if (currentUser == null) {
                currentUser = user;
            }
            currentUser.token = user.token;
            currentUser.openId = user.openId;
            currentUser.authorization = user.authorization;
            AppPreferences.getInstance().setCurrentUser(currentUser);
            // actionType is set before anything asynchronous starts, because both outcome paths
            // read it to choose the event type.
            this.actionType = actionType;
            // The result user is passed on, not the merged stored user, so finishLogin later
            // stores this object as the current user.
            fetchAccountInfo(user);
        }
    }

    protected void fetchAccountInfo(User user) {
        if (user == null) {
            return;
        }

        ApiProvider.getApi()
                .getAccountInfo()
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<AccountInfoModel>() {
                    @Override
                    protected void onSuccess(AccountInfoModel resp) {
                        finishLogin(user, true, resp);
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        AbsMobileFragment.this.onLoginFailed(errCode, errMsg);
                    }
                });
    }

    private void finishLogin(User user, boolean model, AccountInfoModel resp) {
        // Profile fields, the logged-in session strategy and register days are applied only when
        // the response carries a user; without one the login is still reported as a success.
        if (model && resp != null && resp.getUser() != null) {
            user.convertVInfo(user, resp.getUser());
            SessionManager.getInstance().useLoggedInStrategy();
            AppPreferences.getInstance().setRegisterDays(user.registerTime);
        }
        AppPreferences.getInstance().setCurrentUser(user);
        postLoginEvent(user);
    }

    private void postLoginEvent(User user) {
        if (user != null) {
            EventLogger.reportLoginSuccess(user.loginType);
        }
        ToastHelper.makeText(activity2, R.string.u_my_login_suc, Toast.LENGTH_LONG).show();
        dismissStatusDialog();
        // "action_type_bind" posts AccountLoginEvent and then runs the guest bind handling,
        // "action_type_login" posts only the event, and anything else posts GuestLoginEvent.
        if ("action_type_bind".equals(actionType) || "action_type_login".equals(actionType)) {
            EventBus.getDefault().post(new AccountLoginEvent(user));
            if ("action_type_bind".equals(actionType)) {
                GuestLoginManager.getInstance().handleBind(VApplication.getInstance());
            }
        } else {
            EventBus.getDefault().post(new GuestLoginEvent(user));
        }
        finishActivity();
    }

    /**
     * handleLoginResult reaches this with code 18 and an empty message when the result user is
     * null.
     */
    private void onLoginFailed(int errCode, String errMsg) {
        dismissStatusDialog();
        if ("action_type_bind".equals(actionType) || "action_type_login".equals(actionType)) {
            EventBus.getDefault().post(new AccountLoginEvent(errCode, errMsg));
        } else {
            EventBus.getDefault().post(new GuestLoginEvent(errCode, errMsg));
        }
        finishActivity();
    }

    protected void finishWithResult(int errCode, String errMsg) {
        // Reads getActivity() instead of activity2 and does nothing when it is null or already
        // finishing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent data = new Intent();
            putErrorExtras(data, errCode, errMsg);
            // The caller gets RESULT_OK even when an error code is attached.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    private void putErrorExtras(Intent data, int errCode, String errMsg) {
        data.putExtra("error_code", errCode);
        data.putExtra("error_msg", errMsg);
        // This extra is "visitor_bind" whatever the error code is.
        data.putExtra("result_code", "visitor_bind");
    }

    protected void finishActivity() {
        // activity2 must already be set; a repeated call while finishing returns early.
        if (activity2.isFinishing()) {
            return;
        }
        activity2.finish();
    }
}
