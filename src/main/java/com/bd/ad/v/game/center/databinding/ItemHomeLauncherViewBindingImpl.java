/*
 * Concrete binding for the eleven-view launcher item. A static table gives ten child ids their
 * array slots, mapBindings fills the array from the inflated root, and the constructor casts each
 * slot into the matching base-class field. No data is bound, so executeBindings only clears the
 * dirty flags.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ItemHomeLauncherViewBindingImpl extends ItemHomeLauncherViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Child slots run from 1 to 10; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar_shadow, 3);
        sViewsWithIds.put(R.id.progress_container, 4);
        sViewsWithIds.put(R.id.progress_bar_bg, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.view_red_dot, 7);
        sViewsWithIds.put(R.id.view_red_right_gap, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_bottom_shadow, 10);
    }
    private long mDirtyFlags = -1L;

    public ItemHomeLauncherViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten mapped children and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeLauncherViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names and ids differ in places: avatar is the view with R.id.iv_avatar (slot 2),
        // and avatarShadow is R.id.iv_avatar_shadow (slot 3). The two ConstraintLayouts are
        // rootLayout from slot 0 and shadow from slot 1.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[2]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (com.bd.ad.v.game.center.home.launcher.view.SrcScrollFrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Space) bindings[8]
            );
        // Only the root came from a binding tag, so it is the one view untagged here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to the one flag this binding uses.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // Lock-guarded read-and-clear, so a flag raised after it survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
