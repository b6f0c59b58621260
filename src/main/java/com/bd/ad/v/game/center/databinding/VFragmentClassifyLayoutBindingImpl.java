/*
 * Connects the category fragment layout's views to the binding and applies a fake-bold style to
 * the status text. Construction maps nine views, passes them to the parent, declares one observed
 * local field and calls invalidateAll, which sets bit 0x2. setViewModel, or setVariable with id
 * 22, only stores the model; it does not register it, mark a bit or request a rebind.
 * executeBindings reads only bit 0x2, so the status text style is the one thing it applies.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

public class VFragmentClassifyLayoutBindingImpl extends VFragmentClassifyLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are assigned by id. Slot 0, the root, and slot 1, the status text, are
        // found by tag.
        sViewsWithIds.put(R.id.loading_pb_cl, 2);
        sViewsWithIds.put(R.id.loading_pb, 3);
        sViewsWithIds.put(R.id.cl_search_item, 4);
        sViewsWithIds.put(R.id.tv_search_query, 5);
        sViewsWithIds.put(R.id.v_classify_content_ll, 6);
        sViewsWithIds.put(R.id.v_classify_game_type_rv, 7);
        sViewsWithIds.put(R.id.v_classify_game_list_rv, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public VFragmentClassifyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus eight child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VFragmentClassifyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 belongs to the view model in
        // onFieldChange. The casts must follow the parent's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The status text was found by tag, so its tag is cleared here like the root's.
        this.statusTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit that executeBindings checks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the view model's variable id. Other ids return false and change nothing.
        if (22 == variableId) {
            setViewModel((com.bd.ad.v.game.center.classify.viewmodel.ClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bd.ad.v.game.center.classify.viewmodel.ClassifyViewModel ViewModel) {
        // Only the reference is kept. The layout's views are not refreshed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the view model slot. Any other slot returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.bd.ad.v.game.center.classify.viewmodel.ClassifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.bd.ad.v.game.center.classify.viewmodel.ClassifyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the library's id for a change to the whole object, and it sets bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit matters here. For example, flags of 0x1 after a model change
        // give 0x1 & 0x2 = 0, so nothing is applied.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setFakeBold(this.statusTv, 1.4F);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
