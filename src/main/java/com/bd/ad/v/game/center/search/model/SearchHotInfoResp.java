/*
 * Gson response whose data key maps to a SearchHotInfo, on top of the fields of BaseResponseModel.
 */
package com.bd.ad.v.game.center.search.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class SearchHotInfoResp extends BaseResponseModel {

    @SerializedName("data")
    private SearchHotInfo data;

    public SearchHotInfo getData() {
        return data;
    }

    public void setData(SearchHotInfo data) {
        this.data = data;
    }
}
