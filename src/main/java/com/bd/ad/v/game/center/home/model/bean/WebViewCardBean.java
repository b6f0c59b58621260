/*
 * fromJson builds the web card from one raw card JSON object with Gson, then sets the inherited
 * cardType. url and image come straight from their keys.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Card that opens a web page: its url and a cover image.
 */
public class WebViewCardBean extends BaseCardBean {

    /**
     * The "type" value this card carries in the homepage cards array. fromJson itself does not
     * check it.
     */
    public final static String TYPE = "webview_card";
    @SerializedName("url")
    private String url;
    @SerializedName("image")
    private ImageBean image;

    public String getUrl() {
        return url;
    }

    public ImageBean getImage() {
        return image;
    }

    /**
     * Returns null when the conversion throws.
     */
    public static WebViewCardBean fromJson(JsonObject jsonObject) {
        WebViewCardBean bean = null;
        try {
            bean = new Gson().fromJson(jsonObject, WebViewCardBean.class);
            // Set after parsing, so it overrides whatever Gson left in cardType. A JSON null makes
            // Gson return null, the dereference here throws into the catch, and fromJson returns
            // null.
            bean.cardType = TYPE_WEBVIEW_ITEM;
        } catch (Exception e) {
            AppLogger.logVerbose("BaseCardBean", "fromJson:" + AppLogger.getStackTraceString(e));
        }
        return bean;
    }
}
