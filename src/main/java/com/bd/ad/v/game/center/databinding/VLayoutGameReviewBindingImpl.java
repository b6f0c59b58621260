/*
 * Binds the game-review layout to a MyReview. The comment view gets the review's score review, and
 * the title is made bold once. viewIdMap is null, so all three views are found through layout tags
 * in slots 0 to 2. setMyReview sets bit 0x1 and invalidateAll sets 0x2. executeBindings pushes the
 * score review on either bit, but styles the title only on the full-refresh bit.
 */
package com.bd.ad.v.game.center.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VLayoutGameReviewBindingImpl extends VLayoutGameReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VLayoutGameReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // The layout has several root views, which are mapped into 3 slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includedLayouts, viewIdMap));
    }
    private VLayoutGameReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // No observable slots are used. Changes reach the views only through setMyReview.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            , (com.bd.ad.v.game.center.view.UserCommentView) bindings[1]
            , (com.bd.ad.v.game.center.view.starrating.StarRatingView) bindings[2]
            );
        this.titleText.setTag(null);
        this.commentView.setTag(null);
        this.ratingView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, and it is also the only bit that triggers the title
            // styling.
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
        // Only id 4 is accepted. Any other id returns false.
        if (4 == variableId) {
            setMyReview((com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.MyReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyReview(@Nullable com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.MyReview MyReview) {
        // The field is written first, and then the dirty bit is set under the lock and a rebind is
        // requested.
        this.mMyReview = MyReview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so concurrent setters are not lost.
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.ScoreReview myReviewScoreReview = null;
        com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.MyReview myReview = mMyReview;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null review leaves the score review null, and null is then passed to the
                // comment view.
                if (myReview != null) {
                    // read myReview.scoreReview
                    myReviewScoreReview = myReview.getScoreReview();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh, so setting a new review does not apply the 1.4f bold
            // effect again.
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.setFakeBold(this.titleText, 1.4f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new review or a full refresh, so the comment view always gets the latest
            // value, including null.
            this.commentView.setScoreReview(myReviewScoreReview);
        }
    }
    /* flag mapping
        flag 0 (0x1L): myReview
        flag 1 (0x2L): null
    flag mapping end*/
}
