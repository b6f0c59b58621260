/*
 * Carries one review-detail response, holding the review, its game's id and name, one page of
 * replies, the page number and a flag for more pages. It extends the wrapper response typed on
 * itself and offers getters only.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.model.WrapperResponseModel;

import java.util.List;

public class ReviewDetailModel extends WrapperResponseModel<ReviewDetailModel> {
    private String name;
    private boolean has_more;
    private long game_id;
    private GameReviewModel.ReviewBean review;
    private List<ReviewReplyModel.ReplyBean> reply;
    private int current_page;

    public String getName() {
        return name;
    }

    public boolean isHasMore() {
        return has_more;
    }

    public long getGameId() {
        return game_id;
    }

    public GameReviewModel.ReviewBean getReview() {
        return review;
    }

    public List<ReviewReplyModel.ReplyBean> getReply() {
        return reply;
    }

    public int getCurrent_page() {
        return current_page;
    }
}
