/*
 * Declares the home layout's view references, an included network-error binding, a view-stub proxy
 * for the launcher big card, and the bindable HomeViewModel, and leaves setViewModel to the
 * implementation. The constructor only stores the views it is given. It also registers the
 * included binding as a contained child, so that binding's rebind requests are handled through
 * this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView;
import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;
import com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VFragmentHomeLayout184Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView adgamePopupImage;

  @NonNull
  public final HomeLauncherContainerView launcher;

  /**
   * Wraps a ViewStub whose binding exists only after inflation, so the implementation checks
   * getBinding for null before running it.
   */
  @NonNull
  public final ViewStubProxy launcherBigCardStub;

  @NonNull
  public final FrameLayout launcherContainer;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Binding of the included network-error layout; the implementation toggles its root view's
   * visibility, not any view inside it.
   */
  @NonNull
  public final VNetworkErrorLayoutBinding networkErrorLayout;

  @NonNull
  public final ScrollMonitorRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView topCircleOne;

  @NonNull
  public final ImageView topCircleTwo;

  @NonNull
  public final TextView adgameText;

  @NonNull
  public final ConstraintLayout downloadDialog;

  /**
   * Set by the implementation's setViewModel, which also observes the model in local field slot 4.
   */
  @Bindable
  protected HomeViewModel viewModel;

  protected VFragmentHomeLayout184Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView downloadButton, ImageView searchButton,
      ConstraintLayout titleLayout, ImageView appIcon, ImageView adgamePopupImage,
      HomeLauncherContainerView launcher, ViewStubProxy launcherBigCardStub,
      FrameLayout launcherContainer, ProgressBar loadingBar,
      VNetworkErrorLayoutBinding networkErrorLayout, ScrollMonitorRecyclerView recyclerView,
      TextView titleText, SmartRefreshLayout refreshLayout, ConstraintLayout rootLayout,
      View statusBarView, ImageView topCircleOne, ImageView topCircleTwo, TextView adgameText,
      ConstraintLayout downloadDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.downloadButton = downloadButton;
    this.searchButton = searchButton;
    this.titleLayout = titleLayout;
    this.appIcon = appIcon;
    this.adgamePopupImage = adgamePopupImage;
    this.launcher = launcher;
    this.launcherBigCardStub = launcherBigCardStub;
    this.launcherContainer = launcherContainer;
    this.loadingBar = loadingBar;
    this.networkErrorLayout = networkErrorLayout;
    // Linked here, before the implementation's first invalidateAll, so the child is already
    // attached when rebinding starts.
    setContainedBinding(this.networkErrorLayout);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.statusBarView = statusBarView;
    this.topCircleOne = topCircleOne;
    this.topCircleTwo = topCircleTwo;
    this.adgameText = adgameText;
    this.downloadDialog = downloadDialog;
  }

  /**
   * Implemented to observe the model in slot 4, set bit 0x10 and request a rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
