/*
 * Adapts a NestedScrollView to the OverScrollDecorAdapter contract by handing back the wrapped
 * view and answering whether its scroll position is at the start or at the end.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bd.ad.v.game.center.base.views.overscroll.adapters.OverScrollDecorAdapter;

public class NestedScrollAdapter implements OverScrollDecorAdapter {
    protected final NestedScrollView scrollView;

    public NestedScrollAdapter(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public View getView() {
        return scrollView;
    }

    @Override
    public boolean isAtStart() {
        // Always false, whatever the scroll position, so the top edge is never reported as
        // reached.
        return false;
    }

    @Override
    public boolean isAtEnd() {
        // Direction 1 checks downward scrolling, so the view counts as at its end once it can no
        // longer scroll further down.
        return !scrollView.canScrollVertically(1);
    }
}
