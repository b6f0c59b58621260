/*
 * Public entry points that start a third-party bind, a token-based silent login or a guest login.
 * Each creates a ParamApiCall subclass and calls submit, which puts it on the shared queue; the
 * result arrives later on the given WeakHandler as the filled request object. Each task builds its
 * form fields in buildParams and, on a "success" reply, parses the data object into a User with
 * User.parseUser.
 */
package com.bd.ad.v.game.center.login.api;

import android.content.Context;

import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.login.api.model.BindRequest;
import com.bd.ad.v.game.center.login.api.model.GuestLoginRequest;
import com.bd.ad.v.game.center.login.api.model.LoginRequest.LoginType;
import com.bd.ad.v.game.center.login.api.model.TokenLoginRequest;
import com.bd.ad.v.game.center.login.network.SslHelper;
import com.bytedance.common.utility.collection.WeakHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRequests extends ApiRequests {
    private WeakReference<Context> contextRef;

    public LoginRequests(Context context) {
        // Only the application context is kept, weakly; if it has been cleared, bindThirdParty
        // passes null and the task ends with code 18 without a network call.
        contextRef = new WeakReference<Context>(context.getApplicationContext());
    }

    public void bindThirdParty(WeakHandler handler, LoginType loginType, String openId, String authCode) {
        BindTask bindTask = new BindTask(contextRef.get(), handler, loginType, openId, authCode);
        bindTask.submit();
    }

    /**
     * 通过旧的登录凭证进行静默登录
     */
    public static void tokenLogin(Context context, WeakHandler handler, String loginToken, String clientTicket, String deviceId) {
        // Unlike bindThirdParty, the static entry points hand the caller's own context straight to
        // the task.
        TokenLoginTask task = new TokenLoginTask(context, handler, loginToken, clientTicket, deviceId);
        task.submit();
    }

    /**
     * 登录 SDK 的游客
     */
    public static void guestLogin(Context context, WeakHandler handler) {
        GuestLoginTask task = new GuestLoginTask(context, handler);
        task.submit();
    }

    /**
     * Only LOGIN_TYPE_DY maps to a key; every other type returns null, and ParamApiCall.post then
     * leaves client_key out of the form.
     */
    private static String getClientKey(LoginType type) {
        String clientKey = null;
        switch (type) {
            case LOGIN_TYPE_DY:
                clientKey = "YOUR_DOUYIN_CLIENT_KEY";
                break;
        }
        return clientKey;
    }

    private static class BindTask extends ParamApiCall<BindRequest> {
        private LoginType loginType;
        private String openId;
        private String authCode;

        BindTask(Context context, WeakHandler handler, LoginType loginType, String openId, String authCode) {
            super(context, handler, ApiProvider.AUTHORIZED_LOGIN_OR_BIND_URL, new BindRequest(loginType));
            this.loginType = loginType;
            this.openId = openId;
            this.authCode = authCode;
        }

        @Override
        protected Map<String, String> buildParams(BindRequest request) {
            Map<String, String> params = new HashMap<>();
            params.put("app_id", "YOUR_APP_ID");
            params.put("open_id", openId);
            // getName gives the server string, such as DOUYIN_AUTH, not the enum constant's name.
            params.put("login_type", loginType.getName());
            params.put("code", authCode);
            params.put("client_key", getClientKey(loginType));
            params.put("type", "BIND");
            return params;
        }

        @Override
        protected void parseResponse(JSONObject response, BindRequest request) {
            try {
                User u = User.parseUser(response.toString());
                request.user = u;
                // If bind_success is missing, getBoolean throws after user is already set; the
                // catch changes only code, and doRequest still reports success with what 10.
                request.bindSuccess = response.getBoolean("bind_success");
            } catch (Exception e) {
                request.code = SslHelper.classifyError(contextRef.get(), e);
            }
        }
    }

    /**
     * 游客登录的 Client
     */
    private static class GuestLoginTask extends ParamApiCall<GuestLoginRequest> {
        GuestLoginTask(Context context, WeakHandler handler) {
            // Only app_id is sent; the server reply alone supplies the guest account.
            super(context, handler, ApiProvider.GUEST_LOGIN_URL, new GuestLoginRequest());
        }

        @Override
        protected Map<String, String> buildParams(GuestLoginRequest request) {
            Map<String, String> params = new HashMap<>();
            params.put("app_id", "YOUR_APP_ID");
            return params;
        }

        @Override
        protected void parseResponse(JSONObject response, GuestLoginRequest request) {
            try {
                User u = User.parseUser(response.toString());
                request.user = u;
            } catch (Exception e) {
                request.code = SslHelper.classifyError(contextRef.get(), e);
            }
        }
    }

    private static class TokenLoginTask extends ParamApiCall<TokenLoginRequest> {

        /**
         * A strong reference beside the weak one in ApiCall; parseResponse passes it to
         * classifyError, so it is still available if the weak one is cleared.
         */
        private Context context;

        TokenLoginTask(Context context, WeakHandler handler, String loginToken, String clientTicket, String deviceId) {
            super(context, handler,
                    ApiProvider.AUTO_LOGIN_URL,
                    new TokenLoginRequest(loginToken, clientTicket, deviceId));
            this.context = context;
        }

        @Override
        protected Map<String, String> buildParams(TokenLoginRequest request) {
            Map<String, String> params = new HashMap<>();
            // clientTicket is stored on the request but is not part of the form; a null token or
            // device id is dropped by post.
            params.put("login_token", request.loginToken);
            params.put("device_id", request.deviceId);
            return params;
        }

        @Override
        protected void parseResponse(JSONObject response, TokenLoginRequest request) {
            try {
                User u = User.parseUser(response.toString());
                request.user = u;
            } catch (Exception e) {
                request.code = SslHelper.classifyError(context, e);
            }
        }
    }
}
