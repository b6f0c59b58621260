/*
 * Runs guest sign-in and a third-party authorization hand-off as one process-wide instance.
 * loginGuest reads the cached guest and sends a token login when that cache is valid, or a fresh
 * guest login otherwise. Both requests are given the WeakHandler, and its messages arrive in
 * handleMsg. On success the user is cached, made current and enriched with account info, and then
 * a GuestLoginEvent is posted on EventBus. On failure both caches are cleared and a failure event
 * is posted. The listener only stores what the authorization method received, for others to read
 * and clear.
 */
package com.bd.ad.v.game.center.login;

import android.content.Context;
import android.os.Message;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.event.login.GuestLoginEvent;
import com.bd.ad.v.game.center.http.ApiObserver;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.http.SchedulerTransformers;
import com.bd.ad.v.game.center.login.activity.TikTokLoginEntryActivity;
import com.bd.ad.v.game.center.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.login.model.GuestUser;
import com.bd.ad.v.game.center.login.api.LoginRequests;
import com.bd.ad.v.game.center.login.api.model.LoginRequest;
import com.bd.ad.v.game.center.login.api.model.GuestLoginRequest;
import com.bd.ad.v.game.center.login.api.model.TokenLoginRequest;
import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.common.applog.u;

import org.greenrobot.eventbus.EventBus;

public class GuestLoginManager implements WeakHandler.IHandler {
    public static final String TAG = GuestLoginManager.class.getSimpleName();
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile GuestLoginManager instance = null;

    private LoginListener listener;
    /**
     * Passed to every login request; messages sent through it are delivered to handleMsg.
     */
    protected WeakHandler handler;

    private GuestUser guestUser;

    public static GuestLoginManager getInstance() {
        if (instance == null) {
            synchronized (GuestLoginManager.class) {
                if (instance == null) {
                    instance = new GuestLoginManager();
                }
            }
        }
        return instance;
    }

    private GuestLoginManager() {
        handler = new WeakHandler(this);
    }

    //启动抖音登陆获取AuthorizationCode
    public void authorizeTikTok(Context context, LoginListener listener) {
        // The listener is kept until clearListener runs, so a later authorization call replaces
        // it.
        this.listener = listener;

        //初始化OpenSDK
        com.bytedance.sdk.open.aweme.a_2.a(new com.bytedance.sdk.open.aweme.b_2("YOUR_CLIENT_KEY"));

        //拉起抖音登陆
        com.bytedance.sdk.open.aweme.authorize.b.a_2.a_3 aweme =
                new com.bytedance.sdk.open.aweme.authorize.b.a_2.a_3();

        aweme.d = "user_info";
        aweme.a = "ww";
        aweme.j = TikTokLoginEntryActivity.class.getName();

        com.bytedance.sdk.open.aweme.a_2.a(context, 1).a(aweme);
    }

    /**
     * 开始访客登录，如果本地缓存存在，使用Token进行登录；
     * 否则尝试访客登录，由服务器创建新的账号
     */
    public void loginGuest() {
        guestUser = com.bd.ad.v.game.center.login.util.GuestLoginManager.getInstance().readUserFromSd(VApplication.getInstance());

        // A cached guest whose token is not valid falls back to a brand-new guest login.
        if (guestUser != null && guestUser.tokenValid) {
            LoginRequests.tokenLogin(VApplication.getInstance(), handler,
                    guestUser.user.token, guestUser.user.loginType, u.a());
        } else {
            LoginRequests.guestLogin(VApplication.getInstance(), handler);
        }
    }

    public LoginListener getListener() {
        return listener;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * 请求登陆，根据Msg obj进行对应的缓存和事件发送
     *
     * @param msg {@link LoginRequest}
     */
    @Override
    public void handleMsg(Message msg) {
        // Messages without an object are dropped, so neither the success path nor the failure path
        // runs.
        if (msg.obj == null) {
            return;
        }

        // Only the codes 10 and 11 are acted on; any other what value is ignored.
        switch (msg.what) {
            // 登录成功
            case 10:
                User user = null;
                // Any other request type leaves user null. The null is still written to both
                // caches, and fetchAccountInfo then returns without posting an event.
                if (msg.obj instanceof GuestLoginRequest) {
                    user = ((GuestLoginRequest) msg.obj).user;
                } else if (msg.obj instanceof TokenLoginRequest) {
                    user = ((TokenLoginRequest) msg.obj).user;
                }

                com.bd.ad.v.game.center.login.util.GuestLoginManager.getInstance().updateUser(user);
                AppPreferences.getInstanceOrNull().setCurrentUser(user);

                // The success event is not posted here but after the account info call finishes,
                // whichever way that call ends.
                fetchAccountInfo(user);
                break;
            // 登录失败
            case 11:
                // Failure clears the cached guest and the current user. The failure event is
                // posted only when obj is a LoginRequest.
                com.bd.ad.v.game.center.login.util.GuestLoginManager.getInstance().reset(VApplication.getInstance());
                AppPreferences.getInstanceOrNull().clearCurrentUser();
                if (msg.obj instanceof LoginRequest) {
                    LoginRequest failure = (LoginRequest) msg.obj;
                    EventBus.getDefault().post(new GuestLoginEvent(failure.code, failure.message));
                }
                break;
        }
    }

    protected void fetchAccountInfo(User user) {
        if (user == null) {
            return;
        }

        ApiProvider.getApi().getAccountInfo()
                .compose(SchedulerTransformers.observableTransformer())
                .subscribe(new ApiObserver<AccountInfoModel>() {
                    @Override
                    protected void onSuccess(AccountInfoModel data) {
                        // Both outcomes end in applyAccountInfo, so a failed account info call
                        // still signs the guest in with the data from the login response.
                        applyAccountInfo(user, true, data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        applyAccountInfo(user, false, null);
                    }
                });
    }

    /**
     * 处理{@link AccountInfoModel}并发送{@link GuestLoginEvent}
     *
     * @param user      LoginResponse生成的user
     * @param isSuccess 请求是否成功
     * @param data      VInfo 返回的Message
     */
    private void applyAccountInfo(User user, boolean isSuccess, AccountInfoModel data) {
        // Account data is merged into the same user object only when the call succeeded and
        // carried a user; otherwise the user from the login response is posted unchanged.
        if (isSuccess && data != null && data.getUser() != null) {
            user.convertVInfo(user, data.getUser());
            AppPreferences.getInstanceOrNull().setRegisterDays(user.registerTime);
        }
        postGuestLogin(user);
    }

    /**
     * 无论是否成功获取VInfo信息都需要发送{@link GuestLoginEvent}，访客登陆通过EventBus进行通信。
     *
     * @param user 要发送的用户
     */
    private void postGuestLogin(User user) {
        EventBus.getDefault().post(new GuestLoginEvent(user));
    }

    public interface LoginListener {
        /**
         * onSuccess carries the authorization code from the third-party login; onFailure carries
         * its error code and message.
         */
        void onSuccess(String authCode);

        void onFailure(int errCode, String errMsg);
    }
}
