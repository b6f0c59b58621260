package com.bd.ad.v.game.routing.interceptor;

import android.content.Context;

import com.bytedance.router.b_2;

/**
 * Implements both interceptor callbacks by returning false for any input.
 */
public class DefaultRouteInterceptor implements com.bytedance.router.b.a_2 {

    @Override
    public boolean a(Context context, b_2 routeInfo) {
        return false;
    }

    @Override
    public boolean a(b_2 routeInfo) {
        return false;
    }
}
