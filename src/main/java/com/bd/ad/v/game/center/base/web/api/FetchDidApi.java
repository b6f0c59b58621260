package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.BaseWebActivity;
import com.bd.ad.v.game.center.base.web.JsCommand;
import com.ss.android.common.applog.DeviceUtils;

import org.json.JSONObject;

/**
 * biz.fetchDid: hands the page the device id through the page function named by the call's
 * "callback".
 */
public class FetchDidApi extends JsCommand {
    private final String packageName;

    public FetchDidApi(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void execute(AppCompatActivity activity, JSONObject jsonObject) {
        if (activity instanceof BaseWebActivity) {
            ((BaseWebActivity) activity).sendJsEvent(jsonObject.optString("callback", "onFetchDid"),
                    DeviceUtils.getDeviceId());
        }
    }
}
