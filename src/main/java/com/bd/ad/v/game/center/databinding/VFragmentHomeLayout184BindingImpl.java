/*
 * Binds the home layout to a HomeViewModel, using three of the model's LiveData fields to drive
 * the title text, the network-error layout's visibility and the loading bar's visibility. Each
 * observed source has a local field slot and a dirty bit: slot 0/bit 0x1 is downloadBadgeText,
 * slot 2/bit 0x4 is showEmpty, slot 3/bit 0x8 is loading and slot 4/bit 0x10 is the model, while
 * bit 0x20 means rebind everything. setViewModel and the field-change handlers OR bits in and
 * request a rebind. executeBindings snapshots and clears the bits and re-reads only the sources
 * whose mask matches. It then runs the included network-error binding, and the launcher stub's
 * binding if the stub has been inflated.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;

public class VFragmentHomeLayout184BindingImpl extends VFragmentHomeLayout184Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the network-error layout in slot 3; 20 is the total slot
        // count, also passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"v_network_error_layout"},
            new int[] {3},
            new int[] {com.bd.ad.v.game.center.R.layout.v_network_error_layout});
        // Id-mapped views take slots 4 to 19; slots 1 and 2, the title text and the loading bar,
        // have no id entries, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.home_layout_title, 5);
        sViewsWithIds.put(R.id.home_tv_app_name, 6);
        sViewsWithIds.put(R.id.home_iv_search, 7);
        sViewsWithIds.put(R.id.home_iv_download_center, 8);
        sViewsWithIds.put(R.id.top_iv_circle_1, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.launcher_container, 11);
        sViewsWithIds.put(R.id.top_iv_circle_2, 12);
        sViewsWithIds.put(R.id.launcher, 13);
        sViewsWithIds.put(R.id.launcher_big_card_view_stub, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.v_download_dialog, 17);
        sViewsWithIds.put(R.id.iv_adgame_popup_top, 18);
        sViewsWithIds.put(R.id.tv_adgame, 19);
    }

    public VFragmentHomeLayout184BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VFragmentHomeLayout184BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, 0 to 4; arguments follow the parent's parameter order, so slot
        // indices appear out of sequence.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[3]
            , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Lets a binding inflated from the stub later be linked to this binding.
        this.launcherBigCardStub.setContainingBinding(this);
        this.loadingBar.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in all three masks, 0x31, 0x34 and 0x38, so the next pass re-reads
                // every source.
                mDirtyFlags = 0x20L;
        }
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Slot 4 replaces any previous model's observation; bit 0x10 is in every mask, so all
        // three LiveData fields are re-read and re-registered against the new model.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each slot to its handler; every handler sets its bit only for fieldId 0 and otherwise
     * returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onNetworkErrorLayoutChanged((com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) object, fieldId);
            case 2 :
                return onNetworkErrorVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onViewModelChanged((HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls outside the masks tested in executeBindings; the pass it triggers still runs
     * the included network-error binding.
     */
    private boolean onNetworkErrorLayoutChanged(com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding NetworkErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNetworkErrorVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NetworkErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(HomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: flags 0x8, set after the loading LiveData turns true, pass 0x3d and 0x38 but not
     * 0x31 or 0x34, so only the loading bar changes, to VISIBLE; the title text and the error
     * layout stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean that a null model or a null LiveData value ends as GONE for both
        // visibilities and as null text for the title.
        com.bd.ad.v.game.center.home.viewmodel.HomeViewModel viewModel = this.viewModel;
        int viewModelIsNetworkErrorVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNetworkErrorVisible = null;
        java.lang.String titleTextJavaLangString = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelIsLoadingGetValueViewModelIsLoadingGetValueViewVISIBLEViewGONE = false;
        boolean viewModelIsNetworkErrorVisibleGetValueViewModelIsNetworkErrorVisibleGetValue = false;
        java.lang.Boolean viewModelIsNetworkErrorVisibleGetValue = null;

        // 0x3d is the union of the three masks below, so a snapshot with no bits, or with only bit
        // 0x2, skips every read.
        if ((dirtyFlags & 0x3dL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.downloadBadgeText
                            viewModelTitle = viewModel.downloadBadgeText;
                        }
                        // Slot 0 is re-registered on each matching pass, so a new model's LiveData
                        // is observed; registering null when there is no model stops observing the
                        // old one.
                        updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            titleTextJavaLangString = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEmpty
                            viewModelIsNetworkErrorVisible = viewModel.showEmpty;
                        }
                        updateLiveDataRegistration(2, viewModelIsNetworkErrorVisible);


                        if (viewModelIsNetworkErrorVisible != null) {
                            viewModelIsNetworkErrorVisibleGetValue = viewModelIsNetworkErrorVisible.getValue();
                    }


                        // safeUnbox maps a null value to false, which gives GONE.
                        viewModelIsNetworkErrorVisibleGetValueViewModelIsNetworkErrorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNetworkErrorVisibleGetValue);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelIsNetworkErrorVisibleGetValueViewModelIsNetworkErrorVisibleGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        viewModelIsNetworkErrorVisibleViewGONEViewVISIBLE = ((viewModelIsNetworkErrorVisibleGetValueViewModelIsNetworkErrorVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x38 matches a change in the loading LiveData, the model, or a full rebind.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelIsLoading = viewModel.getLoading();
                        }
                        // Slot 3 follows whatever getLoading returns and is re-registered the same
                        // way as the title source.
                        updateLiveDataRegistration(3, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                        viewModelIsLoadingGetValueViewModelIsLoadingGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsLoadingGetValueViewModelIsLoadingGetValueViewVISIBLEViewGONE) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // A true loading value shows the progress bar; false or null hides it with
                        // GONE.
                        viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValueViewModelIsLoadingGetValueViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.loadingBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Visibility is set on the included binding's root, so the whole error layout appears or
        // disappears.
        if ((dirtyFlags & 0x34L) != 0) {

            this.networkErrorLayout.getRoot().setVisibility(viewModelIsNetworkErrorVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title view shows the downloadBadgeText value read under mask 0x31.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangString);
        }
        // The included binding's pending work runs after this binding's own view updates, in the
        // same pass.
        executeBindingsOn(networkErrorLayout);
        // The stub's binding stays null until the stub is inflated, so it runs only after that has
        // happened.
        if (launcherBigCardStub.getBinding() != null) {
        executeBindingsOn(launcherBigCardStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
