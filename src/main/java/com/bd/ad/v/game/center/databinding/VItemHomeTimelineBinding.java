/*
 * Abstract data-binding base for a timeline home card that shows game rankings. It holds the
 * download button, icon, rating stars, media view and its container, and the divider. It also
 * holds text views for downloads, ranking, score, name and header title, plus the bindable card
 * bean. Static inflate methods build it from its layout without a parent view.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.RoundedRelativeLayout;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public abstract class VItemHomeTimelineBinding extends ViewDataBinding {
  public final DownloadButton downloadButton;

  public final NiceImageView icon;

  public final LinearLayout gameInfoLayout;

  public final StarSelectView ratingView;

  public final SimpleMediaView mediaView;

  public final RoundedRelativeLayout mediaViewContainer;

  public final View divider;

  public final TextView downloadCountView;

  public final TextView seqView;

  public final TextView rankingNameView;

  public final TextView scoreView;

  public final TextView gameNameView;

  public final VMediumTextView headerTitleView;

  /**
   * The card shown by this item; getCardBean returns it as last set, which may be null.
   */
  @Bindable
  protected GameCardBean mCardBean;

  protected VItemHomeTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton downloadButton, NiceImageView icon, LinearLayout gameInfoLayout,
      StarSelectView ratingView, SimpleMediaView mediaView,
      RoundedRelativeLayout mediaViewContainer, View divider, TextView downloadCountView,
      TextView seqView, TextView rankingNameView, TextView scoreView, TextView gameNameView,
      VMediumTextView headerTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.icon = icon;
    this.gameInfoLayout = gameInfoLayout;
    this.ratingView = ratingView;
    this.mediaView = mediaView;
    this.mediaViewContainer = mediaViewContainer;
    this.divider = divider;
    this.downloadCountView = downloadCountView;
    this.seqView = seqView;
    this.rankingNameView = rankingNameView;
    this.scoreView = scoreView;
    this.gameNameView = gameNameView;
    this.headerTitleView = headerTitleView;
  }

  /**
   * The concrete binding stores the bean and schedules a rebind, so the views update on the next
   * binding pass rather than during this call.
   */
  public abstract void setCardBean(GameCardBean cardBean);

  public GameCardBean getCardBean() {
    return mCardBean;
  }

  public static VItemHomeTimelineBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VItemHomeTimelineBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the root
    // view itself. The cast requires this layout to produce this binding type.
    return (VItemHomeTimelineBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.v_item_home_timeline, null, false, component);
  }
}
