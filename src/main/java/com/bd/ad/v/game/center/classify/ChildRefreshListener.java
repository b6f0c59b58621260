package com.bd.ad.v.game.center.classify;

/**
 * A parent page that its child list hands over to when the list is pulled past its top or its
 * bottom.
 */
public interface ChildRefreshListener {
    void moveToPrevious();

    void moveToNext();
}
