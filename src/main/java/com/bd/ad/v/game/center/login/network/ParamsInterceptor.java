/*
 * OkHttp interceptor that appends the common parameters from AppLogParams.addCommonParams to each
 * form-encoded request body. It rebuilds the body with ApiClient.buildFormBody and keeps the
 * method; non-form bodies are sent as they are.
 */
package com.bd.ad.v.game.center.login.network;

import com.ss.android.c.a.a.a_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody body = request.body();

        if (body instanceof FormBody) {
            List<a_2> params = new ArrayList<>();
            AppLogParams.addCommonParams(params, true, true);

            // With no common params the original request goes on unchanged, with no rebuild.
            if (params.isEmpty()) {
                return chain.proceed(request);
            }

            FormBody formBody = (FormBody) body;

            List<a_2> bodyParams = new ArrayList<>();

            // A name present in both lists is kept twice; nothing here removes duplicates.
            for (int i = 0; i < formBody.size(); i++) {
                bodyParams.add(new a_2(formBody.name(i), formBody.value(i)));
            }

            // Form fields come first, then the common params; the combined list is the new form body.
            bodyParams.addAll(params);

            // 构建Body
            RequestBody newBody = ApiClient.buildFormBody(bodyParams);

            // 构建Request
            request = request.newBuilder().method(request.method(), newBody).build();
        }

        return chain.proceed(request);
    }
}
