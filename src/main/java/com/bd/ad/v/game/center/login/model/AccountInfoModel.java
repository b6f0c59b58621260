package com.bd.ad.v.game.center.login.model;

import com.bd.ad.v.game.center.login.User;
import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of account/info and account/info/v1: {"data": the signed-in user (User keys)}.
 */
public class AccountInfoModel extends BaseResponseModel {
    @SerializedName("data")
    private User user;

    public User getUser() {
        return user;
    }
}
