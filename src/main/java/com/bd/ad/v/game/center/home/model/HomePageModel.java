package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of homepage: {"timestamp": long, "data": {"cards": [card objects, each with a "type"]}}.
 * The cards stay raw JSON; HomeViewModel picks the card bean by "type".
 */
public class HomePageModel extends BaseResponseModel {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("data")
    private DataBean data;

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("cards")
        private List<JsonObject> cardsList;

        public List<JsonObject> getCardsList() {
            return cardsList;
        }
    }
}
