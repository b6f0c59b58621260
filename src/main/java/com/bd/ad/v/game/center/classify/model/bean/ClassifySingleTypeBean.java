/*
 * Plain holder pairing one CategoryBean with the game summaries listed under it. The category name
 * adapter reads its category for each row, and the getters return the stored references without
 * copying.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.model.CategoryBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

public class ClassifySingleTypeBean {

    private CategoryBean Category;
    private List<GameSummaryBean> Games;

    public CategoryBean getCategory() {
        return Category;
    }

    public void setCategory(CategoryBean Category) {
        this.Category = Category;
    }

    public List<GameSummaryBean> getGames() {
        return Games;
    }

    public void setGames(List<GameSummaryBean> Games) {
        this.Games = Games;
    }

}
