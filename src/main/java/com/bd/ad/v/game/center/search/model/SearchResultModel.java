/*
 * Gson model for one page of search results. Its data object holds a has_more flag, feedback and
 * compatibility strings, and a list of games. Each game extends GameSummaryBean with highlighted
 * name, intro and tags, search attached info, reservation fields, and settable type, position,
 * source and query values. getTag_highlight joins the highlighted tags into one display string.
 */
package com.bd.ad.v.game.center.search.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultModel extends BaseResponseModel {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("has_more")
        private boolean hasMore;

        /**
         * These fields have no SerializedName, so Gson reads the JSON keys spelled exactly as the
         * field names.
         */
        private String feedback_website;
        private String compatibility;

        @SerializedName("game_list")
        private List<GameListItemBean> gameList;

        /**
         * False when the key is absent, since that is the Java default.
         */
        public boolean isHasMore() {
            return hasMore;
        }

        public List<GameListItemBean> getGameList() {
            return gameList;
        }

        public String getFeedback_website() {
            return feedback_website;
        }

        public String getCompatibility() {
            return compatibility;
        }
    }

    public static class GameListItemBean extends GameSummaryBean {
        /**
         * These fields also have no SerializedName, so they are read under their own names.
         */
        private String name_highlight;
        private String intro_highlight;
        private List<String> tags_highlight;
        private List<String> tags;
        /**
         * Int fields stay 0 and the boolean stays false when the JSON omits them.
         */
        private int type;
        private int position;
        private String from;
        private String query;
        private String search_attached_info;
        private int reserve_status;
        private boolean reserved;

        public String getSearch_attached_info() {
            return search_attached_info;
        }

        public boolean isReserved() {
            return reserved;
        }

        public int getReserve_status() {
            return reserve_status;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public void setName_highlight(String name_highlight) {
            this.name_highlight = name_highlight;
        }

        public void setIntro_highlight(String intro_highlight) {
            this.intro_highlight = intro_highlight;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTags_highlight(List<String> tags_highlight) {
            this.tags_highlight = tags_highlight;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the icon field inherited from GameSummaryBean.
         */
        @Override
        public ImageBean getIcon() {
            return icon;
        }

        public String getName_highlight() {
            return name_highlight;
        }

        public String getIntro_highlight() {
            return intro_highlight;
        }

        public String getTag_highlight() {
            // A null or empty list gives an empty string, never null.
            if (tags_highlight == null || tags_highlight.size() == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tags_highlight.size(); i++) {
                sb.append(tags_highlight.get(i));
                // The separator goes only between items, so ["a","b","c"] becomes "a / b / c" with
                // nothing trailing.
                if (i != tags_highlight.size() - 1) {
                    sb.append(" / ");
                }
            }
            return sb.toString();
        }
    }
}
