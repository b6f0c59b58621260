/*
 * Card bean holding a list of category groups, each with its own game cards. fromJson builds it
 * from JSON, tags it with card type 5 and shuffles the group order. getGameSummaryBeanList
 * flattens every group's cards into one list of game summaries.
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

public class CategoryGamesCardBean extends BaseCardBean {

    public final static String TYPE = "category_games_list_card";

    private List<CategoryGamesBean> list;

    public List<CategoryGamesBean> getList() {
        return list;
    }

    public void setList(List<CategoryGamesBean> list) {
        this.list = list;
    }

    /**
     * Returns null if Gson fails. If the JSON has no list, the shuffle throws after cardType is
     * set, so the bean is still returned with a null list; either failure is only logged at
     * verbose level.
     */
    public static CategoryGamesCardBean fromJson(JsonObject jsonObject) {
        CategoryGamesCardBean bean = null;
        try {
            bean = new Gson().fromJson(jsonObject, CategoryGamesCardBean.class);
            bean.cardType = 5;
            Collections.shuffle(bean.getList());
        } catch (Exception e) {
            AppLogger.logVerbose("BaseCardBean", "fromJson:" + AppLogger.getStackTraceString(e));
        }

        return bean;
    }

    /**
     * Skips null groups, groups without cards, null cards and cards without a summary. For
     * example, groups with 2 and 1 cards, one of them lacking a summary, give 2 summaries. A null
     * list gives null rather than an empty list.
     */
    @Override
    public List<GameSummaryBean> getGameSummaryBeanList() {
        if (this.list == null) {
            return null;
        }

        List<GameSummaryBean> result = new ArrayList<GameSummaryBean>();
        for (CategoryGamesBean categoryGamesBean : this.list) {
            if (categoryGamesBean == null) {
                continue;
            }
            List<GameCardBean> cards = categoryGamesBean.getCards();
            if (cards == null) {
                continue;
            }
            for (GameCardBean gameCardBean : cards) {
                if (gameCardBean == null) {
                    continue;
                }
                GameSummaryBean gameSummaryBean = gameCardBean.getGame_summary();
                if (gameSummaryBean == null) {
                    continue;
                }
                result.add(gameSummaryBean);
            }
        }
        return result;
    }

}
