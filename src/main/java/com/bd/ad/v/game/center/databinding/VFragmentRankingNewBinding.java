/*
 * Abstract binding for the ranking tab's layout: it holds final references to two frame layouts
 * and a recycler view, plus the bound RankingViewModel. The concrete subclass fills the view
 * fields through the constructor and implements setViewModel, and getViewModel returns the model
 * that setter last stored.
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
 * New-games ranking tab: the list and the loading container inside the content layout.
 */
public abstract class VFragmentRankingNewBinding extends ViewDataBinding {

    public final FrameLayout contentLayout;
    public final RecyclerView newList;
    public final FrameLayout loadingContainer;

    @Bindable
    protected RankingViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and counts the observable fields the
     * subclass watches; it is 0 for this layout.
     */
    protected VFragmentRankingNewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, RecyclerView newList, FrameLayout loadingContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.newList = newList;
        this.loadingContainer = loadingContainer;
    }

    public abstract void setViewModel(@Nullable RankingViewModel viewModel);

    @Nullable
    public RankingViewModel getViewModel() {
        return mViewModel;
    }
}
