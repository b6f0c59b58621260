/*
 * Abstract data-binding base for a message row that displays one MessagesDetailBean. It exposes
 * ten views and holds the bean in a bindable field. A subclass implements setMessagesDetail to
 * store the bean and schedule the views' refresh from it.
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

public abstract class ItemMessageLikesLayoutBinding extends ViewDataBinding {

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View popDownAnchor;

  @NonNull
  public final View popUpAnchor;

  @NonNull
  public final Space spaceBottomGap;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final VMediumTextView nicknameText;

  @NonNull
  public final View unreadDot;

  /**
   * Written through setMessagesDetail and may be null; the subclass then sets the bound texts to
   * null and hides the unread dot.
   */
  @Bindable
  protected MessageDetailResponseBean.MessagesDetailBean mMessagesDetail;

  /**
   * The subclass passes views by position, and several parameters share the View or TextView type,
   * so a wrong order still compiles.
   */
  protected ItemMessageLikesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NiceImageView avatar, ImageView logo, View popDownAnchor,
      View popUpAnchor, Space spaceBottomGap, TextView rightTitle, TextView subTitle,
      TextView timeText, VMediumTextView nicknameText, View unreadDot) {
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
    this.unreadDot = unreadDot;
  }

  public abstract void setMessagesDetail(@Nullable MessageDetailResponseBean.MessagesDetailBean messagesDetail);

}
