/*
 * Abstract data-binding base for a horizontal video list item. It holds the included download-info
 * binding and the bindable game summary. Its constructor registers that included binding as
 * contained in this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.GameSummaryBean;

public abstract class VItemHomeHorizontalVideoListBinding extends ViewDataBinding {
  public final VHomeCardDownloadInfoLayoutBinding downloadInfoLayout;

  @Bindable
  protected GameSummaryBean mGameSummary;

  protected VItemHomeHorizontalVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VHomeCardDownloadInfoLayoutBinding downloadInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadInfoLayout = downloadInfoLayout;
    setContainedBinding(this.downloadInfoLayout);
  }
}
