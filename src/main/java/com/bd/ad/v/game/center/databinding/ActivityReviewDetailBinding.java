/*
 * Declares the review-detail screen's binding: public final references to views from the layout,
 * three included sub-bindings, and three bindable inputs (game summary, review, title) whose
 * setters a concrete subclass implements. The constructor only stores what it is given; the
 * subclass decides which mapped index fills each field. Setting an input marks part of the layout
 * dirty. The next binding pass copies the game into the game card, the review into the author row,
 * rating and texts, and the title into the included title bar.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.FlowLayout;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.ScrollMonitorNestedScrollView;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class ActivityReviewDetailBinding extends ViewDataBinding {
  /**
   * Feeds the game card: the icon URL, name, intro and score are read from it during binding.
   */
  @Bindable
  protected GameSummaryBean mGame;

  /**
   * Source of the author account, score, play time, timestamps, honor titles, content text and
   * reply count; a null review hides the content layout.
   */
  @Bindable
  protected GameReviewModel.ReviewBean mReview;

  /**
   * Forwarded to the included title bar's own title.
   */
  @Bindable
  protected String mTitle;

  /**
   * Included layout, registered as a contained binding in the constructor so that it is linked to
   * this binding as its container.
   */
  public final LayoutReplyEditItemBinding replyEditItem;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout clGameItem;

  public final ConstraintLayout clTopItem;

  public final DownloadButton dbDownload;

  public final View dividerTop;

  /**
   * Also included, and registered as contained in the constructor just like replyEditItem.
   */
  public final VLayoutEmptyPageBinding emptyPage;

  public final FlowLayout flTag;

  public final NiceImageView ivAvatar;

  public final NiceImageView ivGameIcon;

  public final ImageView ivGameStarIcon;

  public final ImageView ivMedal;

  public final LinearLayout llTitles;

  public final ProgressBar progressBar;

  /**
   * Third included binding; its title comes from mTitle.
   */
  public final VTitleBarLayoutBinding titleBar;

  public final VRefreshFooter rfFooter;

  public final VRefreshHeader rfHeader;

  public final RecyclerView rvReview;

  public final ScrollMonitorNestedScrollView scrollView;

  public final StarSelectView starRating;

  public final TextView tvGameName;

  public final TextView tvGameScore;

  public final TextView tvGameTag;

  public final VMediumTextView tvNickname;

  public final TextView tvPlayedTime;

  public final TextView tvReview;

  public final TextView tvReviewCount;

  public final VMediumTextView tvSubtitle;

  public final VMediumTextView tvSubtitleTop;

  public final View viewMantle;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks; the
   * subclass passes 3, one for each included binding.
   */
  protected ActivityReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutReplyEditItemBinding replyEditItem, ConstraintLayout contentLayout,
      ConstraintLayout clGameItem, ConstraintLayout clTopItem, DownloadButton dbDownload,
      View dividerTop, VLayoutEmptyPageBinding emptyPage, FlowLayout flTag, NiceImageView ivAvatar,
      NiceImageView ivGameIcon, ImageView ivGameStarIcon, ImageView ivMedal,
      LinearLayout llTitles, ProgressBar progressBar, VTitleBarLayoutBinding titleBar,
      VRefreshFooter rfFooter, VRefreshHeader rfHeader, RecyclerView rvReview,
      ScrollMonitorNestedScrollView scrollView, StarSelectView starRating, TextView tvGameName,
      TextView tvGameScore, TextView tvGameTag, VMediumTextView tvNickname, TextView tvPlayedTime,
      TextView tvReview, TextView tvReviewCount, VMediumTextView tvSubtitle,
      VMediumTextView tvSubtitleTop, View viewMantle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyEditItem = replyEditItem;
    // Links each child to this binding right after it is assigned, so the child is bound as part
    // of this binding.
    setContainedBinding(this.replyEditItem);
    this.contentLayout = contentLayout;
    this.clGameItem = clGameItem;
    this.clTopItem = clTopItem;
    this.dbDownload = dbDownload;
    this.dividerTop = dividerTop;
    this.emptyPage = emptyPage;
    setContainedBinding(this.emptyPage);
    this.flTag = flTag;
    this.ivAvatar = ivAvatar;
    this.ivGameIcon = ivGameIcon;
    this.ivGameStarIcon = ivGameStarIcon;
    this.ivMedal = ivMedal;
    this.llTitles = llTitles;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.rfFooter = rfFooter;
    this.rfHeader = rfHeader;
    this.rvReview = rvReview;
    this.scrollView = scrollView;
    this.starRating = starRating;
    this.tvGameName = tvGameName;
    this.tvGameScore = tvGameScore;
    this.tvGameTag = tvGameTag;
    this.tvNickname = tvNickname;
    this.tvPlayedTime = tvPlayedTime;
    this.tvReview = tvReview;
    this.tvReviewCount = tvReviewCount;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleTop = tvSubtitleTop;
    this.viewMantle = viewMantle;
  }

  /**
   * Implementations store the value, set a dirty bit, notify the property id and request a rebind.
   */
  public abstract void setGame(GameSummaryBean game);

  public abstract void setReview(GameReviewModel.ReviewBean review);

  public abstract void setTitle(String title);
}
