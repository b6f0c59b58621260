/*
 * Declares the views of a post-game feedback dialog: star rating, feedback list, text input, icon
 * and action texts. It also holds two variables, a GameDownloadModel and a FeedbackViewModel. The
 * implementing subclass maps each view from its bindings array and decides how each variable
 * reaches the views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.feedback.model.FeedbackViewModel;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.starrating.StarRatingView;

public abstract class DialogGameReturnFeedbakBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final TextView contentText;

  public final LinearLayout contentLayout;

  public final EditText feedbackEdit;

  public final NiceImageView feedbackIcon;

  public final RecyclerView feedbackList;

  public final TextView neverShowText;

  public final TextView postText;

  public final TextView questionText;

  public final StarRatingView starRatingView;

  @Bindable
  protected GameDownloadModel mGameDownloadModel;

  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  /**
   * Arguments follow the subclass's bindings-array order, not the order of the fields.
   */
  protected DialogGameReturnFeedbakBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText feedbackEdit, StarRatingView starRatingView, ImageView closeIcon,
      NiceImageView feedbackIcon, LinearLayout contentLayout, RecyclerView feedbackList,
      TextView contentText, TextView neverShowText, TextView postText, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackEdit = feedbackEdit;
    this.starRatingView = starRatingView;
    this.closeIcon = closeIcon;
    this.feedbackIcon = feedbackIcon;
    this.contentLayout = contentLayout;
    this.feedbackList = feedbackList;
    this.contentText = contentText;
    this.neverShowText = neverShowText;
    this.postText = postText;
    this.questionText = questionText;
  }

  /**
   * Implementations choose whether the new value is marked dirty and rebound.
   */
  public abstract void setGameDownloadModel(GameDownloadModel gameDownloadModel);

  public abstract void setFeedbackViewModel(FeedbackViewModel feedbackViewModel);
}
