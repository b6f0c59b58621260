/*
 * Abstract data-binding base for a layout that exposes one HomeLauncherItemView as itemView; the
 * constructor stores the view the subclass hands in.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherItemView;

public abstract class ItemHomeLauncherItemBinding extends ViewDataBinding {

  @NonNull
  public final HomeLauncherItemView itemView;

  protected ItemHomeLauncherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeLauncherItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }


}
