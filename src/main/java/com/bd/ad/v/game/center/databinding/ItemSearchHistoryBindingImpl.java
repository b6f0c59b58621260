/*
 * Concrete binding for the search history item. It has mapBindings collect the root
 * ConstraintLayout and three children, found by id, into a four-slot array. The private
 * constructor passes the children to the parent in its parameter order, which differs from their
 * slot order, then tags the root and queues a first rebind. With no variables, the dirty-flag
 * cycle only sets and clears bit 0x1.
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

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot layout: keyword text in 1, the plain view in 2, the delete icon in 3; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_keyword, 1);

        sViewsWithIds.put(R.id.view_temp, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }

    public ItemSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, the root plus three children; the count must reach past the highest slot
        // index used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order of icon, keyword, view, so slot 3 is read
        // first; mismatching a cast with its slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Queues the first binding pass; hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any id and reports success without storing anything.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Consumes the pending bit; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

}
