/*
 * Tracks who is logged in and connects callers to the guest and account login flows. It registers
 * itself on EventBus when it is first created. It keeps at most one pending account callback and
 * one pending guest callback, and completes them when an AccountLoginEvent or GuestLoginEvent
 * arrives. requireLogin and whenLoggedIn read the current user from AppPreferences and either
 * answer at once or start a login flow. logout clears the stored state and immediately falls back
 * to guest login, while init installs the account service and sets up token hosts and polling.
 */
package com.bd.ad.v.game.center.login;

import android.app.Activity;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogManager;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.login.callback.LoginStateCallback;
import com.bd.ad.v.game.center.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.login.api.model.LoginRequest;
import com.bd.ad.v.game.center.mission.event.MissionManager;
import com.bd.ad.v.game.router.SmartRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserLoginManager {

    private static UserLoginManager instance;

    private UserLoginManager() {
        // The isRegistered guard matters because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static UserLoginManager getInstance() {
        if (instance == null) {
            synchronized (UserLoginManager.class) {
                if (instance == null) {
                    instance = new UserLoginManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        //帐号 登录等操作
        com.ss.android.account.f.a(new AccountServiceImpl());
        com.bytedance.ttnet.f.g.a(new com.ss.android.account.token.a_2());

        List<String> urls = new ArrayList<>();
        urls.add("account-api.example");
        urls.add("game-api.example");
        // A debug host adds extra hosts to the same list that is then used for both token calls.
        if (ApiProvider.isDebugHost()) {
            urls.add("staging-api.example");
            urls.add("10.224.20.200:8080");
        }
        com.ss.android.token.d.a(urls);

        com.ss.android.token.b_2 poll = new com.ss.android.token.b_2().a(60000L).a(true).a(urls);
        com.ss.android.token.d.a(VApplication.getInstance(), poll);
    }

    /**
     * 检测当前是否是帐号登录
     *
     * @return true 帐号登录，false 非帐号登录
     */
    public boolean isAccountLogin() {
        User user = AppPreferences.getInstanceOrNull().getCurrentUser();
        return user != null && user.isAccountLogin();
    }

    /**
     * 检测是否需要登录，如果当前是访客的话拉起登录页
     *
     * @param callback 待调用的回调
     */
    public void requireLogin(Activity activity, LoginCallback callback) {
        User user = AppPreferences.getInstanceOrNull().getCurrentUser();
        // With no current user, a guest login is started, but this caller is failed at once with
        // -1 rather than queued.
        if (user == null) {
            whenLoggedIn(null);

            if (callback != null) {
                callback.onError(-1, "未登录");
            }
        } else if (user.loginType != null && !user.loginType.isEmpty()
                && !LoginRequest.LoginType.LOGIN_TYPE_GUEST.getName().equals(user.loginType)) {
            // Any non-empty login type other than guest counts as logged in.
            if (callback != null) {
                callback.onSuccess(user);
            }

            MissionManager.getInstance().requestSignIn();
        } else {
            // Guest users are sent to the login page. This callback waits for the next
            // AccountLoginEvent, and a second call made before then replaces it.
            pendingAccountCallback = callback;
            // A one-shot debug flag runs the account SDK polling call and is cleared straight
            // away, so it fires only once.
            if (AppPreferences.getInstanceOrNull().getBoolean("debug_refresh_cookie", false)) {
                com.bytedance.sdk.account.c.d.b(activity).a("polling", null);
                AppPreferences.getInstanceOrNull().putBoolean("debug_refresh_cookie", false);
            }
            SmartRouter.open(activity, "//account/login");
        }
    }

    /**
     * 检测是否已经登录账号，如果未登录则执行访客登录
     *
     * @param callback 待调用的回调
     */
    public void whenLoggedIn(LoginStateCallback callback) {
        User user = AppPreferences.getInstanceOrNull().getCurrentUser();
        // Any stored user, guest or account, counts as logged in here; only a missing user starts
        // a guest login.
        if (user != null) {
            if (callback != null) {
                callback.onSuccess(user);
            }
            MissionManager.getInstance().requestSignIn();
            return;
        }

        // Only one guest callback is kept; a second call made before the GuestLoginEvent
        // overwrites the first, which is then never answered.
        pendingGuestCallback = callback;
        GuestLoginManager.getInstance().loginGuest();
    }

    private LoginCallback pendingAccountCallback;

    @Subscribe
    public void onAccountLoginEvent(AccountLoginEvent event) {
        if (event.isSuccess()) {
            if (pendingAccountCallback != null) {
                pendingAccountCallback.onSuccess(event.getUser());
            }

            // Mission reporting and the is_login flag run on every successful account event,
            // whether or not a callback was waiting.
            MissionManager.getInstance().reportMission("REGISTER", event.getUser().loginType);
            AppLogManager.getInstance().setCustomParam("is_login", "yes");
            MissionManager.getInstance().requestSignIn();
        } else if (event.isFail()) {
            if (pendingAccountCallback != null) {
                pendingAccountCallback.onError(event.getErrorCode(), event.getErrorMsg());
            }
        }
        // Cleared after every event, including events that are neither success nor fail, so each
        // callback is answered at most once.
        pendingAccountCallback = null;
    }

    private LoginStateCallback pendingGuestCallback;

    @Subscribe
    public void onGuestLoginEvent(GuestLoginEvent event) {
        if (event.isSuccess()) {
            MissionManager.getInstance().requestSignIn();
            if (pendingGuestCallback != null) {
                pendingGuestCallback.onSuccess(event.getUser());
            }
        } else if (event.isFail()) {
            if (pendingGuestCallback != null) {
                pendingGuestCallback.onError(event.getErrorCode(), event.getErrorMsg());
            }
        }
        // Events posted by refreshAccountInfo also reach this handler, so they too complete and
        // clear a waiting guest callback.
        pendingGuestCallback = null;
    }

    /**
     * 从服务器刷新当前用户的账户信息，并发送对应的登录事件
     */
    public void refreshAccountInfo() {
        ApiProvider.getApi().getAccountInfo()
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<AccountInfoModel>() {
                    @Override
                    protected void onSuccess(AccountInfoModel data) {
                        User newUser = data.getUser();
                        User currentUser = AppPreferences.getInstanceOrNull().getCurrentUser();
                        // Fresh data is merged into the stored user object, and the type of event
                        // posted follows whether that merged user is an account login.
                        if (newUser != null && currentUser != null) {
                            currentUser.convertVInfo(currentUser, newUser);
                            if (currentUser.isAccountLogin()) {
                                EventBus.getDefault().post(new AccountLoginEvent(currentUser, true));
                            } else {
                                EventBus.getDefault().post(new GuestLoginEvent(currentUser, true));
                            }

                            EventLogFactory.newBuilder()
                                    .setEventName("user_coin_amount")
                                    .put("coin_amount", currentUser.money)
                                    .send();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Error code 4 clears the cached guest and logs out, which in turn starts
                        // a new guest login; other failures leave the state as it is.
                        if (code == 4) {
                            com.bd.ad.v.game.center.login.util.GuestLoginManager.getInstance().reset(VApplication.getInstance());
                            UserLoginManager.getInstance().logout();
                        }
                    }
                });
    }

    public void logout() {
        AppPreferences.getInstanceOrNull().setRegisterDays(0);
        AppPreferences.getInstanceOrNull().clearCurrentUser();
        EventLogger.reportLogout();
        // Because the current user was just cleared, this call starts a fresh guest login with no
        // callback.
        whenLoggedIn(null);

        AppLogManager.getInstance().setCustomParam("is_login", "no");
    }
}
