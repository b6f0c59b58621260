/*
 * Holds typed references to three views of one layout (a container, a picture view and a header
 * title) plus the event card bean bound to it. Callers create it with inflate, then pass data
 * through setEventCard. The concrete subclass turns that card into view updates on the next
 * binding pass.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class VHomeHorizontalPicTopicViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeLayoutMoreGame;

  @NonNull
  public final NiceImageView picIv;

  @NonNull
  public final VMediumTextView headerTitle;

  /**
   * The current card. Only the subclass setter writes it, and it is read when bindings run; it may
   * be null.
   */
  @Bindable
  protected EventCardBean mEventCard;

  protected VHomeHorizontalPicTopicViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout homeLayoutMoreGame, NiceImageView picIv,
      VMediumTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLayoutMoreGame = homeLayoutMoreGame;
    this.picIv = picIv;
    this.headerTitle = headerTitle;
  }

  /**
   * Implementations store the card, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setEventCard(@Nullable EventCardBean eventCard);

  @NonNull
  public static VHomeHorizontalPicTopicViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which may be null when none has been
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VHomeHorizontalPicTopicViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the root comes back detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.<VHomeHorizontalPicTopicViewLayoutBinding>inflateInternal(inflater, R.layout.v_home_horizontal_pic_topic_view_layout, null, false, component);
  }
}
