// Stands in for the maker's Retrofit Interceptor, shrunk to c.a_2; c.a_2.a_3 is its Chain.
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.v;

public interface a_2 {
    /** Handles chain.a() and returns chain.a(request)'s response, or one of its own. */
    v a(a_3 chain) throws Exception;

    interface a_3 {
        /** The request at this point of the chain. */
        com.bytedance.retrofit2.a.c a();

        /** Hands the request to the rest of the chain and returns its response. */
        v a(com.bytedance.retrofit2.a.c request) throws Exception;
    }
}
