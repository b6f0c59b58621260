/*
 * Fetches remote settings synchronously and converts the JSON reply into the settings library's
 * result object. A null response, an empty body, a false result from the check on the top-level
 * object, or any exception returns a fresh default result instead of throwing. Only the full
 * success path sets a to true. A non-empty ctx_infos value from the reply is saved in
 * AppPreferences, and the next request sends it back through getCtxInfo.
 */
package com.bd.ad.v.game.center.settings;

import android.text.TextUtils;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.http.ApiProvider;
import com.bytedance.retrofit2.v;

import org.json.JSONObject;

public class SettingsRequester implements com.bytedance.news.common.settings.api.a_2 {

    @Override
    public com.bytedance.news.common.settings.api.b_2 a() {
        com.bytedance.news.common.settings.api.b_2 result = new com.bytedance.news.common.settings.api.b_2();
        com.bytedance.news.common.settings.api.b_2 parsed;
        try {
            v<String> resp = ApiProvider.getApi().getSettings("https://settings.example/service/settings/v3/", AppPreferences.getInstanceOrNull().getCtxInfo()).a();
            if (resp == null) {
                return result;
            }

            String body = resp.e();
            if (TextUtils.isEmpty(body)) {
                return result;
            }

            JSONObject object = new JSONObject(body);
            if (!com.bytedance.sdk.account.k.a_2.a(object)) {
                return result;
            }

            JSONObject data = object.optJSONObject("data");
            AppLogger.logVerbose("setting", data.toString());

            // Only the settings sub-object goes into the data wrapper. vid_info and ctx_infos are
            // carried alongside it on the result.
            com.bytedance.news.common.settings.api.d settings = new com.bytedance.news.common.settings.api.d(data.optJSONObject("settings"), null);
            parsed = new com.bytedance.news.common.settings.api.b_2();
            parsed.b = settings;
            parsed.c = data.optJSONObject("vid_info");
            parsed.d = data.optString("ctx_infos");
            if (!TextUtils.isEmpty(parsed.d)) {
                AppPreferences.getInstanceOrNull().setCtxInfo(parsed.d);
            }
            parsed.a = true;
        } catch (Exception exception) {
            AppLogger.logWarnWithThrowable("TAG", "request: ", exception);
            return result;
        }

        try {
            AppLogger.logError("TAG", "request: success");
        } catch (Exception ex) {
            AppLogger.logWarnWithThrowable("TAG", "request: ", ex);
        }

        return parsed;
    }
}
