/*
 * Abstract data-binding base for a message row. It exposes eleven views, including a
 * VMediumTextView contentText, holds one MessagesDetailBean in a bindable field, and declares
 * setMessagesDetail abstract for a subclass to implement.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ItemMessageReplyLayoutBinding extends ViewDataBinding {

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final VMediumTextView contentText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final View popDownAnchor;

  @NonNull
  public final View popUpAnchor;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final Space spaceBottomGap;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View unreadDot;

  /**
   * Starts as null; this class has no setter for it beyond the abstract setMessagesDetail.
   */
  @Bindable
  protected MessageDetailResponseBean.MessagesDetailBean mMessagesDetail;

  /**
   * Parameter order differs from field order: nicknameText (a TextView) comes before contentText
   * (a VMediumTextView). Several parameters share the View or TextView type, so a swapped argument
   * still compiles and binds the wrong view.
   */
  protected ItemMessageReplyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NiceImageView avatar, ImageView logo, View popDownAnchor,
      View popUpAnchor, Space spaceBottomGap, TextView rightTitle, TextView subTitle,
      TextView timeText, TextView nicknameText, VMediumTextView contentText, View unreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.logo = logo;
    this.popDownAnchor = popDownAnchor;
    this.popUpAnchor = popUpAnchor;
    this.spaceBottomGap = spaceBottomGap;
    this.rightTitle = rightTitle;
    this.subTitle = subTitle;
    this.timeText = timeText;
    this.nicknameText = nicknameText;
    this.contentText = contentText;
    this.unreadDot = unreadDot;
  }

  /**
   * Takes a nullable bean, so implementations must handle null.
   */
  public abstract void setMessagesDetail(@Nullable MessageDetailResponseBean.MessagesDetailBean messagesDetail);

}
