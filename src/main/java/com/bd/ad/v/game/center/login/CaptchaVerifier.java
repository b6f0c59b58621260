/*
 * Provides the account SDK with a captcha step. It reports verification as always supported. When
 * asked to verify, it shows a challenge on the activity returned by the slide-back helper and
 * forwards the outcome to the SDK handler. The verification instance is built lazily, once. Its
 * configuration comes from app log values, the device locale language and a region chosen by the
 * debug-host flag.
 */
package com.bd.ad.v.game.center.login;

import android.app.Activity;
import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogManager;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.ss.android.common.applog.u;

import org.json.JSONObject;

/**
 * 账号SDK的验证码实现，通过BdTuring完成验证
 */
public class CaptchaVerifier extends com.ss.android.account.a.a_2 {

    /**
     * Stays null until the first verification call builds it, then is reused for every later
     * challenge.
     */
    private com.bytedance.bdturing.a_2 turingInstance;

    /**
    * 是否支持验证
    * @return
    * 始终支持验证，返回true
    */
    @Override
    public boolean a(Context a) {
        return true;
    }

    /**
    * 执行验证操作，验证结果回调给handler
    */
    @Override
    public void a(int captchaDimensionRate, final com.ss.android.account.a.b_2.a_2 handler) {
        // Only the first verify call pays for setup; later calls reuse the same instance.
        if (turingInstance == null) {
            initTuring(VApplication.getInstance());
        }
        //启动对应验证码验证
        Activity activity = com.bytedance.article.baseapp.app.slideback.a_2.a();
        com.bytedance.bdturing.f.a.c event = new com.bytedance.bdturing.f.a.c(1105);
        turingInstance.a(activity, event, new com.bytedance.bdturing.b_2() {
            //验证成功回调
            @Override
            public void a(int success, JSONObject error) {
                // Only success and failure are mapped through; the callback's code and JSON
                // details are not passed on, and the handler receives just a() or b().
                handler.a();
            }

            //验证失败回调
            @Override
            public void b(int failed, JSONObject error) {
                handler.b();
            }
        });

    }

    private void initTuring(Context context) {
        com.bytedance.bdturing.c_2 config = new com.bytedance.bdturing.c_2.a_2()
                .a(String.valueOf(com.ss.android.common.applog.a_2.h())).b(AppLogManager.getInstance().f())
                .c(AppLogManager.getInstance().i())
                .d(context.getResources().getConfiguration().locale.getLanguage())
                .e(AppLogManager.getInstance().c())
                .a(ApiProvider.isDebugHost() ? com.bytedance.bdturing.c_2.b_2.REGION_BOE
                        : com.bytedance.bdturing.c_2.b_2.REGION_CHINA)
                .g(u.a())
                .f(u.c()).a(context);

        turingInstance = com.bytedance.bdturing.a_2.a().a(config);
    }
}
