// Stands in for the maker's TTNet INetworkApi (string GET, form POST and multipart POST to a path under a base
// URL), built by a retrofit from ttnet.f.g.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.b_2;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    @com.bytedance.retrofit2.b.h
    b_2<String> doGet(@com.bytedance.retrofit2.b.a_2 boolean addCommonParams, @com.bytedance.retrofit2.b.o int maxLength,
                      @com.bytedance.retrofit2.b.af String url, @com.bytedance.retrofit2.b.aa Map<String, String> queryMap,
                      @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers,
                      @com.bytedance.retrofit2.b.d Object extraInfo);

    @com.bytedance.retrofit2.b.g
    @com.bytedance.retrofit2.b.t
    b_2<String> doPost(@com.bytedance.retrofit2.b.o int maxLength, @com.bytedance.retrofit2.b.af String url,
                       @com.bytedance.retrofit2.b.aa Map<String, String> queryMap,
                       @com.bytedance.retrofit2.b.f(a = true) Map<String, String> fields,
                       @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers,
                       @com.bytedance.retrofit2.b.d Object extraInfo);

    @com.bytedance.retrofit2.b.q
    @com.bytedance.retrofit2.b.t
    b_2<String> postMultiPart(@com.bytedance.retrofit2.b.o int maxLength, @com.bytedance.retrofit2.b.af String url,
                              @com.bytedance.retrofit2.b.aa Map<String, String> queryMap,
                              @com.bytedance.retrofit2.b.r Map<String, com.bytedance.retrofit2.d.h> parts,
                              @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers);
}
