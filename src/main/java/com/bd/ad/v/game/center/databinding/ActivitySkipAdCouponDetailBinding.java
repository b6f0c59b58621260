/*
 * Declares the binding for the skip-ad coupon detail screen. It holds view references for the
 * list, the video view, two texts, the subtitle and a spacer, plus an included network-error
 * binding that is registered as contained. Two bindable inputs, the hosting activity and the
 * screen's view model, are set through abstract setters that a concrete subclass implements.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.mine.coupons.viewModel.SkipAdCouponDetailViewModel;
import com.bd.ad.v.game.center.view.text.VMediumTextView;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public abstract class ActivitySkipAdCouponDetailBinding extends ViewDataBinding {
  /**
   * Kept as a bindable variable so that layout expressions can reach the hosting activity.
   */
  @Bindable
  protected AppCompatActivity mActivity;

  @Bindable
  protected SkipAdCouponDetailViewModel mViewModel;

  public final VNetworkErrorLayoutBinding networkErrorLayout;

  public final RecyclerView recyclerView;

  public final Space space3;

  public final VMediumTextView subTitle;

  public final TextView text1;

  public final TextView text2;

  public final SimpleMediaView videoView;

  protected ActivitySkipAdCouponDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VNetworkErrorLayoutBinding networkErrorLayout,
      RecyclerView recyclerView, Space space3, VMediumTextView subTitle, TextView text1,
      TextView text2, SimpleMediaView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkErrorLayout = networkErrorLayout;
    // Links the included error layout to this binding as its container.
    setContainedBinding(this.networkErrorLayout);
    this.recyclerView = recyclerView;
    this.space3 = space3;
    this.subTitle = subTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.videoView = videoView;
  }

  public abstract void setActivity(AppCompatActivity activity);

  public abstract void setViewModel(SkipAdCouponDetailViewModel viewModel);
}
