/*
 * Receives card IDs that HomeCardsAdapter forwards from card views' feedback callbacks.
 */
package com.bd.ad.v.game.center.home.callback;

public interface CardFeedbackListener {
    void onCardFeedback(String cardId);
}
