/*
 * Declares a dialog binding with two buttons, a message text and a title, plus one bindable
 * DialogBeanV2 whose texts fill those views. The subclass supplies setDialogData and the binding
 * logic.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivityV2;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class DialogCustomActivityV2Binding extends ViewDataBinding {
  public final Button positiveButton;

  public final Button negativeButton;

  public final TextView contentText;

  public final VMediumTextView titleText;

  /**
   * Written by setDialogData and read on each rebind. It is marked bindable so
   * notifyPropertyChanged can report a new value.
   */
  @Bindable
  protected CustomDialogActivityV2.DialogBeanV2 mDialogData;

  protected DialogCustomActivityV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, TextView contentText, VMediumTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public abstract void setDialogData(
      CustomDialogActivityV2.DialogBeanV2 dialogData);
}
