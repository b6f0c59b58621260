package com.bd.ad.v.game.center.event.game;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;

/**
 * A review changed on its detail page (for example its reply count); close is set when the
 * detail page is being left.
 */
public class ReviewBeanModifyEvent {
    public final boolean close;
    public final GameReviewModel.ReviewBean review;

    public ReviewBeanModifyEvent(GameReviewModel.ReviewBean review) {
        this(false, review);
    }

    public ReviewBeanModifyEvent(boolean close, GameReviewModel.ReviewBean review) {
        this.close = close;
        this.review = review;
    }
}
