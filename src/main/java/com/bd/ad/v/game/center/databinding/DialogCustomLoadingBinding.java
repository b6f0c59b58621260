/*
 * Holds the two views of a loading dialog, an icon and a content text, with no bound variables.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCustomLoadingBinding extends ViewDataBinding {
  public final ImageView loadingIcon;

  public final TextView contentText;

  protected DialogCustomLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingIcon, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
    this.contentText = contentText;
  }
}
