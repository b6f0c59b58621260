/*
 * Abstract binding for a tab item layout with one text view and a string variable.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VHomeHorizontalVideoTabItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabItemTv;

  /**
   * Text for the tab; set through the subclass setter.
   */
  @Bindable
  protected String mText;

  protected VHomeHorizontalVideoTabItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tabItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItemTv = tabItemTv;
  }
}
