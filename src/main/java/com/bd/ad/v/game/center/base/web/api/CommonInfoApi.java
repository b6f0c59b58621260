/*
 * A web-page command that builds a JSON object of app, device and user fields for the package
 * passed to the constructor. When the activity is a BaseWebActivity, the object goes as a string
 * to the page function named by "callback", or to onCommonInfo when the call names none.
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.AppPreferences;
import com.bd.ad.v.game.center.base.web.BaseWebActivity;
import com.bd.ad.v.game.center.base.web.JsCommand;
import com.bd.ad.v.game.center.utils.AppUtils;
import com.ss.android.common.applog.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * biz.fetchCommonInfo: hands the page the app's and the device's common info for a game package,
 * through the page function named by the call's "callback".
 */
public class CommonInfoApi extends JsCommand {
    private final String packageName;

    public CommonInfoApi(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void execute(AppCompatActivity activity, JSONObject jsonObject) {
        JSONObject info = new JSONObject();
        try {
            info.put("pkg_name", packageName);
            // The aid and channel are fixed values and are not read from the device or the build.
            info.put("aid", 3171);
            info.put("device_id", DeviceUtils.getDeviceId());
            info.put("install_id", DeviceUtils.getInstallId());
            info.put("version_name", AppUtils.getVersionName(activity));
            info.put("version_code", AppUtils.getVersionCode(activity));
            info.put("channel", "V_APP");
            // open_id is added only when a user is signed in; otherwise the page gets no such key.
            if (AppPreferences.getInstanceOrNull().getCurrentUser() != null) {
                info.put("open_id", AppPreferences.getInstanceOrNull().getCurrentUser().openId);
            }
        } catch (JSONException e) {
            // A JSON error leaves out only the keys after it, and the partly filled object is
            // still sent.
            e.printStackTrace();
        }
        // Outside a BaseWebActivity nothing is sent, so the page function is never called.
        if (activity instanceof BaseWebActivity) {
            ((BaseWebActivity) activity).sendJsEvent(jsonObject.optString("callback", "onCommonInfo"), info.toString());
        }
    }
}
