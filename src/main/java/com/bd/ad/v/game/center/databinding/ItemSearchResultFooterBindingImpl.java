/*
 * Concrete binding for the search result footer. mapBindings puts the root ConstraintLayout and
 * two TextViews, found by id, into three slots, and the private constructor passes the TextViews
 * to the parent in the order feedback, then hint. There are no variables, so the dirty-flag cycle
 * only sets and clears bit 0x1.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ItemSearchResultFooterBindingImpl extends ItemSearchResultFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The hint goes to slot 1 and the feedback view to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_footer_hint, 1);

        sViewsWithIds.put(R.id.tv_feedback, 2);
    }

    public ItemSearchResultFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two children found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchResultFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes feedback first, so slot 2 is read before slot 1. Both are TextViews, so
        // reversing them would run silently with the views swapped.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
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
            // Sets the only flag, which queues a full pass.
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Consumes the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

}
