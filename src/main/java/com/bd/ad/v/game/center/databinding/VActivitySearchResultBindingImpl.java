/*
 * Builds the search results binding from an inflated view tree. mapBindings fills an eight-slot
 * array: slot 0 is the root, slot 1 the included search header binding, slot 2 the title ViewStub,
 * and slots 3 to 7 the views found by id. No variables are bound, so a rebind only passes work on
 * to the header binding and, once the stub has inflated, to the title's binding. Flag 0x2 marks a
 * full invalidate, and flag 0x1 marks a change reported by the header in observer slot 0.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class VActivitySearchResultBindingImpl extends VActivitySearchResultBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table covers 8 slots. The root in slot 0 holds one include, v_search_header,
        // and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"v_search_header"},
                new int[]{1},
                new int[]{R.layout.v_search_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vs_title_item, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_game_list, 4);
        sViewsWithIds.put(R.id.rf_footer, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.fl_error, 7);
    }

    public VActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field gives observer slot 0, which onFieldChange uses for the header binding.
        super(bindingComponent, root, 1
                , (com.bd.ad.v.game.center.databinding.VSearchHeaderBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[5]
                , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[4]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
        );
        this.rootLayout.setTag(null);
        // Gives the stub proxy this binding as the container for the binding it creates when the
        // stub inflates.
        this.titleStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Passes the full invalidate on to the included header so it also rebinds completely.
        searchHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header's LiveData observers follow the same lifecycle.
        searchHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchHeader((com.bd.ad.v.game.center.databinding.VSearchHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchHeader(VSearchHeaderBinding SearchHeader, int fieldId) {
        // Field id 0 stands for the whole observed object. It sets bit 0x1 and returns true; any
        // other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        executeBindingsOn(searchHeader);
        // getBinding stays null until the stub inflates, so the title binding runs only after
        // that.
        if ((titleStub.getBinding()) != null) {
            executeBindingsOn(titleStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
