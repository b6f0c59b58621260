/*
 * Maps the detail page of one review, with WrapperResponseModel parameterized on this same class
 * so the page fields are read from the instance getData() returns. The review at the top is a
 * GameReviewModel.ReviewBean and so has the same client fields as the review list. Each ReplyBean
 * reuses that review's ContentBean for its text and LikeBean for the viewer's like, so code that
 * handles likes and text on reviews works on replies too.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.WrapperResponseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of review/{review_id}/detail. getData() holds the page:
 * {"data": {"name": game name, "has_more": bool, "game_id": long, "review": review,
 * "reply": [reply]}}.
 */
public class ReviewReplyModel extends WrapperResponseModel<ReviewReplyModel> {
    @SerializedName("name")
    private String name;
    @SerializedName("has_more")
    private boolean has_more;
    /**
     * Exposed through getGameId, not the snake-case getter style the other fields use.
     */
    @SerializedName("game_id")
    private long game_id;
    @SerializedName("review")
    private GameReviewModel.ReviewBean review;
    /**
     * Null when the key is missing, not an empty list, so callers must check before iterating.
     */
    @SerializedName("reply")
    private List<ReplyBean> reply;

    public String getName() {
        return name;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public long getGameId() {
        return game_id;
    }

    public GameReviewModel.ReviewBean getReview() {
        return review;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * A reply to a review; to_account is the player replied to (none for a reply to the review
     * itself). create_time is in seconds.
     */
    public static class ReplyBean implements Serializable {
        @SerializedName("id")
        private long id;
        @SerializedName("review_id")
        private long review_id;
        @SerializedName("account")
        private AccountBean account;
        /**
         * Uses this file's AccountBean, not the review's, so a reply's accounts also carry
         * sdk_open_id.
         */
        @SerializedName("to_account")
        private AccountBean to_account;
        /**
         * Same ContentBean as GameReviewModel's reviews, so one text-reading path serves both.
         */
        @SerializedName("content")
        private GameReviewModel.ReviewBean.ContentBean content;
        @SerializedName("titles")
        private List<TitlesBean> titles;
        /**
         * Stays 0 when missing, so 0 means no time was sent.
         */
        @SerializedName("create_time")
        private long create_time;
        /**
         * The count has a setter but like_status does not; callers change the status through the
         * LikeBean returned by getLike_status, which has its own setters, and must null-check it
         * first.
         */
        @SerializedName("like")
        private int like;
        @SerializedName("like_status")
        private GameReviewModel.ReviewBean.LikeBean like_status;
        @SerializedName("is_author")
        private boolean is_author;

        public long getId() {
            return id;
        }

        public long getReview_id() {
            return review_id;
        }

        public AccountBean getAccount() {
            return account;
        }

        public AccountBean getTo_account() {
            return to_account;
        }

        public GameReviewModel.ReviewBean.ContentBean getContent() {
            return content;
        }

        public List<TitlesBean> getTitles() {
            return titles;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public GameReviewModel.ReviewBean.LikeBean getLike_status() {
            return like_status;
        }

        public boolean isIs_author() {
            return is_author;
        }

        /**
         * Adds sdk_open_id to the avatar and nickname that GameReviewModel's AccountBean holds;
         * the two types are not interchangeable.
         */
        public static class AccountBean implements Serializable {
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("sdk_open_id")
            private String sdk_open_id;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSdk_open_id() {
                return sdk_open_id;
            }
        }

        /**
         * A badge shown beside a player's name: its name and icon.
         */
        public static class TitlesBean implements Serializable {
            /**
             * A plain int id, unlike the long ids of reviews and replies.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("icon")
            private ImageBean icon;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ImageBean getIcon() {
                return icon;
            }
        }
    }
}
