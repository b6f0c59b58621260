/*
 * Declares the typed handle for the item_game_review layout: twelve public view fields for one
 * review card and a bindable review property. The constructor stores the views in the order the
 * implementation passes them, and inflate builds the layout through
 * ViewDataBinding.inflateInternal. setReview is left abstract, so the implementing class both
 * stores the review and schedules a rebind that derives every shown value from it.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.view.EllipsizeTextView;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;

public abstract class ItemGameReviewBinding extends ViewDataBinding {

    public final NiceImageView avatarImage;
    public final ImageView deleteIcon;
    public final EllipsizeTextView contentText;
    public final RelativeLayout contentContainer;
    public final TextView editLabel;
    public final TextView likeCountText;
    public final ImageView likedIcon;
    public final TextView moreIcon;
    public final StarSelectView ratingBar;
    public final TextView nicknameText;
    public final TextView timeText;
    public final ImageView unlikedIcon;

    /**
     * The implementation reads this once per binding pass; when it is null the card falls back to
     * zero and empty values.
     */
    @Bindable
    protected GameReviewModel.ReviewBean review;

    /**
     * Parameter order differs from field order: the liked, unliked and delete icons come first,
     * then avatar, more, container, rating bar and content, then four TextViews for time, edit
     * label, like count and nickname.
     */
    protected ItemGameReviewBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3,
                                    NiceImageView paramNiceImageView, TextView paramTextView1, RelativeLayout paramRelativeLayout, StarSelectView paramStarSelectView,
                                    EllipsizeTextView paramEllipsizeTextView, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5) {
        super(paramObject, paramView, paramInt);
        this.likedIcon = paramImageView1;
        this.unlikedIcon = paramImageView2;
        this.deleteIcon = paramImageView3;
        this.avatarImage = paramNiceImageView;
        this.moreIcon = paramTextView1;
        this.contentContainer = paramRelativeLayout;
        this.ratingBar = paramStarSelectView;
        this.contentText = paramEllipsizeTextView;
        this.timeText = paramTextView2;
        this.editLabel = paramTextView3;
        this.likeCountText = paramTextView4;
        this.nicknameText = paramTextView5;
    }

    public static ItemGameReviewBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Uses the default binding component; the boolean decides whether the inflated root is
        // attached to the parent.
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameReviewBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
        return (ItemGameReviewBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_game_review, paramViewGroup, paramBoolean, paramObject);
    }

    public abstract void setReview(GameReviewModel.ReviewBean paramReviewBean);
}
