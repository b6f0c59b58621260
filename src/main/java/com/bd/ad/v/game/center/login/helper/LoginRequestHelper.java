/*
 * Extends ApiRequests and keeps a weak reference to the application context, but defines no
 * requests of its own.
 */
package com.bd.ad.v.game.center.login.helper;

import android.content.Context;

import com.bd.ad.v.game.center.login.api.ApiRequests;

import java.lang.ref.WeakReference;

public class LoginRequestHelper extends ApiRequests {
    private WeakReference<Context> contextRef;

    public LoginRequestHelper(Context context) {
        contextRef = new WeakReference<Context>(context.getApplicationContext());
    }
}
