/*
 * Adds to the base code and message the hint words for two search boxes, homepage_word and
 * category_word. Each getter returns null when its key is missing, and getData() is null when data
 * is missing.
 */
package com.bd.ad.v.game.center.search.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of search/word: the hint words of the search boxes,
 * {"data": {"homepage_word", "category_word"}}.
 */
public class SearchWordModel extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("homepage_word")
        private String homepage_word;
        @SerializedName("category_word")
        private String category_word;

        public String getHomepage_word() {
            return homepage_word;
        }

        public String getCategory_word() {
            return category_word;
        }
    }
}
