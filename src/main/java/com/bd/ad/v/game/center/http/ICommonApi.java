/*
 * Declares three request shapes that RetrofitNetworkClient issues: a GET, a form POST and a
 * raw-body POST, each returning the response as a String. Every method takes an int, a path
 * string, a header list and a needCommonParams flag. RetrofitNetworkClient always passes -1 for
 * the int.
 */
package com.bd.ad.v.game.center.http;

import java.util.List;
import java.util.Map;

interface ICommonApi {

    @com.bytedance.retrofit2.b.h
    com.bytedance.retrofit2.b_2<String> get(@com.bytedance.retrofit2.b.o int r, @com.bytedance.retrofit2.b.af String url, @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers, @com.bytedance.retrofit2.b.a_2 boolean needCommonParams);

    @com.bytedance.retrofit2.b.g
    @com.bytedance.retrofit2.b.t
    com.bytedance.retrofit2.b_2<String> postForm(@com.bytedance.retrofit2.b.o int r, @com.bytedance.retrofit2.b.af String url, @com.bytedance.retrofit2.b.f(a = true) Map<String, String> form, @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers, @com.bytedance.retrofit2.b.a_2 boolean needCommonParams);

    @com.bytedance.retrofit2.b.t
    com.bytedance.retrofit2.b_2<String> postData(@com.bytedance.retrofit2.b.o int r, @com.bytedance.retrofit2.b.af String url, @com.bytedance.retrofit2.b.b_2 com.bytedance.retrofit2.d.h body, @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers, @com.bytedance.retrofit2.b.a_2 boolean needCommonParams);
}
