/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding one
 * CustomMissionSignInView found by the custom_view id. The public constructor has mapBindings walk
 * the view tree into a two-slot array, with the root in slot 0 and the custom view in slot 1. It
 * then hands that array to the private constructor, which passes the view up to the parent. The
 * binding holds no variables, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one pending bit and never touch a view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.mission.view.CustomMissionSignInView;

public class ItemMissionSignInBindingImpl extends ItemMissionSignInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set; the invalidateAll call in the constructor narrows it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the custom view in slot 1; slot 0 is the root, so mapBindings is asked for two
        // slots.
        sViewsWithIds.put(R.id.custom_view, 1);

    }

    public ItemMissionSignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMissionSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomMissionSignInView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it marks a full refresh as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Returns true for every id without storing the value, because the binding holds no
        // variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Consumes the pending bit; with no bound values there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no field is observed and no change
        // can trigger a rebind.
        return false;
    }

}
