/*
 * Sends GET requests, and asynchronous POST requests, through an INetworkApi service, with string
 * parameters and a string result. Each call turns the url into a pair of strings: the first picks
 * the INetworkApi, and the second is sent as the path. Services are cached per retrofit object.
 * When no service is obtained, getStringWithParams returns null and postAsync sends nothing.
 */
package com.bd.ad.v.game.center.http;

import android.util.LruCache;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.f.i;
import com.bytedance.retrofit2.p;
import com.bytedance.ttnet.INetworkApi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通过 TTNet 的 INetworkApi 发起请求，参数与结果均为字符串
 */
public class NetworkRouter {
    /**
     * Keeps at most four services and evicts the least recently used one; a cache miss simply asks
     * the retrofit again.
     */
    private static LruCache<p, INetworkApi> apiCache = new LruCache<>(4);

    public static String getString(int timeout, String url) throws Exception {
        return getStringWithParams(timeout, url, null, null);
    }

    public static String getStringWithParams(int timeout, String url, Map<String, String> params, List<com.bytedance.retrofit2.a.b_2> headers) throws Exception {
        // The query arguments split out of the url by i.a are sent together with params.
        Map<String, String> dummy = new LinkedHashMap<>();
        // 拆分出 base url 和 path
        Pair<String, String> pair = i.a(url, dummy);
        // putAll overwrites any key that i.a already put into dummy, so params win on a duplicate
        // key.
        if (params != null) {
            dummy.putAll(params);
        }
        String scheme = pair.first;
        String path = pair.second;
        INetworkApi api = getApi(scheme);
        if (api != null) {
            com.bytedance.retrofit2.b_2<String> call = api.doGet(false, timeout, path, dummy, headers, null);
            com.bytedance.retrofit2.v<String> response = call.a();
            return response.e();
        }
        return null;
    }


    public static void postAsync(int timeout, String url, Map<String, String> params, List<com.bytedance.retrofit2.a.b_2> headers, com.bytedance.retrofit2.e<String> callback) throws Exception {
        LinkedHashMap<String, String> urlArgs = new LinkedHashMap<>();
        Pair<String, String> pair = i.a(url, urlArgs);
        String scheme = pair.first;
        String path = pair.second;
        INetworkApi api = getApi(scheme);
        if (api != null) {
            // Unlike the GET path, params are passed as a separate map and are not merged into
            // urlArgs.
            com.bytedance.retrofit2.b_2<String> call = api.doPost(timeout, path, urlArgs, params, headers, null);
            // 发起异步调用
            call.a(callback);
        }
    }

    private static INetworkApi getApi(String url) {
        p retrofit = com.bytedance.ttnet.f.g.b(url);
        INetworkApi api = apiCache.get(retrofit);
        // A null service is not cached, so the next call for the same retrofit tries again.
        if (api == null) {
            api = retrofit.a(INetworkApi.class);
            if (api != null) {
                apiCache.put(retrofit, api);
            }
        }
        return api;
    }

}
