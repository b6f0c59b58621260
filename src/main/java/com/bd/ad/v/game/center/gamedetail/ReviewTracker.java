package com.bd.ad.v.game.center.gamedetail;

import android.os.Bundle;

import com.bd.ad.v.game.center.applog.EventLogger;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;

/**
 * Events of the review detail screen, each tagged with the review, its game and where it happened.
 */
public class ReviewTracker {

    public static void trackEvent(String event, GameReviewModel.ReviewBean review, String source) {
        Bundle bundle = new Bundle();
        if (review != null) {
            bundle.putString("comment_id", String.valueOf(review.getId()));
            bundle.putString("game_id", String.valueOf(review.getGame_id()));
        }
        bundle.putString("source", source);
        EventLogger.dispatchEvent(event, bundle);
    }
}
