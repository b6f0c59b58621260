/*
 * Binds the main activity layout by finding the root LinearLayout and six views by id in the
 * inflated tree, then passing them to the parent class, which holds them as fields. The layout
 * declares no variables and observes no data, so a rebind only uses the dirty flag. invalidateAll
 * sets the flag and requestRebind schedules a pass. executeBindings then clears the flag without
 * touching any view.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class VActivityMainBindingImpl extends VActivityMainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the six ids take slots 1 to 6 and the array needs 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_containerLayout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.main_tab, 3);
        sViewsWithIds.put(R.id.video_tab, 4);
        sViewsWithIds.put(R.id.ranking_tab, 5);
        sViewsWithIds.put(R.id.mine_tab, 6);
    }

    private final android.widget.LinearLayout mboundView0;

    public VActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a seven-slot array using the slot numbers
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (com.bd.ad.v.game.center.widget.HomeTabView) bindings[3],
                (com.bd.ad.v.game.center.widget.HomeTabView) bindings[6],
                (com.bd.ad.v.game.center.widget.HomeTabView) bindings[5],
                (android.widget.LinearLayout) bindings[2],
                (com.bd.ad.v.game.center.widget.HomeTabView) bindings[4]
        );
        // Slot 0 is always the root view of the layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag the layout put on the root for mapBindings, now that the view is
        // captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses, and it marks a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The field starts as all ones, so a fresh
            // binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
