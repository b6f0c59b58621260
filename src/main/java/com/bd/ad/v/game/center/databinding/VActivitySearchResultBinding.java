/*
 * Declares the views of the search results screen as public final fields, so callers can reach
 * them without findViewById. The concrete subclass finds the views and passes them in. The search
 * header is itself a nested binding. The title is a ViewStubProxy, and its view exists only after
 * the stub inflates.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VActivitySearchResultBinding extends ViewDataBinding {
    /**
     * A nested binding for the included header, not a plain view.
     */
    public final VSearchHeaderBinding searchHeader;
    public final ConstraintLayout rootLayout;
    public final FrameLayout errorLayout;
    public final ProgressBar loadingBar;
    public final SmartRefreshLayout refreshLayout;
    public final VRefreshFooter refreshFooter;
    public final ScrollMonitorRecyclerView gameList;
    /**
     * A wrapper around a ViewStub. Its view and binding stay null until the stub is inflated.
     */
    public final ViewStubProxy titleStub;

    protected VActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           VSearchHeaderBinding searchHeader, ConstraintLayout rootLayout, FrameLayout errorLayout,
                                           ProgressBar loadingBar, SmartRefreshLayout refreshLayout, VRefreshFooter refreshFooter,
                                           ScrollMonitorRecyclerView gameList, ViewStubProxy titleStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchHeader = searchHeader;
        // Makes this binding the header's container, so any rebind the header requests goes
        // through this binding.
        setContainedBinding(this.searchHeader);
        this.rootLayout = rootLayout;
        this.errorLayout = errorLayout;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.refreshFooter = refreshFooter;
        this.gameList = gameList;
        this.titleStub = titleStub;
    }
}
