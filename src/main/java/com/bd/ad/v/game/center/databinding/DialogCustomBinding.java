/*
 * Declares the title, content and two button views of a custom dialog and the DialogInfo variable
 * that supplies their text. The implementing subclass maps the views and fills them when
 * setDialogInfo is called.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.dialog.DialogContract;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class DialogCustomBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final Button cancelButton;

  public final TextView contentText;

  public final VMediumTextView titleText;

  @Bindable
  protected DialogContract.DialogInfo mDialogInfo;

  protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, TextView contentText,
      VMediumTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /**
   * Implementations mark the value dirty and request a rebind instead of writing the views at
   * once.
   */
  public abstract void setDialogInfo(DialogContract.DialogInfo dialogInfo);
}
