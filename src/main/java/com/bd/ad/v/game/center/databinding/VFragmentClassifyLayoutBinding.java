/*
 * Declares the view fields of the category fragment layout together with a bindable
 * ClassifyViewModel slot. The fields cover the search bar, the loading overlay and its progress
 * bar, the content area, the game type and game list recycler views, and the status text. Each is
 * set once in the constructor. Subclasses implement setViewModel to decide how the model held in
 * mViewModel is stored or observed.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.classify.viewmodel.ClassifyViewModel;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;

public abstract class VFragmentClassifyLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout searchLayout;
    public final ProgressBar loadingProgress;
    public final ConstraintLayout loadingLayout;
    public final TextView searchQueryTv;
    public final LinearLayout contentLayout;
    public final ScrollMonitorRecyclerView gameListRecyclerView;
    public final RecyclerView gameTypeRecyclerView;
    public final TextView statusTv;
    @Bindable
    protected ClassifyViewModel mViewModel;

    protected VFragmentClassifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout searchLayout, ProgressBar loadingProgress, ConstraintLayout loadingLayout,
        TextView searchQueryTv, LinearLayout contentLayout, ScrollMonitorRecyclerView gameListRecyclerView,
        RecyclerView gameTypeRecyclerView, TextView statusTv) {
        // The parent is initialised before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.loadingProgress = loadingProgress;
        this.loadingLayout = loadingLayout;
        this.searchQueryTv = searchQueryTv;
        this.contentLayout = contentLayout;
        this.gameListRecyclerView = gameListRecyclerView;
        this.gameTypeRecyclerView = gameTypeRecyclerView;
        this.statusTv = statusTv;
    }

    /**
     * Whether setting the model also schedules a rebind is left to the subclass.
     */
    public abstract void setViewModel(ClassifyViewModel viewModel);
}
