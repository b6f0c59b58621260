/*
 * Shared base for the phone-number fragments that send and verify SMS codes: it creates the
 * account API object once in onCreate and turns the captcha error codes 1201 to 1206 into fixed
 * messages.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.os.Bundle;

import com.bytedance.common.utility.m;
import com.bytedance.sdk.account.a.e;
import com.bytedance.sdk.account.c.d;

/**
 * <p>
 * 用于手机号验证的code发送基类
 */

public class LGBaseSendCodeFragment extends AbsMobileFragment {

    e accountApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An object that is already set is kept, so it is created at most once per instance.
        if (accountApi == null) {
            accountApi = d.b(getActivity());
        }
    }

    String getErrorMessage(com.bytedance.sdk.account.a.a.d<com.bytedance.sdk.account.e.a.d> response, int errorCode) {
        String msg = response.f;
        // The server message in response.f is kept unless m.a(msg) is true. Only then do codes
        // 1201 to 1206 get a fixed replacement, and any other code returns msg unchanged.
        if (m.a(msg)) {
            switch (errorCode) {
                //以下这些错误显示 文案进行替换
                case 1201:
                    //输入的验证码为空
                    msg = "验证码为空，请重试";
                    break;
                case 1202:
                    msg = "验证码错误,请重新输入";
                    break;
                case 1203:
                    //确认验证码正确性
                    msg = "确认验证码正确性，请稍后重试";
                    break;
                case 1204:
                    //确认访问发送场景的正确性
                    msg = "确认验证码发送场景的正确性，联系值周人员";
                    break;
                case 1205:
                    //验证码发送失败
                    msg = "验证码发送失败,请稍后重试";
                    break;
                case 1206:
                    //发送验证码的频率太高
                    msg = "验证码发送太频繁,请稍后再试";
                    break;
                default:
                    break;
            }
        }

        return msg;
    }

    public boolean isCaptchaErrorCode(int errorCode) {
        // An inclusive range that matches the switch cases in getErrorMessage, e.g. 1206 gives
        // true and 1207 gives false.
        return errorCode >= 1201 && errorCode <= 1206;
    }
}
