/*
 * Implements f_2 by returning a host chosen by build mode, the application Context, several fixed
 * false flags, and fresh objects for networking, event reporting, captcha checks and login status.
 * The networking object from c() sends GET and form POST requests through the app's ApiClient and
 * file uploads through HttpHelper. The private helpers then turn each okhttp3 or retrofit response
 * into an i built from the URL, status code, header list and body text. No fields are kept, so
 * each call to c(), d(), g() or h() builds a new object.
 */
package com.bd.ad.v.game.center.login;

import android.content.Context;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bd.ad.v.game.center.login.network.ApiClient;
import com.bytedance.retrofit2.v;
import com.bytedance.sdk.account.k.c;
import com.ss.android.common.applog.u;
import com.ss.android.f_2;
import com.ss.android.h;
import com.ss.android.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Headers;

import org.json.JSONObject;

public class AccountServiceImpl implements f_2 {
    @Override
    public String a() {
        // The staging host is used while ApiProvider reports a debug host; otherwise the other
        // host is returned.
        if (ApiProvider.isDebugHost()){
            return "staging.gamecenter.example";
        }

        return "gamecenter.example";
    }

    @Override
    public Context b() {
        return VApplication.getInstance();
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public com.bytedance.sdk.account.d_2 c() {
        return new com.bytedance.sdk.account.d_2() {
            @Override
            public i a(int platform, String url, List<h> headers) throws Exception {
                Response response = ApiClient.getInstance().get(url, null);
                return parseOkHttpResponse(response, url);
            }

            @Override
            public i a(int platform, String url, Map<String, String> paramsMap, List<h> headers) throws Exception {
                // Each map entry becomes one a_2 pair built from its key and value. A null or
                // empty map leaves the list empty, so the POST carries no form fields.
                List<com.ss.android.c.a.a.a_2> params = new ArrayList<>();
                if (paramsMap != null && !paramsMap.isEmpty()) {
                    for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                        params.add(new com.ss.android.c.a.a.a_2(entry.getKey(), entry.getValue()));
                    }
                }
                Response response = ApiClient.getInstance().postForResponse(url, params, null);
                return parseOkHttpResponse(response, url);
            }

            @Override
            public i a(int platform, String url, Map<String, String> paramsMap, String key, String localPath, List<h> headers) throws Exception {
                // Headers are copied into a new list of new h objects before the upload, so
                // HttpHelper never gets the caller's list itself.
                v<String> response = HttpHelper.postFile(platform, url, key, localPath, paramsMap, copyHeaders(headers));
                return parseRetrofitResponse(response);
            }

            @Override
            public int a(Context context, Throwable throwable) {
                // Every throwable maps to 0 here, whatever its type.
                return 0;
            }
        };
    }

    @Override
    public c d() {
        return new c() {
            @Override
            public void a(String url, JSONObject params) {
                com.ss.android.common.b.a_2.a(url, params);
            }

            @Override
            public void a(long deviceId, String ssid) {
                // The device id and the ssid go to two separate calls, the id first.
                com.ss.android.common.applog.a_2.a(deviceId);
                u.b(ssid);
            }
        };
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public com.ss.android.account.a.b_2 g() {
        return new CaptchaVerifier();
    }

    @Override
    public com.ss.android.account.c.a_2 h() {
        return new LoginStatusChecker();
    }

    /**
     * Flattens okhttp headers so a name with several values yields one h per value; for example,
     * two Set-Cookie lines give two entries with the same name.
     */
    private i parseOkHttpResponse(Response response, String url) throws IOException {
        Headers headers = response.headers();
        List<h> headerList = new ArrayList<>();
        for (String key : headers.names()) {
            for (String value : headers.values(key)) {
                headerList.add(new h(key, value));
            }
        }
        // Reading the body as a string consumes it in okhttp, so this response body cannot be read
        // a second time.
        return new i(url, response.code(), headerList, response.body().string());
    }

    private i parseRetrofitResponse(v<String> response) {
        // A null response gives a null result rather than an i.
        if (response == null) {
            return null;
        }
        String url = "";
        int code = -1;
        // When response.a() is null, the result keeps an empty URL and status -1.
        if (response.a() != null) {
            url = response.a().a();
            code = response.a().b();
        }
        List<h> headerList = new ArrayList<>();
        List<com.bytedance.retrofit2.a.b_2> raw = response.c();
        // A null or empty header list leaves headerList empty, and null entries are skipped one by
        // one.
        if (raw == null || raw.size() <= 0) {
            // do nothing
        } else {
            for (com.bytedance.retrofit2.a.b_2 t : raw) {
                if (t == null) {
                    continue;
                }
                headerList.add(new h(t.a(), t.b()));
            }
        }
        return new i(url, code, headerList, response.e());
    }

    /**
     * Always returns a list and never null, with one new h per non-null header built from its a()
     * and b(); null or empty input gives an empty list.
     */
    private List<h> copyHeaders(List<h> headers) {
        List<h> headerList = new ArrayList<>();
        if (headers == null || headers.isEmpty()) {
            return headerList;
        }
        for (h header : headers) {
            if (header == null) {
                continue;
            }
            headerList.add(new h(header.a(), header.b()));
        }
        return headerList;
    }
}
