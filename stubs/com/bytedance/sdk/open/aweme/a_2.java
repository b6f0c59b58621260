// Stands in for the Douyin open SDK (shrunk aweme.a_2). There is no Douyin app: authorize starts
// the request's callerLocalEntry activity at once with an authorization result, auth code
// "stub_code" (or, with System property "vapp.douyin.auth" = "cancel", the cancel code -2).
package com.bytedance.sdk.open.aweme;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    static final String EXTRA_TYPE = "_aweme_open_sdk_params_type";
    static final String EXTRA_CODE = "_aweme_open_sdk_params_auth_code";
    static final String EXTRA_STATE = "_aweme_open_sdk_params_state";
    static final String EXTRA_ERROR = "_aweme_open_sdk_params_error_code";
    static final String EXTRA_ERROR_MSG = "_aweme_open_sdk_params_error_msg";

    private static b_2 config;

    /** Initialises the SDK with the client key. */
    public static void a(b_2 cfg) {
        // The client key is only stored and never read here, whereas the real SDK sends it with
        // each authorization request.
        config = cfg;
    }

    /** The API bound to context. */
    public static com.bytedance.sdk.open.aweme.a.b_2 a(final Context context, int type) {
        return new com.bytedance.sdk.open.aweme.a.b_2() {
            @Override
            public boolean a(com.bytedance.sdk.open.aweme.authorize.b.a_2.a_3 request) {
                if (request == null || request.j == null) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), request.j);
                intent.putExtra(EXTRA_TYPE, 2);
                // The requested scope d is never read, so any set of scopes yields the same
                // result, unlike the real SDK, where the user is shown the scopes to grant.
                intent.putExtra(EXTRA_STATE, request.a);
                if ("cancel".equals(System.getProperty("vapp.douyin.auth"))) {
                    intent.putExtra(EXTRA_ERROR, -2);
                    intent.putExtra(EXTRA_ERROR_MSG, "cancel");
                } else {
                    intent.putExtra(EXTRA_CODE, "stub_code");
                }
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean a(Intent intent, com.bytedance.sdk.open.aweme.a.a_2 handler) {
                if (handler == null) {
                    return false;
                }
                if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != 2) {
                    handler.a(intent);
                    return false;
                }
                com.bytedance.sdk.open.aweme.authorize.b.a_2.b_2 response =
                        new com.bytedance.sdk.open.aweme.authorize.b.a_2.b_2();
                response.a = intent.getStringExtra(EXTRA_CODE);
                response.f = intent.getStringExtra(EXTRA_STATE);
                response.d = intent.getIntExtra(EXTRA_ERROR, 0);
                response.e = intent.getStringExtra(EXTRA_ERROR_MSG);
                handler.a(response);
                return true;
            }
        };
    }
}
