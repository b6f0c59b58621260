/*
 * Shows a review's text in commentView. setReview stores the ReviewBean, marks bit 1 and requests
 * a rebind. executeBindings then reads getText() from the bean when bit 1 or the full-refresh bit
 * 2 is set, and a null review leaves the text null. The RelativeLayout root and the TextView fill
 * the two slots of the bindings array.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.ReviewBean;

public class VItemGameDetailCommentsBindingImpl extends VItemGameDetailCommentsBinding  {
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;

    public VItemGameDetailCommentsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VItemGameDetailCommentsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.commentView.setTag((Object) null);
        setRootTag(root);
        // Sets the full-refresh bit so the comment view is written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass write commentView even if no review has been set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 36 is accepted; other ids return false and leave mReview alone.
        if (36 != variableId) {
            return false;
        }
        setReview((ReviewBean) variable);
        return true;
    }

    /**
     * Not declared on the abstract type, so callers holding VItemGameDetailCommentsBinding reach
     * it only through setVariable with id 36 or a cast.
     */
    public void setReview(@Nullable ReviewBean Review) {
        this.mReview = Review;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String CommentData;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Cleared under the lock so a setReview during this pass keeps its bit for the next
            // one.
            this.mDirtyFlags = 0;
        }
        ReviewBean Review = this.mReview;
        // Example: flags 3 with a null review give null text, while flags 0 skip both the getText
        // call and the view update.
        if ((j & 3) == 0 || Review == null) {
            CommentData = null;
        } else {
            CommentData = Review.getText();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.commentView, CommentData);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
