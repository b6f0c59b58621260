/*
 * Shows a toast for an account-binding result, and only for request code 10023 with non-null data.
 */
package com.bd.ad.v.game.center.mine;

import android.content.Intent;

import com.bd.ad.v.game.center.utils.ToastHelper;

public class AccountBindResultHelper {
    public static void handleBindResult(int requestCode, Intent data) {
        if (data != null && requestCode == 10023) {
            // A missing "status" extra falls back to -10005, which matches neither branch, so no
            // toast appears.
            int bindStatus = data.getIntExtra("status", -10005);
            if (bindStatus == 0) {
                ToastHelper.showText("绑定成功！");
            } else if (bindStatus == -10001) {
                ToastHelper.showText("用户取消绑定");
            }
        }
    }
}
