/*
 * Declares the views and the bindable reply of a review-reply item. A subclass passes the ten
 * views to the constructor in a fixed order and implements setReviewReply to store the reply and
 * schedule a rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReviewDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.bd.ad.v.game.center.view.HighlightLayout highlightLayout;
    @NonNull
    public final com.bd.ad.v.game.center.view.NiceImageView avatarView;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.ImageView authorBadge;
    @NonNull
    public final android.widget.ImageView tagIcon;
    @NonNull
    public final android.widget.LinearLayout titleTagLayout;
    @NonNull
    public final com.bd.ad.v.game.center.view.EllipsizeTextView contentText;
    @NonNull
    public final com.bd.ad.v.game.center.view.text.VMediumTextView nicknameView;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.TextView timeText;
    /**
     * Holds the reply shown by this item. It is null until setReviewReply runs and is read by the
     * subclass during binding.
     */
    @Bindable
    protected com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel.ReplyBean mReviewReply;

    /**
     * Views must arrive in parameter order. Several share a type (three ImageViews and two
     * TextViews), so a swap compiles but binds the wrong view.
     */
    protected ItemReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.view.HighlightLayout highlightLayout
        , com.bd.ad.v.game.center.view.NiceImageView avatarView
        , android.widget.ImageView likeIcon
        , android.widget.ImageView authorBadge
        , android.widget.ImageView tagIcon
        , android.widget.LinearLayout titleTagLayout
        , com.bd.ad.v.game.center.view.EllipsizeTextView contentText
        , com.bd.ad.v.game.center.view.text.VMediumTextView nicknameView
        , android.widget.TextView likeCountText
        , android.widget.TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.highlightLayout = highlightLayout;
        this.avatarView = avatarView;
        this.likeIcon = likeIcon;
        this.authorBadge = authorBadge;
        this.tagIcon = tagIcon;
        this.titleTagLayout = titleTagLayout;
        this.contentText = contentText;
        this.nicknameView = nicknameView;
        this.likeCountText = likeCountText;
        this.timeText = timeText;
    }
    /**
     * Accepts null; implementations store the reply and request a rebind.
     */
    public abstract void setReviewReply(@Nullable com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel.ReplyBean ReviewReply);
}
