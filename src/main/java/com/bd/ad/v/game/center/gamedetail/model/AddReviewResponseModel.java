/*
 * Response envelope for adding a review: the base response fields plus the JSON "data" object,
 * which Gson maps into a single ScoreReview.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.model.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class AddReviewResponseModel extends BaseResponseModel {
    @SerializedName("data")
    private GameDetailBean.ScoreReview review;

    public GameDetailBean.ScoreReview getReview() {
        return review;
    }

    public void setReview(GameDetailBean.ScoreReview review) {
        this.review = review;
    }
}
