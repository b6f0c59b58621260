/*
 * Reports whether a RecyclerView sits at its first or last scroll edge, so over-scroll logic knows
 * when a drag may pull past the content. The constructor reads the layout manager once and picks a
 * vertical or horizontal callback, and isAtStart and isAtEnd hand off to that callback unless the
 * adapter is disabled. The choice is fixed at construction, so a later change of layout manager or
 * orientation is not seen.
 */
package com.bd.ad.v.game.center.base.views.overscroll.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * {@link OverScrollDecorAdapter} for a {@link RecyclerView} with a linear or staggered grid layout manager.
 */
public class RecyclerViewOverScrollDecorAdapter implements OverScrollDecorAdapter {
    protected final RecyclerView recyclerView;
    /**
     * When true, both edge checks report false, so neither edge counts as reached.
     */
    protected boolean disabled;
    /**
     * Chosen once in the constructor from the layout manager's orientation.
     */
    protected final ScrollCallback scrollCallback;

    public RecyclerViewOverScrollDecorAdapter(RecyclerView recyclerView) {
        disabled = false;
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Any other layout manager, and also a null one (instanceof is false for null), reaches
        // the exception below.
        if (lm instanceof LinearLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            boolean isVertical = true;
            if (lm instanceof LinearLayoutManager) {
                if (((LinearLayoutManager) lm).getOrientation() != RecyclerView.VERTICAL) {
                    isVertical = false;
                }

            } else if (((StaggeredGridLayoutManager) lm).getOrientation() != RecyclerView.VERTICAL) {
                isVertical = false;
            }
            if (isVertical) {
                this.scrollCallback = new VerticalScrollCallback();
            } else {
                this.scrollCallback = new HorizontalScrollCallback();
            }
        } else {
            throw new IllegalArgumentException(
                    "Recycler views with custom layout managers are not supported by this adapter out of the box." +
                            "Try implementing and providing an explicit 'impl' parameter to the other c'tors, or otherwise create a custom adapter subclass of your own.");
        }
    }

    @Override
    public View getView() {
        return this.recyclerView;
    }

    @Override
    public boolean isAtStart() {
        return !disabled && scrollCallback.isAtStart();
    }

    @Override
    public boolean isAtEnd() {
        return !disabled && scrollCallback.isAtEnd();
    }

    protected class HorizontalScrollCallback implements ScrollCallback {

        @Override
        public boolean isAtStart() {
            // canScrollHorizontally(-1) is false once the list cannot move any further toward its
            // start, which means the start edge is reached.
            return !recyclerView.canScrollHorizontally(-1);
        }

        @Override
        public boolean isAtEnd() {
            return !recyclerView.canScrollHorizontally(1);
        }
    }

    protected class VerticalScrollCallback implements ScrollCallback {

        @Override
        public boolean isAtStart() {
            // Same test on the vertical axis: -1 asks whether the list can scroll up, 1 whether it
            // can scroll down.
            return !recyclerView.canScrollVertically(-1);
        }

        @Override
        public boolean isAtEnd() {
            return !recyclerView.canScrollVertically(1);
        }
    }

    protected interface ScrollCallback {
        boolean isAtStart();

        boolean isAtEnd();
    }
}
