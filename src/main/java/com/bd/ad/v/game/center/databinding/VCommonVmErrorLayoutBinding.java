/*
 * Holds the error layout's container and error-text views plus the bindable BaseViewModel, and
 * leaves setViewModel to the implementation, which wires a tap on the text to the model's retry.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;

public abstract class VCommonVmErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView errorText;

  /**
   * The implementation reads this at click time instead of copying it into any view.
   */
  @Bindable
  protected BaseViewModel viewModel;

  protected VCommonVmErrorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
