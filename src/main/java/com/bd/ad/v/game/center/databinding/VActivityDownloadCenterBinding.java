/*
 * Declares the download center screen binding. It holds a task RecyclerView, a loading
 * ProgressBar, two included bindings for the title bar and an empty page, and a bindable view
 * model set by a subclass. Both included bindings are registered as children in the constructor,
 * so invalidation and execution reach them.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.downloadcenter.viewmodel.DownloadCenterViewModel;

/**
 * Download center page: title bar, task list, empty page and loading progress.
 */
public abstract class VActivityDownloadCenterBinding extends ViewDataBinding {

    public final RecyclerView downloadTaskList;
    public final ProgressBar loadingProgress;
    public final LayoutTitleBinding titleBar;
    public final VLayoutEmptyPageBinding emptyPage;

    @Bindable
    protected DownloadCenterViewModel mViewModel;

    protected VActivityDownloadCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView downloadTaskList, ProgressBar loadingProgress, LayoutTitleBinding titleBar, VLayoutEmptyPageBinding emptyPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadTaskList = downloadTaskList;
        this.loadingProgress = loadingProgress;
        this.titleBar = titleBar;
        // Each included binding is registered right after its field is set, so this binding tracks
        // both children.
        setContainedBinding(this.titleBar);
        this.emptyPage = emptyPage;
        setContainedBinding(this.emptyPage);
    }

    public abstract void setViewModel(@Nullable DownloadCenterViewModel viewModel);

    @Nullable
    public DownloadCenterViewModel getViewModel() {
        return mViewModel;
    }
}
