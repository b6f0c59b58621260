/*
 * Gson fills one category group: the category object and its game cards, each left null when its
 * key is missing. Being Serializable, it needs Serializable field types for the object to
 * serialize.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.model.CategoryBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a category_games_list_card: a category and its game cards.
 */
public class CategoryGamesBean implements Serializable {
    @SerializedName("category")
    private CategoryBean category;
    @SerializedName("cards")
    private List<GameCardBean> cards;

    public CategoryBean getCategory() {
        return category;
    }

    public List<GameCardBean> getCards() {
        return cards;
    }
}
