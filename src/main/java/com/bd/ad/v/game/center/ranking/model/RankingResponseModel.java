/*
 * Holds the list of game summaries returned for a ranking request, alongside whatever response
 * fields the base model carries.
 */
package com.bd.ad.v.game.center.ranking.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

public class RankingResponseModel extends BaseResponseModel {

    private List<GameSummaryBean> data;

    public List<GameSummaryBean> getData() {
        return data;
    }

    public void setData(List<GameSummaryBean> data) {
        this.data = data;
    }
}
