/*
 * Implements the a_2 check by returning true for every context.
 */
package com.bd.ad.v.game.center.login;

import android.content.Context;

public class LoginStatusChecker implements com.ss.android.account.c.a_2 {
    @Override
    public boolean a(Context context) {
        return true;
    }
}
