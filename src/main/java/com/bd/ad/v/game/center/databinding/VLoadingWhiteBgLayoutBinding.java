/*
 * Declares only the bindable BaseViewModel for the white-background loading layout, with no view
 * fields; MessageCommonFragmentBindingImpl passes its own view model in through setViewModel.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;

public abstract class VLoadingWhiteBgLayoutBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel viewModel;

  protected VLoadingWhiteBgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
