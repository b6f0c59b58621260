/*
 * Gson maps the startup_game answer onto this model. The data object holds one game summary,
 * reached through getData().getGame_summary(). Either getter returns null when its key is missing
 * from the JSON.
 */
package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of startup_game: {"data": {"game_summary": the game the app was started for}}.
 */
public class StartUpGameInfoModel extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("game_summary")
        private GameSummaryBean game_summary;

        public GameSummaryBean getGame_summary() {
            return game_summary;
        }
    }
}
