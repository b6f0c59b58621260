/*
 * Abstract binding for a layout with a header title and a horizontal video list, whose variable is
 * a top video card bean. Callers set the card through setTopVideoCard and read it back with
 * getTopVideoCard.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean;
import com.bd.ad.v.game.center.home.views.HorizontalRecyclerView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class VHomeHorizontalVideoViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VMediumTextView headerTitle;

  @NonNull
  public final HorizontalRecyclerView videoRv;

  /**
   * Unlike the sibling bindings, this field has no m prefix, and the getter below reads it by that
   * name.
   */
  @Bindable
  protected TopVideoCardBean topVideoCard;

  protected VHomeHorizontalVideoViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VMediumTextView headerTitle, HorizontalRecyclerView videoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.videoRv = videoRv;
  }

  /**
   * Implementations are expected to store the card and schedule a rebind; null is allowed.
   */
  public abstract void setTopVideoCard(@Nullable TopVideoCardBean topVideoCard);

  @Nullable
  public TopVideoCardBean getTopVideoCard() {
    // Returns the stored card as is; null when none has been set.
    return topVideoCard;
  }
}
