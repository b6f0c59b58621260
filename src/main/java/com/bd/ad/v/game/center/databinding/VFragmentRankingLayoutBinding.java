/*
 * Declares the ranking list screen binding. It holds a content FrameLayout, the ranking
 * RecyclerView, a loading FrameLayout and a bindable view model that a subclass stores through
 * setViewModel. It has no included layouts, so no child bindings are registered.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.ranking.viewmodel.RankingViewModel;

/**
 * Hot ranking tab: the ranking list and the loading container inside the content frame.
 */
public abstract class VFragmentRankingLayoutBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final RecyclerView rankingList;
    public final FrameLayout loadingContainer;

    /**
     * Set only through setViewModel; getViewModel returns it unchanged, and it is null until one
     * is set.
     */
    @Bindable
    protected RankingViewModel mViewModel;

    protected VFragmentRankingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, RecyclerView rankingList, FrameLayout loadingContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.rankingList = rankingList;
        this.loadingContainer = loadingContainer;
    }

    public abstract void setViewModel(@Nullable RankingViewModel viewModel);

    @Nullable
    public RankingViewModel getViewModel() {
        return mViewModel;
    }
}
