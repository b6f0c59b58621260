/*
 * Card bean for a list of game cards. fromJson tags it with card type 6 and shuffles the cards,
 * and getGameSummaryBeanList collects their summaries.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.common.log.AppLogger;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameCardListCardBean extends BaseCardBean {

    public final static String TYPE = "game_card_list_card";

    private List<GameCardBean> list;

    public List<GameCardBean> getList() {
        return list;
    }

    public void setList(List<GameCardBean> list) {
        this.list = list;
    }

    /**
     * Returns null when Gson throws. A missing list makes the shuffle throw after cardType is set,
     * so the bean is returned with a null list; errors are logged only at verbose level. Because
     * of the shuffle, card order differs on each parse.
     */
    public static GameCardListCardBean fromJson(JsonObject jsonObject) {
        GameCardListCardBean bean = null;
        try {
            bean = new Gson().fromJson(jsonObject, GameCardListCardBean.class);
            bean.cardType = 6;
            Collections.shuffle(bean.getList());
        } catch (Exception e) {
            AppLogger.logVerbose("BaseCardBean", "fromJson:" + AppLogger.getStackTraceString(e));
        }
        return bean;
    }

    /**
     * Skips null cards and cards without a summary; a null list gives null, and an empty list
     * gives an empty result.
     */
    @Override
    public List<GameSummaryBean> getGameSummaryBeanList() {
        if (this.list == null) {
            return null;
        }

        List<GameSummaryBean> result = new ArrayList<GameSummaryBean>();
        for (GameCardBean gameCardBean : this.list) {
            if (gameCardBean == null) {
                continue;
            }
            GameSummaryBean gameSummaryBean = gameCardBean.getGame_summary();
            if (gameSummaryBean == null) {
                continue;
            }
            result.add(gameSummaryBean);
        }
        return result;
    }
}
