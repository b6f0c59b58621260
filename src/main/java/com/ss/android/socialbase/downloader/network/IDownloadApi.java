/*
 * Declares two request methods, get and head, which take the same four arguments: a flag for
 * adding common parameters, a URL, a header list and an extra-info object.
 */
package com.ss.android.socialbase.downloader.network;

import com.bytedance.retrofit2.b.ad;
import com.bytedance.retrofit2.b.af;

import java.util.List;

public interface IDownloadApi {
    /**
     * The two methods differ only in their second annotation and in the type argument of their
     * result.
     */
    @ad
    @com.bytedance.retrofit2.b.h
    com.bytedance.retrofit2.b_2<com.bytedance.retrofit2.d.g> get(@com.bytedance.retrofit2.b.a_2 boolean addCommonParams,
            @af String url, @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers,
            @com.bytedance.retrofit2.b.d Object extraInfo);

    /**
     * Its result is typed with Void, so unlike get it yields no value object.
     */
    @ad
    @com.bytedance.retrofit2.b.i
    com.bytedance.retrofit2.b_2<Void> head(@com.bytedance.retrofit2.b.a_2 boolean addCommonParams, @af String url,
            @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.a.b_2> headers,
            @com.bytedance.retrofit2.b.d Object extraInfo);
}
