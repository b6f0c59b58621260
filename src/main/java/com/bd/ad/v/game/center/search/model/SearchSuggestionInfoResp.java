/*
 * Gson response whose data key maps to the SearchSuggestionInfo type that SearchSuggestAdapter
 * takes, on top of the fields of BaseResponseModel.
 */
package com.bd.ad.v.game.center.search.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class SearchSuggestionInfoResp extends BaseResponseModel {

    @SerializedName("data")
    private SearchSuggestionInfo data;

    public SearchSuggestionInfo getData() {
        return data;
    }

    public void setData(SearchSuggestionInfo data) {
        this.data = data;
    }
}
