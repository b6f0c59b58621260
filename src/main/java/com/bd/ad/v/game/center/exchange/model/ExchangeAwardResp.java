/*
 * Gson response wrapper that adds the "data" object, an ExchangeAwardInfo, to the fields inherited
 * from BaseResponseModel.
 */
package com.bd.ad.v.game.center.exchange.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class ExchangeAwardResp extends BaseResponseModel {

    @SerializedName("data")
    private ExchangeAwardInfo data;

    public ExchangeAwardInfo getData() {
        return data;
    }

    public void setData(ExchangeAwardInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only data; the inherited fields are left out.
        return "ExchangeAwardResp{" +
                "data=" + data +
                '}';
    }
}
