/*
 * Drives the message layout from a MessageCommonViewModel: it observes the model and its
 * isNetError LiveData, shows or hides the included error layout from that flag, hands the model's
 * refresh listener to the refresh layout, and passes the model to the included loading and error
 * bindings. setViewModel and onFieldChange OR dirty bits in and request a rebind. executeBindings
 * then snapshots and clears those bits in one locked step before it touches any view. Lifecycle
 * owner, invalidation and pending checks are forwarded to both included bindings, whose own passes
 * run at the end of this one.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.ad.v.game.center.R;

/**
 * Dirty bits are 0x1 for the view model's page-error LiveData, 0x2 for the view model itself and
 * 0x4 for rebind everything. Mask 0x7 means any change, and mask 0x6 means a view model change or
 * a full rebind.
 */
public class MessageCommonFragmentBindingImpl extends MessageCommonFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the loading layout in slot 2 and the error layout in slot 3;
        // 7 is the total slot count, also passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"v_loading_white_bg_layout", "v_common_vm_error_layout"},
            new int[] {2, 3},
            new int[] {com.bd.ad.v.game.center.R.layout.v_loading_white_bg_layout, com.bd.ad.v.game.center.R.layout.v_common_vm_error_layout});
        // Id-mapped views take slots 4 to 6; slot 1, the refresh layout, has no id entry here, and
        // its tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.refresh_footer, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // refresh listener handed to the adapter on the previous binding pass
    private com.scwang.smart.refresh.layout.listener.OnRefreshListener lastState;

    public MessageCommonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageCommonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for the page-error LiveData and 1 for the view model.
        super(bindingComponent, root, 2
            , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[5]
            , (com.bd.ad.v.game.center.home.views.VRefreshFooter) bindings[6]
            , (com.bd.ad.v.game.center.home.views.VRefreshHeader) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // setContainedBinding links the included binding to this one, so its rebind requests are
        // handled through this binding's pass.
        this.loadingLayout = (com.bd.ad.v.game.center.databinding.VLoadingWhiteBgLayoutBinding) bindings[2];
        setContainedBinding(this.loadingLayout);
        this.errorLayout = (com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBinding) bindings[3];
        setContainedBinding(this.errorLayout);
        this.refreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags, rather than ORing into them, with the full-rebind bit 0x4, which passes
     * both the 0x7 and 0x6 masks, so the next pass re-reads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 is the variable routed to setViewModel, the same id notified there; any other id
        // is rejected with false.
        if (37 == variableId) {
            setViewModel((com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel viewModel) {
        // Slot 1 now observes the new model and drops the listener on the previous one, so
        // callbacks from an old model no longer reach onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, so the LiveData they observe follows the same
     * lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for the page-error LiveData, 1 for the
        // view model. Only fieldId 0 marks dirty. Other property ids return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 passes only the 0x7 mask, so a page-error change updates the error layout's
     * visibility but leaves the refresh listener and the included bindings alone.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes both masks, so a whole-model change re-reads the page-error LiveData, fetches
     * the listener again and re-sends the model to both includes.
     */
    private boolean onViewModelChanged(com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: with only bit 0x1 set and isNetError holding true, the error root becomes VISIBLE.
     * The listener local stays null, but the 0x6 checks fail, so bindRefresh is not called and
     * lastState keeps the listener from the last full pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean that a null view model or a null LiveData value leaves the error
        // layout GONE and the refresh listener null.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingGetValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueViewModelLoadingGetValueViewGONEViewVISIBLE = false;
        com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel viewModel = this.viewModel;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelLoading = viewModel.isNetError();
                }
                // Re-registered on every matching pass, so a swapped view model starts being
                // observed through its own page-error LiveData. With a null view model, null is
                // registered in slot 0.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
            }


                // safeUnbox turns a null Boolean into false, so an unset page-error value hides
                // the error layout.
                viewModelLoadingGetValueViewModelLoadingGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGetValueViewModelLoadingGetValueViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the error layout is shown only while the flag is true
                viewModelLoadingGetValueViewGONEViewVISIBLE = ((viewModelLoadingGetValueViewModelLoadingGetValueViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The refresh listener is read only when the view model changed or on a full
                // rebind. A page-error change alone does not fetch it again.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            viewModelRefreshListener = viewModel.getRefreshListener();
                        }
                }
        }
        // Passes the listener from the previous pass together with the new one; with a null model,
        // the new one is null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingLayout.setViewModel(viewModel);
            this.errorLayout.setViewModel(viewModel);
            com.bd.ad.v.game.center.utils.BindingAdapters.bindRefresh(this.refreshLayout, lastState, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.errorLayout.getRoot().setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
        }
        // lastState changes only after bindRefresh has seen the old value, and only under the same
        // mask, so a page-error-only pass cannot overwrite it with the null local.
        if ((dirtyFlags & 0x6L) != 0) {
            lastState = viewModelRefreshListener;
        }
        // The includes run after the model was pushed into them above, so their pending bindings
        // are applied within this same pass.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final com.bd.ad.v.game.center.databinding.VLoadingWhiteBgLayoutBinding loadingLayout;
    /**
     * Included error binding from slot 3; the page-error flag shows or hides its root view.
     */
    @Nullable
    private final com.bd.ad.v.game.center.databinding.VCommonVmErrorLayoutBinding errorLayout;
}
