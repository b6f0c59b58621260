// Stands in for the maker's router interceptor interface (router.b.a_2): a(info) says whether the
// interceptor wants the route, a(context, info) intercepts it (true = the router stops).
package com.bytedance.router.b;

import android.content.Context;

import com.bytedance.router.b_2;

public interface a_2 {
    boolean a(Context context, b_2 routeInfo);

    boolean a(b_2 routeInfo);
}
