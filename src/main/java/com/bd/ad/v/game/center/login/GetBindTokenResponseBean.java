/*
 * Gson reads the bind-token answer into message and a nested data object. getData() is null when
 * the answer has no data key, so check it before calling getBind_token().
 */
package com.bd.ad.v.game.center.login;

import com.bd.ad.v.common.codec.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vapp/bind/token: {"message": String, "data": {"bind_token": String}}.
 */
public class GetBindTokenResponseBean implements IGsonBean {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements IGsonBean {
        @SerializedName("bind_token")
        private String bind_token;

        public String getBind_token() {
            return bind_token;
        }
    }
}
