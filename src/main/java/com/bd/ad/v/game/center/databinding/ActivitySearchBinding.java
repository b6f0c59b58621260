/*
 * Declares the search screen's binding type. It holds the included search header binding and the
 * history, hot search, hot label and recommendation views as public final fields. The static
 * inflate methods build a concrete binding from the search activity layout.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * The constructor registers this included header as a contained child binding.
   */
  public final VSearchHeaderBinding searchHeader;

  public final ImageView clearHistoryIcon;

  public final ImageView expandIcon;

  public final NestedScrollView historyLayout;

  public final FlexboxLayout historySearchLayout;

  public final FrameLayout recommendLayout;

  public final ProgressBar recommendProgress;

  public final RecyclerView recommendList;

  public final RecyclerView todayHotLabelList;

  public final RecyclerView todayHotSearchList;

  public final TextView historySearchLabel;

  public final TextView todayHotLabel;

  public final TextView todayHotSearchLabel;

  /**
   * Fields are assigned straight from the arguments, which the subclass takes from the slot array
   * built by mapBindings.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  VSearchHeaderBinding searchHeader, ImageView clearHistoryIcon, ImageView expandIcon,
                                  NestedScrollView historyLayout, FlexboxLayout historySearchLayout,
                                  FrameLayout recommendLayout, ProgressBar recommendProgress, RecyclerView recommendList,
                                  RecyclerView todayHotLabelList, RecyclerView todayHotSearchList,
                                  TextView historySearchLabel, TextView todayHotLabel, TextView todayHotSearchLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHeader = searchHeader;
    setContainedBinding(this.searchHeader);
    this.clearHistoryIcon = clearHistoryIcon;
    this.expandIcon = expandIcon;
    this.historyLayout = historyLayout;
    this.historySearchLayout = historySearchLayout;
    this.recommendLayout = recommendLayout;
    this.recommendProgress = recommendProgress;
    this.recommendList = recommendList;
    this.todayHotLabelList = todayHotLabelList;
    this.todayHotSearchList = todayHotSearchList;
    this.historySearchLabel = historySearchLabel;
    this.todayHotLabel = todayHotLabel;
    this.todayHotSearchLabel = todayHotSearchLabel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself. The
    // component is passed on unchanged.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }
}
