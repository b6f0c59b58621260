/*
 * Runs one HTTP call per task on the shared PriorityTask queue and reports the outcome through a
 * WeakHandler. ApiCall.run calls doRequest, which checks the context and network, has the subclass
 * build form params and post them, then reads the JSON reply's "message" field and writes code,
 * message and parsed data into the request object. run then sends that same object to the handler
 * as what 10 on success or 11 otherwise. ParamApiCall supplies post by turning the params map into
 * a_2 entries for AppLogParams.syncPost, so subclasses only write buildParams and parseResponse.
 */
package com.bd.ad.v.game.center.login.api;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.login.api.model.ApiResponse;
import com.bd.ad.v.game.center.login.network.AppLogParams;
import com.bd.ad.v.game.center.login.network.PriorityTask;
import com.bd.ad.v.game.center.login.network.SslHelper;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.m;
import com.ss.android.c.a.a.a_2;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApiRequests {
    /**
     * The request object is both input and output: subclasses read it in buildParams and write
     * results into it in parseResponse.
     */
    abstract static class ApiCall<T extends ApiResponse> extends PriorityTask {
        private WeakHandler handler;
        private T request;
        private String url;
        /**
         * A cleared reference makes doRequest stop with code 18 before any network call.
         */
        protected WeakReference<Context> contextRef;

        ApiCall(Context context, WeakHandler handler, String url, T request) {
            this.contextRef = new WeakReference<Context>(context);
            this.handler = handler;
            this.request = request;
            this.url = url;
        }

        @Override
        public final void run() {
            boolean success = false;
            try {
                success = doRequest();
            } catch (Throwable t) {
                // Any throw from doRequest, including a JSON error, ends here; only code is
                // replaced, and message keeps whatever was set before.
                this.request.code = SslHelper.classifyError(contextRef.get(), t);
            }

            if (handler != null) {
                // 10: success, 11: failure
                Message msg = handler.obtainMessage(success ? 10 : 11);
                // The handler receives the same request object the task filled in, so callers read
                // code, message and parsed fields from msg.obj.
                msg.obj = request;
                handler.sendMessage(msg);
            }
        }

        private boolean doRequest() throws Exception {
            if (null == contextRef.get()) {
                request.code = 18;
                return false;
            }

            AppLogParams.NetworkType networkType = AppLogParams.getNetworkType(contextRef.get());

            String networkErrorStr = contextRef.get().getString(R.string.game_sdk_network_error_tips);
            if (networkType == AppLogParams.NetworkType.NONE) {
                request.code = 12;
                request.message = networkErrorStr;
                return false;
            }

            String response = null;

            try {
                // On failure response stays null; a SocketTimeoutException gets the localized
                // network tip instead of the exception's own message.
                response = post(url, buildParams(request));
            } catch (Exception e) {
                request.code = 18;
                request.message = e.getMessage();

                if (e instanceof SocketTimeoutException) {
                    request.message = networkErrorStr;
                }
            }

            if (m.a(response)) {
                request.code = 18;
                return false;
            }

            JSONObject result = new JSONObject(response);
            // getString throws if "message" is absent, and run catches and classifies that.
            String message = result.getString("message");
            if ("success".equals(message)) {
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    parseResponse(data, request);
                }
                // Success does not depend on data: a reply without it still returns true with
                // nothing parsed.
                return true;
            }

            if ("error".equals(message)) {
                JSONObject data = result.getJSONObject("data");
                // Example: {"message":"error","data":{"error_code":1001,"error_msg":"bad"}} yields
                // code 1001 and message bad; without error_code the previous code stays.
                request.code = data.optInt("error_code", request.code);
                request.message = data.optString("error_msg");
            } else {
                request.code = result.optInt("code");
                request.message = result.optString("message");
            }

            AppLogger.logWarn("AbsHttpApiThread", "request failed: " + url + " ->\n" + response);
            return false;
        }

        protected abstract String post(String url, Map<String, String> params) throws Exception;

        protected abstract List<a_2> getExtraParams();

        protected abstract Map<String, String> buildParams(T request);

        protected abstract void parseResponse(JSONObject jsonObject, T request) throws Exception;
    }

    protected static abstract class ParamApiCall<T extends ApiResponse> extends ApiCall<T> {
        protected ParamApiCall(Context context, WeakHandler handler, String url, T request) {
            super(context, handler, url, request);
        }

        @Override
        protected final String post(String url, Map<String, String> params) throws Exception {
            List<a_2> list = new ArrayList<a_2>();
            if (params != null) {
                for (Map.Entry<String, String> item : params.entrySet()) {
                    // Entries with a null or empty key or value are dropped, so a null param is
                    // simply not sent.
                    if (!TextUtils.isEmpty(item.getKey()) && !TextUtils.isEmpty(item.getValue())) {
                        list.add(new a_2(item.getKey(), item.getValue()));
                    }
                }
            }
            return AppLogParams.syncPost(url, list, getExtraParams());
        }

        @Override
        protected List<a_2> getExtraParams() {
            return null;
        }
    }
}
