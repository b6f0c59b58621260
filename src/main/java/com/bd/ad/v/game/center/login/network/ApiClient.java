/*
 * Wraps one process-wide OkHttp client for form-encoded API calls, built once in the static
 * initializer before the singleton instance is created. The client keeps cookies in a persistent
 * store, uses the TLS settings from SslHelper, and runs every call through three interceptors.
 * Synchronous callers get either a raw Response (get, postForResponse) or the body string from
 * syncPost. That string passes through fetchBody and parseBody, and gains a "logid" field when the
 * JSON "message" is not "success". postAsync applies the same success test to a background call
 * and reports the outcome through an ApiCallback.
 */
package com.bd.ad.v.game.center.login.network;

import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.ss.android.c.a.a.a_2;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Assigned only by initClient; if building the client throws, the exception is printed and
     * this stays null.
     */
    private static OkHttpClient client;
    private static PersistentCookieStore cookieStore;
    public static String tag = ApiClient.class.getSimpleName();
    /**
     * Static initializers run in textual order, so this config is built before the static block
     * calls initClient, which reads it.
     */
    private static SslHelper.SslConfig sslConfig = SslHelper.defaultSslConfig();
    private static ParamsInterceptor requestInterceptor = new ParamsInterceptor();
    private static GzipInterceptor responseInterceptor = new GzipInterceptor();
    private static ApiClient instance;

    static {
        // The client must exist before the instance is handed out, since every request method
        // reads the static client.
        initClient();
        instance = new ApiClient();
    }

    public static ApiClient getInstance() {
        return instance;
    }

    private static void initClient() {
        CookieManager manager;
        try {
            cookieStore = new PersistentCookieStore(VApplication.getInstance());
            // ACCEPT_ALL keeps every cookie a server sets. The manager writes into the same store
            // that getCookieStore returns, so reads and clears through that store affect later
            // requests.
            manager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
            // Each timeout is 10 s, and connections are limited to HTTP/1.1. OkHttp runs
            // application interceptors in the order they are added: host, then params, then gzip.
            client = new OkHttpClient.Builder()
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)))
                    .hostnameVerifier(SslHelper.hostnameVerifier)
                    .cookieJar(new CookieJarAdapter(manager))
                    .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                    .addInterceptor(new BackendHostInterceptor())
                    .addInterceptor(requestInterceptor)
                    .addInterceptor(responseInterceptor)
                    .build();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }

    /**
     * Returns an empty form for a null or empty list. Items whose name or value is empty are
     * dropped, and duplicate names are all kept because FormBody.Builder.add appends.
     */
    static RequestBody buildFormBody(List<a_2> logInfoItems) {
        FormBody.Builder formBuilder = new FormBody.Builder();

        if (null != logInfoItems && !logInfoItems.isEmpty()) {
            for (a_2 nameValuePair : logInfoItems) {
                if (!TextUtils.isEmpty(nameValuePair.getName()) && !TextUtils.isEmpty(nameValuePair.getValue())) {
                    formBuilder.add(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }
        return formBuilder.build();
    }

    /**
     * Header items with an empty name or value are skipped. header() replaces an earlier value of
     * the same name, so the last duplicate wins. The call blocks the current thread, and the
     * caller must close the returned Response.
     */
    public Response get(String url, List<a_2> headerInfoItems) throws Exception {
        Request.Builder requestBuilder = new Request.Builder();
        if (null != headerInfoItems && !headerInfoItems.isEmpty()) {
            for (a_2 nameValuePair : headerInfoItems) {
                if (!TextUtils.isEmpty(nameValuePair.getName()) && !TextUtils.isEmpty(nameValuePair.getValue())) {
                    requestBuilder.header(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }
        Request request = requestBuilder.url(url).build();
        return client.newCall(request).execute();
    }


    /**
     * Blocks until the whole body has been read. The string comes back unchanged on success, or as
     * re-serialized JSON with "logid" added otherwise. A body that is not a JSON object raises
     * JSONException, and transport failures raise IOException.
     */
    public String syncPost(String url, List<a_2> logInfoItems, List<a_2> headerInfoItems)
            throws IOException, JSONException {
        Request.Builder requestBuilder = new Request.Builder();
        if (null != headerInfoItems && !headerInfoItems.isEmpty()) {
            for (a_2 nameValuePair : headerInfoItems) {
                if (!TextUtils.isEmpty(nameValuePair.getName()) && !TextUtils.isEmpty(nameValuePair.getValue())) {
                    requestBuilder.header(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }

        RequestBody body = buildFormBody(logInfoItems);
        Request request = requestBuilder.url(url).post(body).build();
        try {
            String responseBody = fetchBody(request);
            AppLogger.logVerbose(tag, "syncPost() res:" + responseBody);
            return responseBody;
        } catch (IOException e) {
            throw e;
        } catch (JSONException e) {
            throw e;
        }
    }

    /**
     * Uses the same header and form handling as syncPost, but returns the raw Response without
     * reading or checking the body, so the caller must close it.
     */
    public Response postForResponse(String url, List<a_2> logInfoItems, List<a_2> headerInfoItems)
            throws IOException, JSONException {

        Request.Builder requestBuilder = new Request.Builder();
        if (null != headerInfoItems && !headerInfoItems.isEmpty()) {
            for (a_2 nameValuePair : headerInfoItems) {
                if (!TextUtils.isEmpty(nameValuePair.getName()) && !TextUtils.isEmpty(nameValuePair.getValue())) {
                    requestBuilder.header(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }

        RequestBody body = buildFormBody(logInfoItems);
        Request request = requestBuilder.url(url).post(body).build();

        return client.newCall(request).execute();
    }


    /**
     * No headers are set here, and "?timestamp=" plus the current time in milliseconds is appended
     * to the url. Callbacks run on OkHttp's dispatcher thread rather than the caller's, and
     * callback may be null.
     */
    public void postAsync(final String url, List<a_2> logInfoItems, final ApiCallback callback) throws Exception {
        RequestBody body = buildFormBody(logInfoItems);
        String requestUrl =  url + "?timestamp=" + System.currentTimeMillis();
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(new ApiException(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String respBody;
                try {
                    // string() reads the whole body. A read failure is reported as an error and
                    // returns before any JSON handling.
                    respBody = response.body().string();
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onError(new ApiException(e.getMessage()));
                    }
                    return;
                }
                try {
                    JSONObject resjson = new JSONObject(respBody);
                    String message = resjson.optString("message");
                    // Only the JSON "message" field decides success; the HTTP status code is never
                    // checked. For example, a 500 response whose body says "success" still goes to
                    // onSuccess.
                    if (!"success".equals(message)) {
                        // Looks up the log-id header in lowercase first, then in uppercase, so
                        // logid may end up null.
                        String logid =  response.header("x-tt-logid");
                        if (TextUtils.isEmpty(logid)) {
                            logid = response.header("X-TT-LOGID");
                        }
                        // With Android's JSONObject, putting a null value removes the key instead
                        // of storing null.
                        resjson.put("logid", logid);
                        // With a "data" object, the error carries data.error_code (0 when absent,
                        // via optInt) and data.error_msg, plus the log id as detail when one
                        // exists. Without "data", only the top-level message is passed on.
                        JSONObject data = resjson.optJSONObject("data");
                        if (data != null) {
                            String errMessage = data.optString("error_msg");
                            int errCode = data.optInt("error_code");
                            if (callback != null) {
                                ApiException apiException = new ApiException(errCode, errMessage);
                                if (!TextUtils.isEmpty(logid)) {
                                    apiException.setDetail(logid);
                                }
                                callback.onError(apiException) ;
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(new ApiException(message)) ;
                            }
                        }
                    }  else {
                        if (callback != null) {
                            callback.onSuccess(respBody);
                        }
                    }

                } catch (JSONException e) {
                    // A body that is not a JSON object, such as an HTML error page, lands here and
                    // is reported as an error.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(new ApiException(e.getMessage()));
                    }
                }
            }
        });
    }


    /**
     * Prints transport failures before rethrowing them; JSON errors pass through without being
     * printed.
     */
    private String fetchBody(Request request) throws JSONException, IOException {
        try {
            return parseBody(client.newCall(request).execute());
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            throw e;
        }
    }

    /**
     * Example: a body of {"message":"fail"} with log-id header "abc" comes back re-serialized with
     * a "logid" field holding "abc". A body whose message is "success" is returned exactly as
     * received.
     */
    private String parseBody(Response response) throws IOException, JSONException {
        String respBody = response.body().string();
        JSONObject resjson = new JSONObject(respBody);
        String message = resjson.optString("message");
        if (!"success".equals(message)) {
            putLogId(response, resjson);
            respBody = resjson.toString();
        }
        return respBody;
    }

    /**
     * Both header lookups may return null, in which case put leaves no "logid" key.
     */
    private void putLogId(Response response, JSONObject resjson) throws JSONException {
        String logid =  response.header("x-tt-logid");
        logid = TextUtils.isEmpty(logid) ? response.header("X-TT-LOGID") : logid;
        resjson.put("logid", logid);
    }

}
