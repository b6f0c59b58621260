// Stands in for the token SDK's TTNet interceptor (shrunk token.a_2); the stand-in adds no token
// headers and passes every request on unchanged.
package com.ss.android.account.token;

import com.bytedance.retrofit2.v;

public class a_2 implements com.bytedance.retrofit2.c.a_2 {
    @Override
    public v a(a_3 chain) throws Exception {
        return chain.a(chain.a());
    }
}
