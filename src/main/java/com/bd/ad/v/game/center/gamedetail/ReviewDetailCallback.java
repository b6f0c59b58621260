package com.bd.ad.v.game.center.gamedetail;

/**
 * What ReviewDetailViewModel tells its screen after a delete went through.
 */
public interface ReviewDetailCallback {
    void onReplyDeleted(int position);

    void onReviewDeleted();
}
