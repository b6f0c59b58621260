/*
 * Maps the search screen's fourteen slots into the fields of ActivitySearchBinding and keeps the
 * included header in step with it. There are no variables or expressions here, so a rebind only
 * clears the flags and runs the header's pending bindings. The only observed field is the header,
 * in local slot 0.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Fourteen slots: 0 is the root, 1 is the included header, and 2 to 13 are the views looked up
     * by id below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"v_search_header"}, new int[]{1}, new int[]{R.layout.v_search_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_history, 2);
        sViewsWithIds.put(R.id.tv_history_search, 3);
        sViewsWithIds.put(R.id.iv_clear_history, 4);
        sViewsWithIds.put(R.id.layout_history_search, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
        sViewsWithIds.put(R.id.tv_today_hot_search, 7);
        sViewsWithIds.put(R.id.rv_today_hot_search, 8);
        sViewsWithIds.put(R.id.tv_today_hot_label, 9);
        sViewsWithIds.put(R.id.rv_today_hot_label, 10);
        sViewsWithIds.put(R.id.layout_recommend, 11);
        sViewsWithIds.put(R.id.pb_recommend_loading, 12);
        sViewsWithIds.put(R.id.rv_search_recommend, 13);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the header, handled by case 0 of onFieldChange. The argument
        // order differs from slot order; for example, clearHistoryIcon comes from slot 4 and
        // expandIcon from slot 6.
        super(bindingComponent, root, 1
            , (com.bd.ad.v.game.center.databinding.VSearchHeaderBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating right away ensures a first pass runs, which also binds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 a header change. executeBindings clears both
                // without testing either.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the header also counts as pending here.
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * A whole-object change, fieldId 0, on the header sets 0x1; other field ids are ignored.
     */
    private boolean onChangeSearchHeader(com.bd.ad.v.game.center.databinding.VSearchHeaderBinding SearchHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during the pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
