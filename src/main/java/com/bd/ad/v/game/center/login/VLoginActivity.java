/*
 * Handles a deep link from another app asking for an account bind token. handleLaunchIntent reads
 * v_bind_token, v_nick_name and v_return from the URI, plus the calling package. If the stored
 * user is an account login, it fetches a bind token at once; otherwise it runs the login flow
 * first and then fetches. fetchBindToken posts the package name with open-id and token headers,
 * then reports through BindTokenCallback. The login and bind callbacks end in finishWithResult,
 * which puts status, message, token and nickname extras and finishes after a delay.
 */
package com.bd.ad.v.game.center.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.NetworkRouter;
import com.bd.ad.v.game.center.login.callback.LoginCallback;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bytedance.retrofit2.v;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VLoginActivity extends AppCompatActivity {
    Button bindButton;
    View loadingView;

    private User currentUser;
    String bindToken = "";
    String nickName = "";
    String returnUrl = "";
    String callingPackage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_v_login);

        bindButton = findViewById(R.id.bt_bind);
        loadingView = findViewById(R.id.loading_dialog);

        handleLaunchIntent();
    }

    /**
     * 处理打开intent数据
     */
    private void handleLaunchIntent() {
        Uri data = getIntent().getData();
        if (data != null) {
            String scheme = data.getScheme();
            // getCallingPackage is null unless the caller used startActivityForResult, and in that
            // case the package sent to the server is null.
            callingPackage = this.getCallingPackage();
            AppLogger.logWarn("VLoginActivity", "calling Name："+ callingPackage);
            String host = data.getHost();
            String path = data.getPath();
            //获取参数
            bindToken = data.getQueryParameter("v_bind_token");
            nickName = data.getQueryParameter("v_nick_name");
            returnUrl = data.getQueryParameter("v_return");

            // The incoming bind token is logged only as "***".
            AppLogger.logVerbose("VLoginActivity", "scheme:" + scheme + ",host:" + host + ",path:" + path + ",v_bind_token:" + (bindToken == null ? null : "***") + ",v_nick_name:" + nickName + ",v_return:" + returnUrl);
            currentUser = AppPreferences.getInstance().getCurrentUser();
            if (currentUser != null && currentUser.isAccountLogin()) {
                // The stored auto-login token, not the authorization field, is sent as the
                // sdk-token header.
                bindAccount(currentUser.token, currentUser.openId, callingPackage);
            } else {
                startLogin();
            }
        }
    }

    private void bindAccount(String authToken, String openId, String packageName) {
        loadingView.setVisibility(View.VISIBLE);
        fetchBindToken(authToken, openId, packageName, new BindTokenCallback() {
            @Override
            public void onSuccess(GetBindTokenResponseBean responseBean) {
                loadingView.setVisibility(View.GONE);
                // Status 0 becomes RESULT_OK. The nickname is read from the stored user, which
                // startLogin saves just before binding.
                finishWithResult(0, responseBean.getMessage(), responseBean.getData().getBind_token(), AppPreferences.getInstance().getCurrentUser().nickName, 100);
            }

            @Override
            public void onFailure(GetBindTokenResponseBean responseBean) {
                loadingView.setVisibility(View.GONE);
                if (responseBean != null) {
                    ToastHelper.showText("绑定失败：" + responseBean.getMessage());
                } else {
                    ToastHelper.showText("请求绑定失败：网络异常");
                }
                // Every bind failure, including a server message, returns status -2.
                finishWithResult(-2, "网络异常", "", "", 100);
            }
        });
    }

    private void startLogin() {
        UserLoginManager.getInstance().requireLogin(this, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                AppLogger.logVerbose("VLoginActivity", "startLogin() onSuccess:" + user.nickName);
                AppPreferences.getInstance().setCurrentUser(user);
                bindAccount(user.token, user.openId, callingPackage);
            }

            @Override
            public void onError(int errorCode, String message) {
                //用户取消的情况下，直接返回
                if (errorCode == -301 || errorCode == -2) {
                    finishWithResult(-10001, "用户取消登录", "", "", 100);
                } else {
                    finishWithResult(-2, message, "", "", 100);
                }
            }
        });

    }

    public interface BindTokenCallback {
        void onSuccess(GetBindTokenResponseBean responseBean);

        void onFailure(GetBindTokenResponseBean responseBean);
    }


    /**
     * timeout is a delay in milliseconds, and every caller here passes 100. Only status 0 maps to
     * RESULT_OK; any other status gives RESULT_CANCELED. The token and nickname extras use the
     * same keys as the incoming URI parameters.
     */
    private void finishWithResult(int updatedBindStatus, String msgStr, String finalBindToken, String finalNickName, long timeout) {
        Intent intent = new Intent();
        intent.putExtra("status", updatedBindStatus);
        intent.putExtra("msg", msgStr);
        intent.putExtra("v_bind_token", finalBindToken);
        intent.putExtra("v_nick_name", finalNickName);

        //返回数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭自己
                VLoginActivity.this.setResult(updatedBindStatus == 0 ? RESULT_OK : RESULT_CANCELED, intent);
                AppLogger.logWarn("VLoginActivity", "返回结果: " + intent.toString());
                VLoginActivity.this.finish();
            }
        }, timeout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10023 the status extra defaults to -10005 when missing, so only an explicit
        // 0 counts as a bind success.
        if (requestCode == 10023) {
            int status = data.getIntExtra("status", -10005);
            if (status == 0) {
                ToastHelper.showText("绑定成功！");
            } else {
                ToastHelper.showText("绑定失败！" + data.getStringExtra("msg"));
            }
        }
    }

    /**
     * Sends open id and token as the sdk-open-id and sdk-token headers and the package as
     * game_package in the body. The request is posted asynchronously to the API host plus
     * /vapp/bind/token with flags -1.
     */
    public static void fetchBindToken(String authToken, String openId, String packageName, BindTokenCallback callback) {
        List<com.bytedance.retrofit2.a.b_2> data = new ArrayList<>();
        Map<String, String> reqBody = new HashMap<>();

        com.bytedance.retrofit2.a.b_2 headOpenId = new com.bytedance.retrofit2.a.b_2("sdk-open-id", openId);
        com.bytedance.retrofit2.a.b_2 authorization = new com.bytedance.retrofit2.a.b_2("sdk-token", authToken);
        reqBody.put("game_package", packageName);

        data.add(headOpenId);
        data.add(authorization);
        //end of 组定数据

        try {
            String bindHost = com.bd.ad.v.game.center.http.ApiProvider.getHost();
            NetworkRouter.postAsync(-1, bindHost + "/vapp/bind/token", reqBody, data, new com.bytedance.retrofit2.e<String>() {
                @Override
                public void a(com.bytedance.retrofit2.b_2<String> call, v<String> response) {
                    String bodyStr = response.e();
                    AppLogger.logWarn("VLoginActivity", "获取绑定token返回响应：" + response.d());
                    Gson gson = new Gson();
                    GetBindTokenResponseBean responseBean;
                    try {
                        // The body is parsed first; a parse error reports null, which bindAccount
                        // shows as a network failure.
                        responseBean = gson.fromJson(bodyStr, GetBindTokenResponseBean.class);
                    } catch (JsonParseException e) {
                        AppLogger.logWarn("VLoginActivity", "获取绑定token解析异常：" + e);
                        callback.onFailure(null);
                        return;
                    }
                    // Success needs response.d() to hold and a parsed bean with data. A parsed
                    // bean without data goes to onFailure, so its message can be shown.
                    if (response.d() && responseBean != null && responseBean.getData() != null) {
                        callback.onSuccess(responseBean);
                    } else {
                        callback.onFailure(responseBean);
                    }
                }

                @Override
                public void a(com.bytedance.retrofit2.b_2<String> call, Throwable t) {
                    // A failed call passes null, which bindAccount turns into the network-error
                    // toast.
                    callback.onFailure(null);
                }
            });
        } catch (Exception e) {
            // An exception while starting the request is only logged, and the callback is not
            // called.
            e.printStackTrace();
            AppLogger.logWarn("VLoginActivity", "获取绑定token出现异常：" + e);
        }
    }
}
