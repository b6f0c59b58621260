/*
 * HomeCardsAdapter calls this with true when a card newly enters view.
 */
package com.bd.ad.v.game.center.home.callback;

public interface VisibilityListener {
    public void onVisibilityChanged(boolean visibility);
}
