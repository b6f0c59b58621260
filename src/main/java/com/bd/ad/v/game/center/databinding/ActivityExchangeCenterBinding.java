/*
 * Exposes the exchange-center page's views as final fields, so an activity can reach them without
 * lookups. The static inflate methods inflate the page layout with no parent and return it cast to
 * this type. The view references arrive through the protected constructor and never change
 * afterward. The one-argument inflate fills in the default binding component and delegates to the
 * deprecated two-argument form.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Exchange-center page: header images, coin counts, the refreshable reward list and the error
 * container. It declares no bindable variables.
 */
public abstract class ActivityExchangeCenterBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView headerBackground;
    public final ImageView headerForeground;
    public final FrameLayout errorLayout;
    public final ConstraintLayout titleBar;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    public final VRefreshHeader refreshHeader;
    public final SmartRefreshLayout refreshLayout;
    public final Space headerSpace;
    public final TextView taskCenterButton;
    public final TextView exchangeRecordText;
    public final TextView hotGameBenefitText;
    public final TextView coinText;
    public final TextView headerTitle;
    public final TextView pageTitle;
    public final TextView rewardTip;
    public final View blockingLayer;

    /**
     * Takes each view already located in the inflated tree and stores it in declaration order.
     * Callers must pass them in exactly this order: many share a type, so a swap would compile but
     * wire the wrong view.
     */
    protected ActivityExchangeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView backButton, ImageView headerBackground, ImageView headerForeground,
                                            FrameLayout errorLayout, ConstraintLayout titleBar, ProgressBar loadingView,
                                            RecyclerView recyclerView, VRefreshHeader refreshHeader, SmartRefreshLayout refreshLayout,
                                            Space headerSpace, TextView taskCenterButton, TextView exchangeRecordText,
                                            TextView hotGameBenefitText, TextView coinText, TextView headerTitle,
                                            TextView pageTitle, TextView rewardTip, View blockingLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerBackground = headerBackground;
        this.headerForeground = headerForeground;
        this.errorLayout = errorLayout;
        this.titleBar = titleBar;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.headerSpace = headerSpace;
        this.taskCenterButton = taskCenterButton;
        this.exchangeRecordText = exchangeRecordText;
        this.hotGameBenefitText = hotGameBenefitText;
        this.coinText = coinText;
        this.headerTitle = headerTitle;
        this.pageTitle = pageTitle;
        this.rewardTip = rewardTip;
        this.blockingLayer = blockingLayer;
    }

    /**
     * Uses the library's default binding component, which is null unless the app has set one.
     */
    public static ActivityExchangeCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the one-argument form; the component argument is passed through
     * untouched.
     */
    @Deprecated
    public static ActivityExchangeCenterBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToParent false, so the root gets no layout params from a
        // parent and must be attached by the caller, for example through setContentView.
        return (ActivityExchangeCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exchange_center, null, false, component);
    }
}
