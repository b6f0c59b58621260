/*
 * Declares the views of a game-review layout, a title, a user comment view and a star rating view,
 * plus a bindable MyReview that the subclass reads during binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.view.UserCommentView;
import com.bd.ad.v.game.center.view.starrating.StarRatingView;

public abstract class VLayoutGameReviewBinding extends ViewDataBinding {

    public final TextView titleText;
    public final UserCommentView commentView;
    public final StarRatingView ratingView;
    @Bindable
    protected GameDetailBean.MyReview mMyReview;

    protected VLayoutGameReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , UserCommentView commentView
        , StarRatingView ratingView
    ) {
        // The three views are stored as final fields for callers to use directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.commentView = commentView;
        this.ratingView = ratingView;
    }
}
