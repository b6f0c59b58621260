/*
 * Abstract binding for a layout with a header title and a horizontal video list, bound to a game
 * card list bean. The subclass supplies setGameCard and fills only the title from the card. The
 * list view is exposed for callers and receives no bound data.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean;
import com.bd.ad.v.game.center.home.views.HorizontalRecyclerView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class VHomeHorizontalSingleTabVideoViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VMediumTextView headerTitle;

  @NonNull
  public final HorizontalRecyclerView videoRv;

  /**
   * The last card passed to setGameCard; null until one is set.
   */
  @Bindable
  protected GameCardListCardBean mGameCard;

  protected VHomeHorizontalSingleTabVideoViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VMediumTextView headerTitle, HorizontalRecyclerView videoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.videoRv = videoRv;
  }

  public abstract void setGameCard(@Nullable GameCardListCardBean gameCard);

  /**
   * Returns the stored card without triggering a rebind.
   */
  @Nullable
  public GameCardListCardBean getGameCard() {
    return mGameCard;
  }
}
