/*
 * Concrete binding for the hot keyword item. mapBindings gathers the root ConstraintLayout and
 * three children, found by id, into four slots, and the private constructor forwards the children
 * to the parent in its own parameter order. There are no variables, so the dirty-flag methods only
 * manage bit 0x1 and executeBindings changes no view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ItemSearchHotKeywordBindingImpl extends ItemSearchHotKeywordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index text goes to slot 1, keyword text to 2 and the hot icon to 3; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.tv_index, 1);

        sViewsWithIds.put(R.id.tv_keyword, 2);

        sViewsWithIds.put(R.id.iv_hot_key, 3);
    }

    public ItemSearchHotKeywordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three children found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchHotKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is icon, index, keyword, so slots are read as 3, 1, 2. Both text
        // slots are TextViews, so exchanging them would still compile and run but would swap the
        // index and keyword views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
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
            // Assigns rather than ORs, so repeated calls leave exactly one pending bit.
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
        // Reports success for any id; no value is kept.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Consumes the pending flag; no view changes.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

}
