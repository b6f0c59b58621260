package com.bd.ad.v.game.center.base.views.overscroll.adapters;

import android.view.View;

/**
 * Bridges a scrollable view and the over-scroll logic.
 */
public interface OverScrollDecorAdapter {
    /**
     * Retrieves the view that's being decorated.
     *
     * @return The decorated view.
     */
    View getView();

    /**
     * Should return true if the view is scrolled to its start.
     */
    boolean isAtStart();

    /**
     * Should return true if the scroll has reached the end.
     */
    boolean isAtEnd();
}
