/*
 * Card bean wrapping a plain list of game summaries, built from JSON with card type 2.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class GameSummaryListCardBean extends BaseCardBean {

    public final static String TYPE = "game_summary_list_card";

    private List<GameSummaryBean> list;

    public List<GameSummaryBean> getList() {
        return list;
    }

    public void setList(List<GameSummaryBean> list) {
        this.list = list;
    }

    /**
     * Returns null when Gson throws; unlike the other cards here, the failure is logged at error
     * level and the list is not shuffled.
     */
    public static GameSummaryListCardBean fromJson(JsonObject jsonObject) {
        GameSummaryListCardBean bean = null;
        try {
            bean = new Gson().fromJson(jsonObject, GameSummaryListCardBean.class);
            bean.cardType = 2;
        } catch (Exception e) {
            AppLogger.logError("BaseCardBean", "fromJson:" + AppLogger.getStackTraceString(e));
        }
        return bean;
    }


    /**
     * Returns the bean's own list, so a caller's changes alter this card; null when there is no
     * list.
     */
    @Override
    public List<GameSummaryBean> getGameSummaryBeanList() {
        return list;
    }

    @Override
    public String toString() {
        return "GameSummaryListCardBean{" +
                ", list=" + list +
                "} " + super.toString();
    }
}
