/*
 * HomeCardsAdapter calls onVisible on the chosen card and onHidden when it loses.
 */
package com.bd.ad.v.game.center.home.callback;

public interface CardPlaybackCallback {
    void onVisible();
    void onHidden();
}
