package com.bd.ad.v.game.center.event.game;

/**
 * The user deleted their own review, so the review page shows its entrance again.
 */
public class DeleteMineReviewEvent {
}
