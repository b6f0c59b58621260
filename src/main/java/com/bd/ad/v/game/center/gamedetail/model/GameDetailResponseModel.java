/*
 * Read-only response envelope whose JSON "data" object Gson maps into a GameDetailBean, alongside
 * the base response fields.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class GameDetailResponseModel extends BaseResponseModel {
    @SerializedName("data")
    private GameDetailBean data;

    public GameDetailBean getData() {
        return data;
    }
}
