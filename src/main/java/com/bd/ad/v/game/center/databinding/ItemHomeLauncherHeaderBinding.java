/*
 * Abstract data-binding base for a layout whose one exposed view is a FrameLayout, held in
 * container; the subclass passes in the already inflated view.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeLauncherHeaderBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  protected ItemHomeLauncherHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }


}
