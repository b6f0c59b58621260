// Stands in for the account SDK's API factory (shrunk c.d). The stand-in sends no SMS: a code
// "sent" to a mobile of 11 digits is the last four digits of that mobile; any other mobile is
// refused with 1205. The login with that code succeeds; another 4-digit code is refused with 1202.
// Answers come on the main looper.
package com.bytedance.sdk.account.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.a.e;

import java.util.Map;

public class d {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Api API = new Api();

    /** The account API. */
    public static e b(Context context) {
        return API;
    }

    /** The code the stand-in "sends" to mobile. */
    private static String codeFor(String mobile) {
        return mobile == null || mobile.length() < 4 ? "" : mobile.substring(mobile.length() - 4);
    }

    private static final class Api implements e {
        @Override
        public void a(final String mobile, int scene, final com.bytedance.sdk.account.e.b.a.b_2 callback) {
            final com.bytedance.sdk.account.e.a.e payload = new com.bytedance.sdk.account.e.a.e();
            final boolean ok = mobile != null && mobile.matches("\\d{11}");
            if (ok) {
                payload.t = 60;
            } else {
                payload.a = 1205;
                payload.c = "验证码发送失败";
            }
            MAIN.post(() -> {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.a(new com.bytedance.sdk.account.a.a.d<>(true, 0, null, payload));
                } else {
                    callback.a(new com.bytedance.sdk.account.a.a.d<>(false, payload.a, payload.c, payload), payload.a);
                }
            });
        }

        @Override
        public void a(final String mobile, final String code, String captcha,
                      final com.bytedance.sdk.account.e.b.a.a_2 callback) {
            final boolean ok = code != null && code.equals(codeFor(mobile));
            final com.bytedance.sdk.account.e.a.d payload = new com.bytedance.sdk.account.e.a.d();
            payload.a = mobile;
            MAIN.post(() -> {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.a(new com.bytedance.sdk.account.a.a.d<>(true, 0, null, payload));
                } else {
                    callback.a(new com.bytedance.sdk.account.a.a.d<>(false, 1202, "验证码错误", payload), 1202);
                }
            });
        }

        @Override
        public void a(String action, Map<String, String> params) {
        }
    }
}
