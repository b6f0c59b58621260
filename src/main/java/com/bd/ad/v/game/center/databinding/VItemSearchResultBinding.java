/*
 * Abstract data-binding base for a search result row. It holds the root layout, download button,
 * divider, icon, and title, subtitle and tag text views, plus the bindable game list item. Static
 * inflate methods build it from its layout, using either the default component or one passed in.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class VItemSearchResultBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final DownloadButton downloadButton;

  public final View divider;

  public final NiceImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView tagView;

  /**
   * The item shown by this row, written through setGameListItem.
   */
  @Bindable
  protected SearchResultModel.GameListItemBean mGameListItem;

  protected VItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DownloadButton downloadButton, View divider,
      NiceImageView icon, TextView titleView, TextView subtitleView, TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.downloadButton = downloadButton;
    this.divider = divider;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tagView = tagView;
  }

  /**
   * Declared abstract here; the concrete binding supplies how the item is stored and pushed to the
   * views.
   */
  public abstract void setGameListItem(SearchResultModel.GameListItemBean gameListItem);

  public static VItemSearchResultBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VItemSearchResultBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable java.lang.Object component) {
    // The parent and attach flag pass through unchanged. The cast requires this layout to produce
    // this binding type.
    return (VItemSearchResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.v_item_search_result, root, attachToRoot, component);
  }
}
