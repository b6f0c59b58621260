/*
 * Declares the view references and the bindable MessageCommonViewModel for the message list
 * layout, and leaves setViewModel to the implementing class, which observes the model and rebinds
 * the views. The constructor only stores the four views that the implementation has already cast
 * from the layout's binding slots.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MessageCommonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollMonitorRecyclerView recyclerView;

  @NonNull
  public final VRefreshFooter refreshFooter;

  @NonNull
  public final VRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the implementation's setViewModel, which also registers the model for change
   * callbacks before storing it here.
   */
  @Bindable
  protected MessageCommonViewModel viewModel;

  protected MessageCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollMonitorRecyclerView recyclerView, VRefreshFooter refreshFooter,
      VRefreshHeader refreshHeader, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MessageCommonViewModel viewModel);
}
