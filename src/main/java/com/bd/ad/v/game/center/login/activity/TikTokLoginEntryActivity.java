/*
 * Receives a response delivered in this activity's intent and passes it to the listener held by
 * GuestLoginManager. onCreate creates the SDK client and has it parse the intent, with this
 * activity as the handler. A response of type 2 reports its code on success, or its error code and
 * message on failure; the activity then clears the listener and closes. An intent the client
 * cannot handle shows an error toast.
 */
package com.bd.ad.v.game.center.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bd.ad.v.game.center.login.GuestLoginManager;
import com.bd.ad.v.game.center.utils.ToastHelper;
import com.bytedance.sdk.open.aweme.a.a_2;
import com.bytedance.sdk.open.aweme.a.b_2;

public class TikTokLoginEntryActivity extends Activity implements a_2 {
    b_2 apiClient;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        apiClient = com.bytedance.sdk.open.aweme.a_2.a(this, 1);
        apiClient.a(getIntent(), this);
    }

    @Override
    public void a(com.bytedance.sdk.open.aweme.c.c.b_2 baseResp) {
        // Responses of any type other than 2 are ignored, and the activity stays open.
        if(baseResp.a() == 2) {
            // The cast holds only for type 2. resp.a becomes the success code, and resp.d and
            // resp.e become the error code and message.
            com.bytedance.sdk.open.aweme.authorize.b.a_2.b_2 resp = (com.bytedance.sdk.open.aweme.authorize.b.a_2.b_2) baseResp;
            if(baseResp.b()) {
                handleLoginSuccess(resp.a);
            } else {
                handleLoginError(resp.d, resp.e);
            }
        }
    }

    @Override
    public void a(Intent intent) {
        // Shows a toast and closes, so the login page underneath is shown again.
        ToastHelper.makeText(this, "服务异常，请稍后再试", Toast.LENGTH_LONG).show();
        finish();
    }

    private void handleLoginSuccess(String code) {
        GuestLoginManager.LoginListener loginListener = GuestLoginManager.getInstance().getListener();

        // With no listener the result is dropped, and the activity closes.
        if (loginListener == null) {
            finish();
            return;
        }

        loginListener.onSuccess(code);
        finishLogin();
    }

    private void handleLoginError(int code, String msg) {
        GuestLoginManager.LoginListener loginListener = GuestLoginManager.getInstance().getListener();

        if (loginListener == null) {
            finish();
            return;
        }

        loginListener.onFailure(code, msg);
        finishLogin();
    }

    private void finishLogin() {
        // The listener is cleared after one result, so a later response finds none and only
        // finishes the activity.
        GuestLoginManager.getInstance().clearListener();
        finish();
    }

    @Override
    public void a(com.bytedance.sdk.open.aweme.c.c.a_2 baseResp) {

    }
}
