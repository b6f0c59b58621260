/*
 * Declares the typed view holder for the game detail screen. The constructor hands each view
 * reference in once, and it is stored as a public final field so callers reach views directly. The
 * three @Bindable fields hold the bound variables. Their setters are abstract;
 * VActivityGameDetailBindingImpl implements them and decides which variables actually drive view
 * updates. The nested network error layout is held as its own binding and registered as a
 * contained binding of this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.view.FlowLayout;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.PluginButton;
import com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView;
import com.bd.ad.v.game.center.view.WrapContentViewPager;
import com.bd.ad.v.game.center.view.text.VMediumTextView;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

/**
 * Subclasses of ViewDataBinding supply the binding logic; this type only fixes which views and
 * variables exist, so code that uses the screen depends on this type rather than on the
 * implementation.
 */
public abstract class VActivityGameDetailBinding extends ViewDataBinding {
  public final PluginButton buttonDownload;
  public final ConstraintLayout clTabTop;
  public final ConstraintLayout clTabViewpager;
  /**
   * View model whose gameDetail, loading and loadFailed LiveData the implementation observes to
   * fill the views; null leaves every derived value at its empty default.
   */
  @Bindable
  protected GameDetailViewModel mViewModel;

  /**
   * Bound id value; the implementation stores it without marking anything dirty, so setting it
   * alone changes no view.
   */
  @Bindable
  protected Long mId;

  /**
   * Bound title value; like mId it is only stored and never read while views are bound.
   */
  @Bindable
  protected String mTitle;

  /**
   * Binding of the included network error layout rather than a plain view, so its own variables
   * and pending bindings stay separate from this binding's.
   */
  public final VNetworkErrorLayoutBinding errorLayout;

  public final View gameDetailAwardsDivider;

  public final ImageView gameDetailBanner;

  public final NiceImageView gameDetailIconImg;

  public final NiceImageView gameDetailIconImgBlur;

  public final ImageView gameDetailTitleBack;

  public final LinearLayout layoutGameAwards;

  public final LinearLayout layoutGameRank;

  public final RelativeLayout layoutGameBasic;

  public final LinearLayout layoutGameInfo;

  public final LinearLayout layoutGameScore;

  public final LinearLayout layoutHonor;

  public final ScrollMonitorNestedScrollView nestedScrollView;

  public final FlowLayout tagsLayout;

  public final LinearLayout titleLayout;

  public final TextView tvAwardsPrice;

  public final TextView tvGameAwardName;

  public final TextView tvGameDetailTitle;

  public final TextView tvGameDownload;

  public final TextView tvGameLevel;

  public final TextView tvGameScore;

  public final TextView tvGameScoreDesc;

  public final TextView tvGameTitle;

  public final TextView tvRankSeq;

  public final TextView tvRankName;

  public final TextView tvReviewCount;

  public final TextView tvReviewCountTop;

  public final VMediumTextView tvTabDesc;

  public final VMediumTextView tvTabDescTop;

  public final VMediumTextView tvTabReview;

  public final VMediumTextView tvTabReviewTop;

  public final SimpleMediaView videoView;

  public final WrapContentViewPager viewPager;

  public final View viewTabIndicator;

  public final View viewTabIndicatorTop;

  /**
   * Receives every view already resolved by the implementation's mapBindings call;
   * _localFieldCount sizes the table of observed objects, which is 5 in the implementation (local
   * ids 0 to 4).
   */
  protected VActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PluginButton buttonDownload, ConstraintLayout clTabTop, ConstraintLayout clTabViewpager,
      VNetworkErrorLayoutBinding errorLayout, View gameDetailAwardsDivider,
      ImageView gameDetailBanner, NiceImageView gameDetailIconImg,
      NiceImageView gameDetailIconImgBlur, ImageView gameDetailTitleBack,
      LinearLayout layoutGameAwards, LinearLayout layoutGameRank, RelativeLayout layoutGameBasic,
      LinearLayout layoutGameInfo, LinearLayout layoutGameScore, LinearLayout layoutHonor,
      ScrollMonitorNestedScrollView nestedScrollView, FlowLayout tagsLayout,
      LinearLayout titleLayout, TextView tvAwardsPrice, TextView tvGameAwardName,
      TextView tvGameDetailTitle, TextView tvGameDownload, TextView tvGameLevel,
      TextView tvGameScore, TextView tvGameScoreDesc, TextView tvGameTitle,
      TextView tvRankSeq, TextView tvRankName, TextView tvReviewCount, TextView tvReviewCountTop,
      VMediumTextView tvTabDesc, VMediumTextView tvTabDescTop, VMediumTextView tvTabReview,
      VMediumTextView tvTabReviewTop, SimpleMediaView videoView, WrapContentViewPager viewPager,
      View viewTabIndicator, View viewTabIndicatorTop) {
    // Must run first so the base class sets up the root view and the listener table before any
    // field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownload = buttonDownload;
    this.clTabTop = clTabTop;
    this.clTabViewpager = clTabViewpager;
    this.errorLayout = errorLayout;
    // Marks errorLayout as owned by this binding, so the library treats it as a child binding of
    // this screen.
    setContainedBinding(this.errorLayout);
    this.gameDetailAwardsDivider = gameDetailAwardsDivider;
    this.gameDetailBanner = gameDetailBanner;
    this.gameDetailIconImg = gameDetailIconImg;
    this.gameDetailIconImgBlur = gameDetailIconImgBlur;
    this.gameDetailTitleBack = gameDetailTitleBack;
    this.layoutGameAwards = layoutGameAwards;
    this.layoutGameRank = layoutGameRank;
    this.layoutGameBasic = layoutGameBasic;
    this.layoutGameInfo = layoutGameInfo;
    this.layoutGameScore = layoutGameScore;
    this.layoutHonor = layoutHonor;
    this.nestedScrollView = nestedScrollView;
    this.tagsLayout = tagsLayout;
    this.titleLayout = titleLayout;
    this.tvAwardsPrice = tvAwardsPrice;
    this.tvGameAwardName = tvGameAwardName;
    this.tvGameDetailTitle = tvGameDetailTitle;
    this.tvGameDownload = tvGameDownload;
    this.tvGameLevel = tvGameLevel;
    this.tvGameScore = tvGameScore;
    this.tvGameScoreDesc = tvGameScoreDesc;
    this.tvGameTitle = tvGameTitle;
    this.tvRankSeq = tvRankSeq;
    this.tvRankName = tvRankName;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewCountTop = tvReviewCountTop;
    this.tvTabDesc = tvTabDesc;
    this.tvTabDescTop = tvTabDescTop;
    this.tvTabReview = tvTabReview;
    this.tvTabReviewTop = tvTabReviewTop;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.viewTabIndicator = viewTabIndicator;
    this.viewTabIndicatorTop = viewTabIndicatorTop;
  }

  /**
   * Implementations must observe the given model and schedule a rebind; passing null clears what
   * the views show.
   */
  public abstract void setViewModel(GameDetailViewModel viewModel);

  /**
   * Stores the id; implementations are free to leave it unobserved.
   */
  public abstract void setId(Long id);

  /**
   * Stores the title; implementations are free to leave it unobserved.
   */
  public abstract void setTitle(String title);
}
