/*
 * Overrides three request methods of its base class j, one GET, one form POST and one byte-body
 * POST. Each splits the url into a base and a path and sends it through the ICommonApi obtained
 * for that base. Header maps become lists of header objects. The two POST methods rethrow any
 * failure as com.bytedance.common.utility.b_2 built from a code and the exception message, while
 * the GET method lets failures propagate unchanged. Instances come only from create(), because the
 * constructor is private.
 */
package com.bd.ad.v.game.center.http;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.common.utility.j;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RetrofitNetworkClient extends j {
    private RetrofitNetworkClient() {
    }

    static RetrofitNetworkClient create() {
        return new RetrofitNetworkClient();
    }


    private static List<com.bytedance.retrofit2.a.b_2> toHeaderList(Map<String, String> headers) {
        // A null map gives a null list, not an empty one.
        if(headers == null) {
            return null;
        }
        List<com.bytedance.retrofit2.a.b_2> list = new ArrayList<>();
        // The list follows the map's iteration order.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            list.add(new com.bytedance.retrofit2.a.b_2(header.getKey(), header.getValue()));
        }
        return list;

    }

    private static Pair<String, String> splitBaseAndPath(String url) throws Exception {
        Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        final int port = uri.getPort();

        StringBuilder b = new StringBuilder();
        // Without a host the base is empty, even when a scheme is present.
        if(host != null) {
            if(scheme != null) {
                b.append(scheme);
                b.append("://");
            }
            b.append(host);
            // getPort returns -1 when the url names no port, so no colon is added in that case.
            if(port > 0) {
                b.append(':');
                b.append(port);
            }
        }
        String baseUrl = b.toString();

        // Only the path and the query are kept; any fragment is left out of the path.
        String path = uri.getEncodedPath();
        if (uri.getEncodedQuery() != null) {
            String query = uri.getEncodedQuery();
            // getEncodedQuery() keeps the escapes, so an escaped "%26" stays "%26" in the
            // path.
            path = path + "?" + query;
        }
        return new Pair<>(baseUrl, path);


    }


    @Override
    public String a(String url, Map<String, String> headers, j.a_2 options) throws Exception {
        Pair<String, String> pair = splitBaseAndPath(url);
        String baseUrl = pair.first;
        String path = pair.second;
        ICommonApi api = com.bytedance.ttnet.f.g.a(baseUrl, ICommonApi.class);
        // The flag is options.a, or false when options is null.
        com.bytedance.retrofit2.b_2<String> call = api.get(-1, path, toHeaderList(headers), options != null && options.a);
        com.bytedance.retrofit2.v<String> response = call.a();
        String result = response.e();

        return result;
    }

    @Override
    public String a(String url, List<Pair<String, String>> parameters, Map<String, String> headers, j.a_2 options) throws com.bytedance.common.utility.b_2 {
        try {
            Pair<String, String> pair = splitBaseAndPath(url);
            String baseUrl = pair.first;
            String path = pair.second;

            ICommonApi api = com.bytedance.ttnet.f.g.a(baseUrl, ICommonApi.class);
            List<com.bytedance.retrofit2.a.b_2> headerList = toHeaderList(headers);
            // LinkedHashMap keeps parameter order; a repeated name keeps its first position but
            // its last value, so [(k,1),(k,2)] sends k=2.
            Map<String, String> parameterMap = new LinkedHashMap<>();
            if (parameters != null) {
                for (Pair<String, String> pair2 : parameters) {
                    parameterMap.put(pair2.first, pair2.second);
                }
            }
            com.bytedance.retrofit2.b_2<String> call = api.postForm(-1, path, parameterMap, headerList, options != null && options.a);
            com.bytedance.retrofit2.v<String> response = call.a();
            String result = response.e();
            return result;
        } catch (Exception e) {
            // For the two recognised exception types the code comes from their a(); any other
            // exception, including one thrown by splitBaseAndPath, gets code 0.
            if (e instanceof com.bytedance.frameworks.baselib.network.http.a.c) {
                throw new com.bytedance.common.utility.b_2(((com.bytedance.frameworks.baselib.network.http.a.c) e).a(), e.getMessage());
            } else if (e instanceof com.bytedance.frameworks.baselib.network.http.cronet.a.a_2) {
                throw new com.bytedance.common.utility.b_2(((com.bytedance.frameworks.baselib.network.http.cronet.a.a_2) e).a(), e.getMessage());
            } else {
                throw new com.bytedance.common.utility.b_2(0, e.getMessage());
            }
        }

    }

    @Override
    public String a(String url, byte[] body, Map<String, String> headers, j.a_2 options) throws com.bytedance.common.utility.b_2 {
        try {
            Pair<String, String> pair = splitBaseAndPath(url);
            String baseUrl = pair.first;
            String path = pair.second;

            ICommonApi api = com.bytedance.ttnet.f.g.a(baseUrl, ICommonApi.class);
            String contentType = null;
            // The Content-Type entry is removed from the caller's own map and given to the body
            // object instead of the header list; with a null map the content type stays null.
            if(headers != null) {
                contentType = headers.get("Content-Type");
                headers.remove("Content-Type");
            }

            List<com.bytedance.retrofit2.a.b_2> headerList = toHeaderList(headers);
            com.bytedance.retrofit2.b_2<String> call = api.postData(-1, path, new com.bytedance.retrofit2.d.e(contentType, body), headerList, options != null && options.a);
            com.bytedance.retrofit2.v<String> response = call.a();
            String result = response.e();
            return result;
        } catch (Exception e) {
            // Uses the same code mapping as the form POST: the code comes from a() of either
            // recognised type, and any other exception gets 0.
            if (e instanceof com.bytedance.frameworks.baselib.network.http.a.c) {
                throw new com.bytedance.common.utility.b_2(((com.bytedance.frameworks.baselib.network.http.a.c) e).a(), e.getMessage());
            } else if (e instanceof com.bytedance.frameworks.baselib.network.http.cronet.a.a_2) {
                throw new com.bytedance.common.utility.b_2(((com.bytedance.frameworks.baselib.network.http.cronet.a.a_2) e).a(), e.getMessage());
            } else {
                throw new com.bytedance.common.utility.b_2(0, e.getMessage());
            }
        }

    }


}
