/*
 * Declares the special topic screen's views as public final fields and holds the
 * SpecialTopicViewModel that drives them. Two parts of the screen, the network error layout and
 * the title bar, are nested bindings contained in this one. Subclasses supply the views through
 * the constructor and implement setViewModel, which stores the model and schedules a rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.topic.viewmodel.SpecialTopicViewModel;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class VActivitySpecialTopicLayoutBinding extends ViewDataBinding {
    @Bindable
    protected SpecialTopicViewModel mViewModel;
    public final AppBarLayout appBar;
    public final ImageView backButton;
    public final View bottomMask;
    public final ProgressBar loadingBar;
    /**
     * A nested binding. The subclass sets the visibility of its root view from the model's error
     * flag.
     */
    public final VNetworkErrorLayoutBinding networkErrorLayout;
    public final CoordinatorLayout rootView;
    public final VTitleBarLayoutBinding titleBarLayout;
    public final View topMask;
    public final ImageView bannerImage;
    public final ScrollMonitorRecyclerView topicRv;
    public final TextView titleText;

    protected VActivitySpecialTopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppBarLayout appBar, ImageView backButton, View bottomMask,
                                                 ProgressBar loadingBar, VNetworkErrorLayoutBinding networkErrorLayout, CoordinatorLayout rootView,
                                                 VTitleBarLayoutBinding titleBarLayout, View topMask, ImageView bannerImage,
                                                 ScrollMonitorRecyclerView topicRv, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.bottomMask = bottomMask;
        this.loadingBar = loadingBar;
        this.networkErrorLayout = networkErrorLayout;
        // Both nested bindings are tied to this one, so any rebind they request goes through it.
        setContainedBinding(this.networkErrorLayout);
        this.rootView = rootView;
        this.titleBarLayout = titleBarLayout;
        setContainedBinding(this.titleBarLayout);
        this.topMask = topMask;
        this.bannerImage = bannerImage;
        this.topicRv = topicRv;
        this.titleText = titleText;
    }

    /**
     * The implementation registers the model in observer slot 5, sets its dirty bit, notifies
     * property id 34 and requests a rebind.
     */
    public abstract void setViewModel(SpecialTopicViewModel viewModel);
}
