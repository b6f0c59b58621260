/*
 * Abstract binding for a layout holding a tab list, a header title and a horizontal video list,
 * with a category games card as its variable. The concrete subclass binds only the header title
 * from the card. Both lists are exposed for callers to fill.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean;
import com.bd.ad.v.game.center.home.views.HorizontalRecyclerView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class VHomeHorizontalTabVideoViewLayoutBinding extends ViewDataBinding {
  /**
   * A plain RecyclerView for tabs; no bound data reaches it from the subclass.
   */
  @NonNull
  public final RecyclerView tabRv;

  @NonNull
  public final VMediumTextView headerTitle;

  @NonNull
  public final HorizontalRecyclerView videoRv;

  /**
   * The card set through setCategoryGamesCard; null until assigned.
   */
  @Bindable
  protected CategoryGamesCardBean mCategoryGamesCard;

  protected VHomeHorizontalTabVideoViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView tabRv, VMediumTextView headerTitle,
      HorizontalRecyclerView videoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabRv = tabRv;
    this.headerTitle = headerTitle;
    this.videoRv = videoRv;
  }

  public abstract void setCategoryGamesCard(@Nullable CategoryGamesCardBean categoryGamesCard);

  @Nullable
  public CategoryGamesCardBean getCategoryGamesCard() {
    return mCategoryGamesCard;
  }
}
