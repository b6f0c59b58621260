/*
 * Declares a loading-layout binding with no view fields, holding a bindable BaseViewModel that the
 * subclass sets and observes.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;

public abstract class VLoadingLayoutBinding extends ViewDataBinding {

    @Bindable
    protected BaseViewModel mViewModel;

    protected VLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the model and watch its loading state.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
