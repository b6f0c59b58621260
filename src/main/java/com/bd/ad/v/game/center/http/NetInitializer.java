/*
 * Sets up the app's network stack and the two hooks it hands to TTNet. init configures Cronet and
 * the host settings, registers commonParamsProvider and requestCallback through
 * TTNetInit.tryInitTTNet, and then installs a Retrofit client. Before each URL is built,
 * commonParamsProvider writes the game id, device id and iid into the shared common parameters of
 * class s. When a request ends, requestCallback builds a JSONObject of details: status, remote IP,
 * connection indexes, and the timings that packageRequestParams and putNetworkStats add. It then
 * passes that object on to the static a_2.a and a_2.b methods.
 */
package com.bd.ad.v.game.center.http;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.bytedance.common.utility.j;
import com.bytedance.common.utility.k;
import com.bytedance.common.utility.m;
import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.ttnet.TTNetInit;
import com.ss.android.common.applog.s;
import com.ss.android.common.applog.u;
import com.ss.android.deviceregister.d_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络底层初始化
 */

public class NetInitializer {
    /**
     * Both methods catch every Throwable and discard it, so a failure while building the extra
     * data never propagates back into the network stack that invoked the callback.
     */
    private static final e_2.k<com.bytedance.ttnet.c.b_2> requestCallback = new e_2.k<com.bytedance.ttnet.c.b_2>() {
        // Failure path: statusCode comes from s.a applied to the throwable, and the one-element
        // remoteIp array is passed so that call can fill in the address.
        @Override
        public void a(long reqStart, long reqEnd, String url, String stringResponse, com.bytedance.ttnet.c.b_2 response, Throwable throwable) {
            try {
                String remoteIp[] = new String[1];
                int statusCode = s.a(throwable, remoteIp);
                JSONObject extra = new JSONObject();
                if (throwable != null) {
                    if (!m.a(throwable.getClass().getName())) {
                        extra.put("ex_name", throwable.getClass().getName());

                        // The exception message and the Cronet init tag are added only in two
                        // cases: statusCode is 1 and the "ex_message_open" switch is on, or the
                        // "debug_ex_message_open" switch is on, whatever the status.
                        if (((statusCode == 1) && com.bytedance.a.a.a.a_2.a("ex_message_open"))
                                || com.bytedance.a.a.a.a_2.a("debug_ex_message_open")) {
                            String message = com.bytedance.ttnet.f.h.a(throwable);
                            if (!m.a(message))
                                extra.put("ex_message", message);

                            String tag = com.bytedance.ttnet.b_2.a();
                            if (!m.a(tag)) {
                                extra.put("cronet_init_ex_message", tag);
                            }
                        }
                    }
                }

                // If no remote IP was obtained from the throwable, response.a is used instead.
                // index and httpIndex are recorded only when positive. A response.b of another
                // type than com.bytedance.ttnet.c.d throws ClassCastException, which the outer
                // catch swallows.
                if (m.a(remoteIp[0]) && response != null) {
                    remoteIp[0] = response.a;
                    if (response.b != null) {
                        if (((com.bytedance.ttnet.c.d) response.b).n > 0)
                            extra.put("index", ((com.bytedance.ttnet.c.d) response.b).n);
                        if (((com.bytedance.ttnet.c.d) response.b).m > 0)
                            extra.put("httpIndex", ((com.bytedance.ttnet.c.d) response.b).m);
                    }
                }

                packageRequestParams(response, extra);

                k.d(VApplication.getInstance().getApplicationContext()).getValue();

                // Only statuses in [200, 400) skip this branch. For example, 404 or a statusCode
                // of 1 both lead to h(url) being called for that URL, while 301 does not.
                if (statusCode >= 400 || statusCode < 200) {
                    if (AppLogger.isReleaseBuild()) {
                        AppLogger.logVerbose("AppConfig", "status = " + statusCode + " tr = "
                                + throwable.getMessage());
                    }

                    com.bytedance.ttnet.a.a_2.a(VApplication.getInstance()).h(url);
                }
                // response.z is the flag packageRequestParams records as "download". For such
                // results, each of the two calls is made only if its own switch is on. Any other
                // result always gets both calls.
                if (response != null && response.z) {
                    if (com.bytedance.a.a.a.a_2.a("downloadFileError")) {
                        com.bytedance.a.a.a.a_2.b(reqStart, reqEnd, url, remoteIp[0], stringResponse, statusCode, extra);
                    }
                    if (com.bytedance.a.a.a.a_2.a("downloadFileSuccess")) {
                        com.bytedance.a.a.a.a_2.a(reqStart, reqEnd, url, remoteIp[0], stringResponse, statusCode, extra);
                    }
                } else {
                    com.bytedance.a.a.a.a_2.b(reqStart, reqEnd, url, remoteIp[0], stringResponse, statusCode, extra);
                    com.bytedance.a.a.a.a_2.a(reqStart, reqEnd, url, remoteIp[0], stringResponse, statusCode, extra);
                }
            } catch (Throwable e) {
            }
        }

        // Success path: the status passed on is always 200, and no exception details are
        // collected.
        @Override
        public void a(long reqStart, long reqEnd, String url, String stringResponse, com.bytedance.ttnet.c.b_2 response) {
            try {
                String[] remoteIP = new String[1];
                JSONObject extra = new JSONObject();
                // A URL carrying "&config_retry=b" is marked with log_config_retry = 1 so retried
                // config requests can be told apart in the extra data.
                if (url.contains("&config_retry=b")) {
                    extra.put("log_config_retry", 1);
                }
                if (m.a(remoteIP[0]) && response != null) {
                    remoteIP[0] = response.a;
                    if (response.b != null) {
                        if (((com.bytedance.ttnet.c.d) response.b).n > 0)
                            extra.put("index", ((com.bytedance.ttnet.c.d) response.b).n);
                        if (((com.bytedance.ttnet.c.d) response.b).m > 0)
                            extra.put("httpIndex", ((com.bytedance.ttnet.c.d) response.b).m);
                    }
                }

                packageRequestParams(response, extra);

                k.d(VApplication.getInstance().getApplicationContext()).getValue();
                // For download results, the call is gated by the "downloadFileSuccess" switch; any
                // other result is passed on unconditionally.
                if (response != null && response.z) {
                    if (com.bytedance.a.a.a.a_2.a("downloadFileSuccess")) {
                        com.bytedance.a.a.a.a_2.a(reqStart, reqEnd, url, remoteIP[0], stringResponse, 200, extra);
                    }
                } else {
                    com.bytedance.a.a.a.a_2.a(reqStart, reqEnd, url, remoteIP[0], stringResponse, 200, extra);
                }
            } catch (Throwable th) {
            }
        }
    };
    /**
     * Called by TTNet when building requests. The URL overload must set every shared parameter
     * before s.a(url, isSsl) runs, so that the built URL includes them.
     */
    private static final e_2.b_2<com.bytedance.ttnet.c.b_2> commonParamsProvider = new e_2.b_2<com.bytedance.ttnet.c.b_2>() {
        @Override
        public String a(String url, boolean isSsl) {
            String gameId = AppUtils.getGameId();
            // ad_game_id is set only when a game id exists. Otherwise any earlier value held by s
            // is left as it was.
            if (!TextUtils.isEmpty(gameId)) {
                s.a("ad_game_id", gameId);
            }

            // An empty device id is sent as "0" rather than left out, so the parameter is always
            // present. The same rule applies to iid below.
            if (TextUtils.isEmpty(u.a())) {
                s.a("device_id", "0");
            } else {
                s.a("device_id", u.a());
            }

            if (TextUtils.isEmpty(u.c())) {
                s.a("iid", "0");
            } else {
                s.a("iid", u.c());
            }

            return s.a(url, isSsl);
        }

        @Override
        public void a(Map commonParams, boolean isSsl) {
            s.a(commonParams, isSsl);
        }

        // Forwards to d_2.j() with no arguments.
        @Override
        public void a() {
            d_2.j();
        }

        // The per-request success and error hooks are no-ops here. Request results are handled by
        // requestCallback instead.
        @Override
        public void a(String url, long duration, com.bytedance.ttnet.c.b_2 result) {
        }

        @Override
        public void a(String url, Throwable error, long duration, com.bytedance.ttnet.c.b_2 result) {
        }

        // Returns the URL unchanged.
        @Override
        public String a(String url, boolean ws, Object... args) {
            return url;
        }
    };

    /**
     * The order matters: the Cronet adapter and the TTNet dependency are set before tryInitTTNet
     * reads them, and the Retrofit client is installed last. Any Throwable is printed rather than
     * thrown, which skips the remaining steps while init still returns normally.
     */
    public static void init(Context context) {
        try {
            CronetAdapter.init();
            TTNetInit.setTTNetDepend(TtNetHostConfig.getInstance());
            com.bytedance.ttnet.a.a_2.a(VApplication.getInstance()).c(true);
            TTNetInit.tryInitTTNet(context, VApplication.getInstance(), commonParamsProvider, requestCallback, null, true);


            j.a(RetrofitNetworkClient.create());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Does nothing for a null object. If one value fails, the keys already written stay in place
     * and the error is only printed.
     */
    private static void putNetworkStats(JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            jsonObj.put("nt_band_width", com.bytedance.frameworks.baselib.network.a.b_2.b().c());
            jsonObj.put("cdn_nt_band_width", com.bytedance.frameworks.baselib.network.a.a_2.a().c());
            jsonObj.put("cronet_open", com.bytedance.ttnet.a.a_2.a(VApplication.getInstance()).g());
            jsonObj.put("cronet_plugin_install", TtNetHostConfig.getInstance().c());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Adds nothing unless both the result and the target are non-null. The timing_* fields and
     * request_log are copied only when reqResult.v is 0. req_info is added only when it is
     * non-null, and download is always added. A JSONException is logged, and any keys put before
     * it stay in place.
     */
    private static void packageRequestParams(com.bytedance.ttnet.c.b_2 reqResult, JSONObject extra) {
        if (reqResult == null || extra == null)
            return;
        putNetworkStats(extra);

        try {
            extra.put("appLevelRequestStart", reqResult.c);
            extra.put("beforeAllInterceptors", reqResult.d);
            extra.put("requestStart", reqResult.e);
            extra.put("responseBack", reqResult.f);
            extra.put("completeReadResponse", reqResult.g);
            extra.put("requestEnd", reqResult.h);
            extra.put("recycleCount", reqResult.i);

            if (reqResult.v == 0) {
                extra.put("timing_dns", reqResult.j);
                extra.put("timing_connect", reqResult.k);
                extra.put("timing_ssl", reqResult.l);
                extra.put("timing_send", reqResult.m);
                extra.put("timing_waiting", reqResult.q);
                extra.put("timing_receive", reqResult.o);
                extra.put("timing_total", reqResult.r);
                extra.put("timing_isSocketReused", reqResult.p);
                extra.put("timing_totalSendBytes", reqResult.s);
                extra.put("timing_totalReceivedBytes", reqResult.t);
                extra.put("timing_remoteIP", reqResult.a);
                extra.put("request_log", reqResult.x);
            }
            if (reqResult.y != null) {
                extra.put("req_info", reqResult.y);
            }
            extra.put("download", reqResult.z);
        } catch (JSONException e) {
            AppLogger.logVerboseWithThrowable(NetInitializer.class.getSimpleName(), "[packageRequestParamters] json op error. ", e);
        }
    }
}
