/*
 * Declares the home fragment binding, holding typed fields for the home screen's views plus a
 * bindable HomeViewModel. The fields cover the app bar, the recycler view inside a refresh layout,
 * the header images and launcher view, the loading, empty and network-error states, the title, the
 * bottom area, and two download popup dialog views. The constructor stores each view once in a
 * final field and registers the included network error layout's binding as a contained child, so
 * its state is tracked with this binding's. Implementations of setViewModel decide how the model
 * reaches the views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;
import com.bd.ad.v.game.center.home.views.cards.HomeLauncherView;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.bd.ad.v.game.center.view.dialog.DownloadPopupDialog;
import com.bd.ad.v.game.center.view.dialog.NewDownloadPopupDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VFragmentHomeLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ScrollMonitorRecyclerView recyclerView;
    public final ImageView backgroundIv;
    public final ImageView logoIv;
    public final HomeLauncherView launcherView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView emptyIv;
    public final ProgressBar loadingProgress;
    /**
     * This is a nested binding for an included layout rather than a plain view; its own views are
     * reached through it.
     */
    public final VNetworkErrorLayoutBinding networkErrorLayout;
    public final TextView titleTv;
    /**
     * The pull-to-refresh container from the SmartRefreshLayout library.
     */
    public final SmartRefreshLayout refreshLayout;
    public final ConstraintLayout bottomLayout;
    public final View dividerView;
    /**
     * Both popup dialog types are held as views in the layout, so they are laid out with the
     * fragment rather than created on demand.
     */
    public final NewDownloadPopupDialog newDownloadPopup;
    public final DownloadPopupDialog downloadPopup;
    @Bindable
    protected HomeViewModel mViewModel;

    protected VFragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppBarLayout appBarLayout, ScrollMonitorRecyclerView recyclerView,
                                         ImageView backgroundIv, ImageView logoIv, HomeLauncherView launcherView,
                                         ConstraintLayout topLayout, ConstraintLayout contentLayout,
                                         ImageView emptyIv, ProgressBar loadingProgress,
                                         VNetworkErrorLayoutBinding networkErrorLayout, TextView titleTv,
                                         SmartRefreshLayout refreshLayout, ConstraintLayout bottomLayout,
                                         View dividerView, NewDownloadPopupDialog newDownloadPopup,
                                         DownloadPopupDialog downloadPopup) {
        // The parent is initialised first with the binding component, root and observed-field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.backgroundIv = backgroundIv;
        this.logoIv = logoIv;
        this.launcherView = launcherView;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.emptyIv = emptyIv;
        this.loadingProgress = loadingProgress;
        this.networkErrorLayout = networkErrorLayout;
        // This must follow the assignment above because it reads the field just set; it registers
        // the included binding as a child of this one.
        setContainedBinding(this.networkErrorLayout);
        this.titleTv = titleTv;
        this.refreshLayout = refreshLayout;
        this.bottomLayout = bottomLayout;
        this.dividerView = dividerView;
        this.newDownloadPopup = newDownloadPopup;
        this.downloadPopup = downloadPopup;
    }

    /**
     * Implementations decide whether setting the model also observes it and schedules a rebind.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
