/*
 * Maps the review page of a game, with WrapperResponseModel parameterized on this same class so
 * that the page fields are read from the instance getData() returns; by the answer's shape the
 * outer instance's own fields stay unset. ReviewBean mixes keys from the answer with four client
 * fields that parsing leaves at their defaults until callers set them. Its ContentBean and
 * LikeBean are reused by ReviewReplyModel's replies, and its badges use ReviewReplyModel's
 * TitlesBean, so the review and reply screens share these types.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of game/{game_id}/review. getData() holds the page:
 * {"data": {"count": int, "hot": [review], "mine": review or null, "reviews": [review]}}.
 */
public class GameReviewModel extends WrapperResponseModel<GameReviewModel> {
    /**
     * A plain int kept apart from the lists; it stays 0 when missing, so it cannot tell an empty
     * page from a missing key.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("hot")
    private List<ReviewBean> hot;
    /**
     * Same ReviewBean type as the list entries, so the mine flag is not set by parsing; callers
     * mark it with setMine.
     */
    @SerializedName("mine")
    private ReviewBean mine;
    @SerializedName("reviews")
    private List<ReviewBean> reviews;

    public int getCount() {
        return count;
    }

    public List<ReviewBean> getHot() {
        return hot;
    }

    public ReviewBean getMine() {
        return mine;
    }

    public List<ReviewBean> getReviews() {
        return reviews;
    }

    /**
     * A player's review of a game. Times are in seconds; play_time is display text. mine, type
     * (0 review row, 1 title row), title and pkgName are set by the client.
     */
    public static class ReviewBean implements Serializable {
        @SerializedName("id")
        private long id;
        @SerializedName("game_id")
        private long game_id;
        @SerializedName("name")
        private String name;
        /**
         * Has a setter, so a caller can reflect a changed score without reloading the page.
         */
        @SerializedName("score")
        private int score;
        @SerializedName("content")
        private ContentBean content;
        /**
         * setLike changes only this number; like_count_str has no setter, so after a local change
         * it keeps the answer's text.
         */
        @SerializedName("like")
        private int like;
        @SerializedName("like_status")
        private LikeBean like_status;
        @SerializedName("like_count_str")
        private String like_count_str;
        /**
         * Unlike the like pair, both the count and its display string have setters, so callers can
         * keep them matched after adding a reply.
         */
        @SerializedName("reply_count")
        private int reply_count;
        @SerializedName("reply_count_str")
        private String reply_count_str;
        @SerializedName("account")
        private AccountBean account;
        @SerializedName("update_time")
        private long update_time;
        @SerializedName("publish_time")
        private long publish_time;
        @SerializedName("play_time")
        private String play_time;
        /**
         * Uses ReviewReplyModel's TitlesBean, so badges on reviews and on replies share one type
         * and one icon field.
         */
        @SerializedName("titles")
        private List<ReviewReplyModel.ReplyBean.TitlesBean> titles;
        @SerializedName("is_author")
        private boolean is_author;

        private boolean mine;
        /**
         * Defaults to 0, so every parsed review counts as a review row until a caller sets 1 for a
         * title row.
         */
        private int type;
        private String title;
        private String pkgName;

        public long getId() {
            return id;
        }

        public long getGame_id() {
            return game_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public ContentBean getContent() {
            return content;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public LikeBean getLike_status() {
            return like_status;
        }

        public void setLike_status(LikeBean like_status) {
            this.like_status = like_status;
        }

        public String getLike_count_str() {
            return like_count_str;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public String getReply_count_str() {
            return reply_count_str;
        }

        public void setReply_count_str(String reply_count_str) {
            this.reply_count_str = reply_count_str;
        }

        public AccountBean getAccount() {
            return account;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public String getPlay_time() {
            return play_time;
        }

        public List<ReviewReplyModel.ReplyBean.TitlesBean> getTitles() {
            return titles;
        }

        public boolean isIs_author() {
            return is_author;
        }

        public boolean isMine() {
            return mine;
        }

        public void setMine(boolean mine) {
            this.mine = mine;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        /**
         * Reused by ReviewReplyModel.ReplyBean for reply text; setText lets callers replace the
         * text shown without a new request.
         */
        public static class ContentBean implements Serializable {
            @SerializedName("text")
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * The viewer's like of a review: like_status 1 liked, 2 not liked.
         */
        public static class LikeBean implements Serializable {
            /**
             * game_id and review_id tie the status to one review; like_status stays 0 when
             * missing, a value outside the 1 and 2 that the status uses.
             */
            @SerializedName("game_id")
            private long game_id;
            @SerializedName("review_id")
            private long review_id;
            @SerializedName("like_status")
            private int like_status;

            public long getGame_id() {
                return game_id;
            }

            public void setGame_id(long game_id) {
                this.game_id = game_id;
            }

            public long getReview_id() {
                return review_id;
            }

            public void setReview_id(long review_id) {
                this.review_id = review_id;
            }

            public int getLike_status() {
                return like_status;
            }

            public void setLike_status(int like_status) {
                this.like_status = like_status;
            }
        }

        /**
         * Separate from ReviewReplyModel's AccountBean, which adds sdk_open_id; this one carries
         * only what a review row shows.
         */
        public static class AccountBean implements Serializable {
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("nickname")
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
