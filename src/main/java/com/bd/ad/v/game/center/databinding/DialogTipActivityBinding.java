/*
 * Declares a tip dialog binding that exposes a confirm button, a title, message text inside a
 * MaxHeightScrollView, and two divider views as public final fields. It declares no variables. The
 * constructor only stores the views a subclass passes in after looking them up.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.MaxHeightScrollView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class DialogTipActivityBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final MaxHeightScrollView contentScrollView;

  public final TextView contentText;

  public final VMediumTextView titleText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Each view argument is stored in the field of the same name, in order.
   */
  protected DialogTipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button confirmButton, MaxHeightScrollView contentScrollView,
                                     TextView contentText, VMediumTextView titleText, View topDivider,
                                     View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentScrollView = contentScrollView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
