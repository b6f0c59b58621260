/*
 * Binds one detail info row: a LinearLayout root with title and content text views, filled from an
 * ExtraGameInfo. setExtraGameInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then reads the title and content
 * and writes both text views together.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VItemDetailOtherInfoBindingImpl extends VItemDetailOtherInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this row is bound by expression and found by its binding tag, not
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mExtraGameInfo
        flag 1 (0x2L): null
    flag mapping end*/

    public VItemDetailOtherInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, title 1, content 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VItemDetailOtherInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Content comes from slot 2 and title from slot 1; swapping them would show each string in
        // the other view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two text views now that they have been captured.
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets flag 1 so both texts are written on the first pass even with no info set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing the all-ones initial value.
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
        // Id 24 matches the one notified in setExtraGameInfo. Other ids return false.
        if (24 == variableId) {
            setExtraGameInfo((com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtraGameInfo(@Nullable com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo ExtraGameInfo) {
        this.mExtraGameInfo = ExtraGameInfo;
        synchronized(this) {
            // ORs in flag 0, keeping any pending invalidate bit: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Snapshot and clear under the lock, so a setter that runs during the pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extraGameInfoContent = null;
        java.lang.String extraGameInfoTitle = null;
        com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo extraGameInfo = mExtraGameInfo;

        // Mask 0x3 accepts either flag. Both strings are read together, so a new info object
        // always refreshes title and content as a pair.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info both strings stay null, and both text views are written with
                // null.
                if (extraGameInfo != null) {
                    // read extraGameInfo.content
                    extraGameInfoContent = extraGameInfo.getContent();
                    // read extraGameInfo.title
                    extraGameInfoTitle = extraGameInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, extraGameInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, extraGameInfoTitle);
        }
    }
}
