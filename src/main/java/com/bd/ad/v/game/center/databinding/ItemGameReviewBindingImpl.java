/*
 * Turns one GameReviewModel.ReviewBean into the state of a review card. setReview stores the
 * review, sets bit 1 of mDirtyFlags and requests a rebind, and invalidateAll sets bit 2. When
 * either bit is set, executeBindings reads the review once and derives texts, a star count and
 * visibilities for the like, delete, more, edit and content views, then writes them all together.
 * Higher bits added during the pass record which way each condition went; 0x800 marks that a like
 * status object is present and later gates the liked check.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.utils.TimeUtils;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.EllipsizeTextView;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.RoundedRelativeLayout;
import com.bd.ad.v.game.center.view.starrating.StarSelectView;
import com.bumptech.glide.Priority;

public class ItemGameReviewBindingImpl extends ItemGameReviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RoundedRelativeLayout mboundView0;

    public ItemGameReviewBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Thirteen views are mapped; only tv_comment_content, at 12, is found by id, and the rest
        // are found by binding tags.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 13, sIncludes, sViewsWithIds));
    }

    private ItemGameReviewBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[10], (ImageView)paramArrayOfObject[9], (ImageView)paramArrayOfObject[4], (NiceImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[8], (StarSelectView)paramArrayOfObject[5], (EllipsizeTextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[11], (TextView)paramArrayOfObject[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags of the views located by tag; contentText is left out because it
        // was located by id.
        this.likedIcon.setTag(null);
        this.unlikedIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.moreIcon.setTag(null);
        this.mboundView0 = (RoundedRelativeLayout)paramArrayOfObject[0];
        this.mboundView0.setTag(null);
        this.contentContainer.setTag(null);
        this.ratingBar.setTag(null);
        this.timeText.setTag(null);
        this.editLabel.setTag(null);
        this.likeCountText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        // 15 is the id for review, the same one setReview announces; other ids return false.
        if (15 == paramInt) {
            setReview((GameReviewModel.ReviewBean)paramObject);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int paramInt, Object paramObject, int paramInt1) {
        return false;
    }

    @Override
    public void setReview(GameReviewModel.ReviewBean paramReviewBean) {
        this.review = paramReviewBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameReviewModel.ReviewBean review = this.review;
        int liked = 1;
        long reviewDirty = dirtyFlags & 3L;
        GameReviewModel.ReviewBean.LikeBean likeStatus;
        boolean mine;
        int hasLikeStatus;
        boolean empty;
        String likeCount;
        String updateTime;
        int starCount;
        int contentVisibility;
        int mineVisibility;
        String nickname;
        String avatar;
        if (reviewDirty != 0L) {
            long updateTimeSeconds;
            int like;
            GameReviewModel.ReviewBean.AccountBean account;
            int score;
            GameReviewModel.ReviewBean.ContentBean content;
            if (review != null) {
                likeStatus = review.getLike_status();
                updateTimeSeconds = review.getUpdate_time();
                like = review.getLike();
                account = review.getAccount();
                score = review.getScore();
                content = review.getContent();
                mine = review.isMine();
            } else {
                updateTimeSeconds = 0L;
                likeStatus = null;
                account = null;
                content = null;
                mine = false;
                like = 0;
                score = 0;
            }
            if (reviewDirty != 0L) {
                long flags;
                long extraFlags;
                if (mine) {
                    flags = dirtyFlags | 0x20L;
                    extraFlags = 128L;
                } else {
                    flags = dirtyFlags | 0x10L;
                    extraFlags = 64L;
                }
                dirtyFlags = flags | extraFlags;
            }
            if (likeStatus != null) {
                hasLikeStatus = 1;
            } else {
                hasLikeStatus = 0;
            }
            // update time is given in seconds
            long updateTimeMillis = updateTimeSeconds * 1000L;
            likeCount = String.valueOf(like);
            // The rating bar gets score times two through setSelectHalfStarCount, so a score of 4
            // passes 8 and a score of 0 passes 0.
            starCount = score * 2;
            // 0 and 8 are View.VISIBLE and View.GONE; the delete and more icons show only when
            // isMine is true.
            mineVisibility = mine ? 0 : 8;
            if ((dirtyFlags & 3L) != 0L) {
                if (hasLikeStatus != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (account != null) {
                nickname = account.getNickname();
                avatar = account.getAvatar();
            } else {
                avatar = null;
                nickname = null;
            }
            String text = content != null ? content.getText() : null;
            // The seconds were scaled to milliseconds first, e.g. 90 becomes 90000, before
            // TimeUtils.formatTime builds the shown text.
            updateTime = TimeUtils.formatTime(updateTimeMillis);
            // TextUtils.isEmpty is true for both null and "", so a review with no content object
            // or with empty text hides the content container.
            empty = TextUtils.isEmpty(text);
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= empty ? 512L : 256L;
            }
            contentVisibility = empty ? 8 : 0;
        } else {
            likeStatus = null;
            nickname = null;
            likeCount = null;
            avatar = null;
            updateTime = null;
            mine = false;
            mineVisibility = 0;
            hasLikeStatus = 0;
            empty = false;
            contentVisibility = 0;
            starCount = 0;
        }
        long mineDirty = dirtyFlags & 3L;
        int editVisibility;
        if (mineDirty != 0L) {
            // Forcing empty to false when the review is not mine makes the edit label, which is
            // visible only when empty is true, appear just for a review of one's own with empty
            // text: mine with "" gives editVisibility 0, and mine with "ok" gives 8.
            // contentVisibility was already computed, so this reuse does not change it.
            if (!mine) {
                empty = false;
            }
            if (mineDirty != 0L) {
                dirtyFlags |= empty ? 8L : 4L;
            }
            if (!empty) {
                editVisibility = 8;
            } else {
                editVisibility = 0;
            }
        } else {
            editVisibility = 0;
        }
        // liked starts at 1 and stays 1 only when bit 0x800 is set and the like status value is
        // exactly 1; a missing like status object also clears it just below.
        if ((0x800L & dirtyFlags) == 0L || (likeStatus != null ? likeStatus.getLike_status() : 0) != 1) {
            liked = 0;
        }
        long likeDirty = dirtyFlags & 3L;
        int likedIconVisibility;
        int unlikedIconVisibility;
        if (likeDirty != 0L) {
            if (hasLikeStatus == 0) {
                liked = 0;
            }
            if (likeDirty != 0L) {
                long flags;
                long extraFlags;
                if (liked != 0) {
                    flags = dirtyFlags | 0x2000L;
                    extraFlags = 32768L;
                } else {
                    flags = dirtyFlags | 0x1000L;
                    extraFlags = 16384L;
                }
                dirtyFlags = flags | extraFlags;
            }
            // When liked is 1, likedIcon is set GONE and unlikedIcon VISIBLE; when it is 0, the
            // reverse, so like status 1 hides likedIcon.
            likedIconVisibility = liked != 0 ? 8 : 0;
            unlikedIconVisibility = liked != 0 ? 0 : 8;
        } else {
            likedIconVisibility = 0;
            unlikedIconVisibility = 0;
        }
        // Every view is written in this one block under the same condition as the derived values,
        // so a pass with neither bit 1 nor bit 2 leaves the card unchanged and the else-branch
        // defaults are never applied.
        if ((dirtyFlags & 3L) != 0L) {
            this.likedIcon.setVisibility(likedIconVisibility);
            this.unlikedIcon.setVisibility(unlikedIconVisibility);
            this.deleteIcon.setVisibility(mineVisibility);
            NiceImageView avatarImage = this.avatarImage;
            Drawable drawable = (Drawable) null;
            // The avatar URL goes to ViewBindingAdapters.loadImage with null for both drawables,
            // the Glide priority and the request options.
            ViewBindingAdapters.loadImage(avatarImage, avatar, drawable, drawable, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            this.moreIcon.setVisibility(mineVisibility);
            this.contentContainer.setVisibility(contentVisibility);
            this.ratingBar.setSelectHalfStarCount(starCount);
            TextViewBindingAdapter.setText(this.timeText, updateTime);
            this.editLabel.setVisibility(editVisibility);
            this.likeCountText.setText(likeCount);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment_content, 12);
    }
}
