/*
 * Binds the home screen layout. Seventeen slots are found, the included network error layout among
 * them, and two LiveData values of the view model control whether the loading bar and the empty
 * image are visible. A new view model or a full refresh reads both LiveData again and re-registers
 * their observers in slots 0 and 1. A change in either LiveData arrives through onFieldChange and
 * sets only its own bit. Each pass then sets the visibilities and runs the included network error
 * binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.viewmodel.HomeViewModel;

/**
 * Home page binding. Shows the progress bar while viewModel.loading holds true and the empty
 * image while viewModel.showEmpty holds true. Bit 0x1 marks the loading LiveData, 0x2 the
 * showEmpty LiveData, 0x4 the view model and 0x8 a full refresh.
 */
public class VFragmentHomeLayoutBindingImpl extends VFragmentHomeLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: the root at 0, the network error include at 1 hung off the root, and
        // the mapped views at 2 through 16.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"v_network_error_layout"},
            new int[] {1},
            new int[] {R.layout.v_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.launcher_view, 6);
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.iv_empty, 9);
        sViewsWithIds.put(R.id.pb_loading, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.divider_view, 14);
        sViewsWithIds.put(R.id.new_download_popup, 15);
        sViewsWithIds.put(R.id.download_popup, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VFragmentHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VFragmentHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes viewModel.loading and slot 1 viewModel.showEmpty.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.bd.ad.v.game.center.view.ScrollMonitorRecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.bd.ad.v.game.center.home.views.cards.HomeLauncherView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.bd.ad.v.game.center.databinding.VNetworkErrorLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (com.bd.ad.v.game.center.view.dialog.NewDownloadPopupDialog) bindings[15]
            , (com.bd.ad.v.game.center.view.dialog.DownloadPopupDialog) bindings[16]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // A full refresh also invalidates the included error layout, whose bindings rebuild on
        // their own.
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
        if (34 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, 0xd and 0xe, so a new model re-reads both loading and
            // showEmpty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included layout, so LiveData observed there follows the same
        // lifecycle as here.
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the changed slot to its dirty bit: slot 0 to 0x1 and slot 1 to 0x2. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChange(0x1L, fieldId);
            case 1 :
                return onLiveDataChange(0x2L, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChange(long flag, int fieldId) {
        // Only field id 0 marks the bit. Returning true lets the base class schedule a rebind;
        // returning false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so changes that arrive mid-pass are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelLoading = null;
        MutableLiveData<Boolean> viewModelShowEmpty = null;
        // Both visibilities default to GONE, so a null model, a null LiveData or a null value
        // hides the view.
        int loadingProgressVisibility = View.GONE;
        int emptyIvVisibility = View.GONE;
        HomeViewModel viewModel = mViewModel;

        // 0xd is 0x1|0x4|0x8: a loading change, a new model or a full refresh. For example, flags
        // of 0x2 (only showEmpty changed) give 0x2 & 0xd = 0, so loading is not read and its view
        // is not touched.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering null when there is no model drops the old observer from slot 0, so a
                // previous model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so only a true value shows the
                // progress bar.
                loadingProgressVisibility = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null) ? View.VISIBLE : View.GONE;
        }
        // 0xe is 0x2|0x4|0x8: a showEmpty change, a new model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                // Slot 1 is re-registered the same way: a new LiveData replaces the old observer.
                updateLiveDataRegistration(1, viewModelShowEmpty);
                emptyIvVisibility = safeUnbox(viewModelShowEmpty != null ? viewModelShowEmpty.getValue() : null) ? View.VISIBLE : View.GONE;
        }
        // Each view is set only under the same mask as its value, so a value left at its GONE
        // default is not written when its bits are clear.
        if ((dirtyFlags & 0xdL) != 0) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyIv.setVisibility(emptyIvVisibility);
        }
        // Runs the error layout's pending bindings after this layout's own views are set.
        executeBindingsOn(networkErrorLayout);
    }
}
