/*
 * Sends multipart POST requests. postFile turns the string params into text parts, adds the file
 * at filePath under filePartKey and turns the header list into an array. postMultiPart splits the
 * url into a base and a relative path plus query map, gets an INetworkApi for the base, converts
 * the headers, merges common params into the parts and returns the call's response. Null comes
 * back, with no request made, when the url check holds or no API instance is returned.
 */
package com.bd.ad.v.game.center.login;

import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.retrofit2.v;
import com.bytedance.ttnet.INetworkApi;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class HttpHelper {

    private static v<String> postMultiPart(int flags, String url, Map<String, com.bytedance.retrofit2.d.h> params, com.ss.android.h... headerList) throws Exception {
        if (com.bytedance.common.utility.m.a(url)) {
            return null;
        }

        LinkedHashMap<String, String> queryParam = new LinkedHashMap<>();
        // queryParam goes in empty and is later sent as the query map, so it carries whatever this
        // split puts into it.
        Pair<String, String> urlPair = com.bytedance.frameworks.baselib.network.http.f.i.a(url, queryParam);
        String baseUrl = urlPair.first;
        String relativeUrl = urlPair.second;

        INetworkApi iNetworkApi = com.bytedance.ttnet.f.g.a(baseUrl, INetworkApi.class);
        List<com.bytedance.retrofit2.a.b_2> headers = new LinkedList<>();

        if (headerList != null && headerList.length != 0) {
            for (com.ss.android.h tmp : headerList) {
                headers.add(new com.bytedance.retrofit2.a.b_2(tmp.a(), tmp.b()));
            }
        }
        Map<String, String> commonParams = new LinkedHashMap<>();
        e_2.a(commonParams, true);
        if (!commonParams.isEmpty()) {
            Set<Map.Entry<String, String>> sets = commonParams.entrySet();
            for (Map.Entry<String, String> entry : sets) {
                if (entry == null) {
                    continue;
                }
                // Common params are written into the caller's map with put, so they replace any
                // part of the same name.
                params.put(entry.getKey(), new com.bytedance.retrofit2.d.i(entry.getValue()));
            }
        }

        // Without an API instance for the base url, no request is made and null is returned.
        if(iNetworkApi != null){
            return iNetworkApi.postMultiPart(flags, relativeUrl, queryParam, params, headers).a();

        }

        return null;
    }

    static v<String> postFile(int flags, String url, String filePartKey, String filePath, Map<String, String> params,
                              List<com.ss.android.h> headers) throws Exception {
        if (com.bytedance.common.utility.m.a(url)) {
            return null;
        }
        Map<String, com.bytedance.retrofit2.d.h> part = new LinkedHashMap<>();
        if (params != null && !params.isEmpty()) {
            Set<Map.Entry<String, String>> sets = params.entrySet();
            for (Map.Entry<String, String> entry : sets) {
                part.put(entry.getKey(), new com.bytedance.retrofit2.d.i(entry.getValue()));
            }
        }
        // The file part is added after the string params, so a params key equal to filePartKey is
        // replaced by the file.
        part.put(filePartKey, new com.bytedance.retrofit2.d.f(null, new File(filePath)));
        return HttpHelper.postMultiPart(flags, url, part, headers != null ? headers.toArray(new com.ss.android.h[0]) : null);
    }
}
