/*
 * Implements the game info fragment binding by passing its GameDetailViewModel down to the
 * included detail game info binding. The constructor maps the root and the include into a two-slot
 * array, declares two observed local fields and calls invalidateAll, which also invalidates the
 * child. setViewModel observes the model in slot 1, sets bit 0x2 and requests a rebind.
 * executeBindings passes the model down when bit 0x2 or 0x4 is set, then always runs the child's
 * pending bindings. The lifecycle owner and the pending-binding check are forwarded to the child
 * as well.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

public class VFragmentGameInfoBindingImpl extends VFragmentGameInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 2 matches the size of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The root, slot 0, includes v_layout_detail_game_info, and that included layout's binding
        // is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"v_layout_detail_game_info"},
            new int[] {1},
            new int[] {com.bd.ad.v.game.center.R.layout.v_layout_detail_game_info});
        // No views are looked up by id; both slots come from the root and the include.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public VFragmentGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VFragmentGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 is the child binding and slot 1 is the view
        // model, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.bd.ad.v.game.center.databinding.VLayoutDetailGameInfoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit and is covered by the mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh reaches its views too.
        detailGameInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, so callers waiting on this binding also
        // wait for the included layout.
        if (detailGameInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the view model's variable id. Other ids return false.
        if (38 == variableId) {
            setViewModel((com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel ViewModel) {
        // The new model is observed in local slot 1, replacing any previous one. Its changes come
        // back through onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told property 38 changed before the rebind is scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        detailGameInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the child binding and slot 1 the view model. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailGameInfoLayout((com.bd.ad.v.game.center.databinding.VLayoutDetailGameInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailGameInfoLayout(com.bd.ad.v.game.center.databinding.VLayoutDetailGameInfoBinding DetailGameInfoLayout, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the child sets bit 0x1, which lies outside the 0x6 mask
            // that executeBindings tests.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the view model sets bit 0x2, the same bit that setViewModel
            // sets.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving mid-pass start a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;
        // 0x6 is 0x2 | 0x4. After setViewModel the flags are 0x2, so the model is passed down.
        // After only a child change the flags are 0x1, and 0x1 & 0x6 = 0, so it is not passed
        // again.
        if ((dirtyFlags & 0x6L) != 0) {



            this.detailGameInfoLayout.setViewModel(viewModel);
        }
        // This sits outside the if, so the child's own pending changes are applied even when this
        // binding's flags are clear.
        executeBindingsOn(detailGameInfoLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailGameInfoLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
