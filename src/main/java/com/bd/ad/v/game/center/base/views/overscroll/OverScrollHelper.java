package com.bd.ad.v.game.center.base.views.overscroll;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.views.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

/**
 * Puts a bounce over-scroll effect on a view. The orientation is
 * {@link OverScrollBounceEffect#ORIENTATION_VERTICAL} (0) or
 * {@link OverScrollBounceEffect#ORIENTATION_HORIZONTAL} (1).
 */
public class OverScrollHelper {

    public static OverScrollBounceEffect attach(OverScrollBounceEffect effect) {
        effect.getView().setOnTouchListener(effect);
        effect.getView().setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
        return effect;
    }

    /**
     * The recycler view must already have its linear or staggered layout manager.
     */
    public static OverScrollBounceEffect attach(RecyclerView recyclerView, int orientation) {
        return attach(new OverScrollBounceEffect(new RecyclerViewOverScrollDecorAdapter(recyclerView), orientation));
    }

    public static OverScrollBounceEffect setUpOverScroll(RecyclerView recyclerView, int orientation) {
        return attach(recyclerView, orientation);
    }
}
