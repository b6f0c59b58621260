/*
 * Gson fills data from the answer's data object. Its list holds GameDetailBean entries, so each
 * game may carry detail keys besides the summary ones, and both data and list stay null when their
 * keys are missing.
 */
package com.bd.ad.v.game.center.home.launcher.bean;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a games-by-id lookup: {"data": {"list": [game summaries]}}.
 */
public class GameInfoBean extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("list")
        private List<GameDetailBean> list;

        public List<GameDetailBean> getList() {
            return list;
        }
    }
}
