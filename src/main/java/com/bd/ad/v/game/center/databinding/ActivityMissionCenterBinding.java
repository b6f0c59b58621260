/*
 * Exposes the views of a mission center screen as typed final fields and declares the activity and
 * view model values that a subclass binds into them. Two included layouts, a white top bar and a
 * network error view, arrive as their own bindings and are linked as children, so calls on this
 * binding can be passed on to them. The other views (a refresh layout with its header, a recycler
 * view and a frame) are stored directly.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.mission.viewModel.MissionViewModel;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMissionCenterBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  public final ScrollMonitorRecyclerView recyclerView;

  public final VRefreshHeader refreshHeader;

  public final SmartRefreshLayout refreshLayout;

  public final View tempView;

  @Bindable
  protected AppCompatActivity mActivity;

  @Bindable
  protected MissionViewModel mViewModel;

  protected ActivityMissionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMissionTopWhiteBinding includeTopWhiteBinding, FrameLayout frameLayout,
      VNetworkErrorLayoutBinding networkErrorBinding,
      ScrollMonitorRecyclerView recyclerView, VRefreshHeader refreshHeader,
      SmartRefreshLayout refreshLayout, View tempView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTopWhiteBinding = includeTopWhiteBinding;
    // Each child is linked right after its field is set, because the call is made on that field.
    setContainedBinding(this.includeTopWhiteBinding);
    this.frameLayout = frameLayout;
    this.networkErrorBinding = networkErrorBinding;
    setContainedBinding(this.networkErrorBinding);
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tempView = tempView;
  }

  public abstract void setActivity(AppCompatActivity activity);

  public abstract void setViewModel(MissionViewModel viewModel);

  public final IncludeMissionTopWhiteBinding includeTopWhiteBinding;

  public final VNetworkErrorLayoutBinding networkErrorBinding;
}
