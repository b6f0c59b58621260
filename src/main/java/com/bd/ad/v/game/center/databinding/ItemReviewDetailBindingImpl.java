/*
 * Binds a review-reply item from a ReplyBean. setReviewReply or setVariable stores the bean and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the flags under
 * the lock. The pass derives the author avatar and nickname, a formatted creation time, the author
 * badge visibility, the like icon state, and the like-count text and color. Extra bits set during
 * the pass record which branch applies: 0x4 or 0x8 for whether the like count is positive, and
 * 0x40 or 0x80 for the like status. Bit 0x8 later decides whether the count string is built.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ItemReviewDetailBindingImpl extends ItemReviewDetailBinding {

    @SuppressWarnings("androidx.databinding")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }

    @SuppressWarnings("androidx.databinding")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 9 hold the title tag layout, the tag icon and the content text. They are
        // found by ID and exposed, but not written during binding.
        sViewsWithIds.put(R.id.ll_title_tag, 7);
        sViewsWithIds.put(R.id.iv_tag, 8);
        sViewsWithIds.put(R.id.tv_item_content, 9);
    }

    public ItemReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses ten slots, 0 to 9. Slot 0 is the root, which is the HighlightLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.HighlightLayout) bindings[0]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.bd.ad.v.game.center.view.EllipsizeTextView) bindings[9]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears tags on the root and on each view written by binding; the views found only by ID
        // keep their tags.
        this.highlightLayout.setTag(null);
        this.avatarView.setTag(null);
        this.likeIcon.setTag(null);
        this.authorBadge.setTag(null);
        this.nicknameView.setTag(null);
        this.timeText.setTag(null);
        this.likeCountText.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces a first full pass. With no reply, the time shows formatTime(0), the like
        // text shows the fixed label and the count uses the v_hex_cc2b2318 color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone triggers the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id for reviewReply; other ids return false and change nothing.
        if (28 == variableId) {
            setReviewReply((com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel.ReplyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewReply(@Nullable com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel.ReplyBean ReviewReply) {
        // Sets the field first and the flag under the lock second, so the pass reads the new
        // reply.
        this.mReviewReply = ReviewReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a concurrent change set new bits and trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel.ReplyBean reviewReply = mReviewReply;
        java.lang.String stringValueOfReviewReplyGetLike = null;
        com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean.LikeBean reviewReplyGetLike_status = null;
        java.lang.String reviewBeanTimeReviewReplyCreate_time = null;
        int reviewReplyLike2 = 0;
        java.lang.String authorNickname = null;
        int likeCountTextColor = 0;
        java.lang.String authorAvatar = null;
        int isAuthorViewGONEViewVISIBLE = 0;
        boolean reviewReplyLike = false;
        int reviewReplyLikeStatusLike_statusInt1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read reviewReply.account
                com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel.ReplyBean.AccountBean reviewReplyAccount = null;
                // read reviewReply.create_time
                long reviewReplyCreate_time = 0L;
                // read reviewReply.is_author
                boolean reviewReplyIs_author = false;

                if (reviewReply != null) {
                    reviewReplyAccount = reviewReply.getAccount();
                    reviewReplyCreate_time = reviewReply.getCreate_time();
                    // read reviewReply.like_status
                    reviewReplyGetLike_status = reviewReply.getLike_status();
                    reviewReplyIs_author = reviewReply.isIs_author();
                    // read reviewReply.like
                    reviewReplyLike2 = reviewReply.getLike();
                }

                // For example, a create_time of 90 becomes 90000 before TimeUtils.formatTime; a
                // null reply yields 0.
                reviewBeanTimeReviewReplyCreate_time = com.bd.ad.v.game.center.utils.TimeUtils.formatTime((reviewReplyCreate_time * 1000L));
                isAuthorViewGONEViewVISIBLE = ((reviewReplyIs_author) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A like count of 3 gives true, while 0 or a negative count gives false.
                reviewReplyLike = (reviewReplyLike2) > (0);

                if (reviewReplyAccount != null) {
                    // read reviewReply.account.avatar
                    authorAvatar = reviewReplyAccount.getAvatar();
                    // read reviewReply.account.nickname
                    authorNickname = reviewReplyAccount.getNickname();
                }

                // This check always passes because the outer block tests the same mask. It marks
                // 0x8 for a positive count and 0x4 otherwise.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(reviewReplyLike) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                if (reviewReplyGetLike_status != null) {
                    // read reviewReply.like_status.like_status
                    reviewReplyLikeStatusLike_statusInt1 = reviewReplyGetLike_status.getLike_status();
                }
                // Only a like_status value of exactly 1 counts as liked. A null like_status object
                // reads as 0, so it does not count.
                boolean reviewReplyLikeStatusLike_statusInt1Int1 = (reviewReplyLikeStatusLike_statusInt1) == (1);


                if ((dirtyFlags & 0x3L) != 0) {
                    if(reviewReplyLikeStatusLike_statusInt1Int1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // A status of 1 gives the color v_hex_FA9A00 and anything else gives
                // v_hex_cc2b2318; both are read from resources against likeCountText.
                likeCountTextColor = ((reviewReplyLikeStatusLike_statusInt1Int1) ? (getColorFromResource(this.likeCountText, R.color.v_hex_FA9A00)) : (getColorFromResource(this.likeCountText, R.color.v_hex_cc2b2318)));
        }
        // For example, a like count of 12 sets 0x8 above and produces "12" here. Bit 0x8 is only
        // set in a pass that also had 0x3.
        if ((dirtyFlags & 0x8L) != 0) {
            // the like count is shown only when it is positive
            stringValueOfReviewReplyGetLike = String.valueOf(reviewReplyLike2);
        }
        // With 0 likes, the string stays null after the 0x8 step and is replaced by the fixed
        // label below. With 12 likes, the string built above is kept.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!reviewReplyLike) {
                // no likes yet: show the fixed label instead of a count
                stringValueOfReviewReplyGetLike = "\u8d5e";
            }
        }
        else {
            // This branch is reached only without 0x3, and then no view is written below, so this
            // null is never displayed.
            stringValueOfReviewReplyGetLike = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bd.ad.v.game.center.utils.BindingAdapters.loadImage(this.avatarView, authorAvatar, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority)null, (com.bumptech.glide.request.RequestOptions)null);
            // bindLikeStatus receives the whole like_status object, which is null when the reply
            // or its status is missing.
            com.bd.ad.v.game.center.utils.BindingAdapters.bindLikeStatus(this.likeIcon, reviewReplyGetLike_status);
            this.authorBadge.setVisibility(isAuthorViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, authorNickname);
            // Text and color are both set on every full pass, so they always reflect the same
            // reply.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, stringValueOfReviewReplyGetLike);
            this.likeCountText.setTextColor(likeCountTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, reviewBeanTimeReviewReplyCreate_time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
