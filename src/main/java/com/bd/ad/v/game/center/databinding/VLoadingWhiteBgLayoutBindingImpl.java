/*
 * Binds the root FrameLayout's visibility to the Boolean held in the view model's loading
 * MutableLiveData. setViewModel stores the model and flags it, and a change in the observed
 * LiveData arrives through onFieldChange and flags it too. executeBindings then re-reads
 * getLoading, re-registers observation on slot 0 and sets the root's visibility. The flag word is
 * read and changed only under synchronized(this).
 */
package com.bd.ad.v.game.center.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * White loading overlay: shows the root only while viewModel.loading holds true. Bit 0x1 marks the
 * loading LiveData, 0x2 the view model and 0x4 a full refresh.
 */
public class VLoadingWhiteBgLayoutBindingImpl extends VLoadingWhiteBgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VLoadingWhiteBgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // With no id table, the only view found is the root, hence the single-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    private VLoadingWhiteBgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 observes the loading LiveData.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full refresh uses 0x4, above the two per-source bits, so one 0x7 mask can test all
            // three.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            // A non-BaseViewModel object under this id fails at the cast, and any other id returns
            // false.
            setViewModel((com.bd.ad.v.game.center.base.mvvm.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.base.mvvm.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending LiveData bit or full-refresh bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only slot 0, where the loading LiveData is registered, with field id 0. It then
        // sets bit 0x1 and returns true so the base class schedules a rebind; any other pair
        // returns false.
        if (localFieldId == 0 && fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the word under the lock keeps a LiveData change arriving mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean loading = false;
        com.bd.ad.v.game.center.base.mvvm.BaseViewModel viewModel = this.viewModel;

        // Each of the three bits triggers the same full re-read, since the visibility depends on
        // both the model and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering even a null LiveData drops the earlier observer, so replacing or
                // clearing the view model stops updates from the old model's loading value.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox maps a null value to false, and a missing LiveData gives null here.
                // Example: viewModel null leaves viewModelLoading null, loading false, and the
                // root GONE.
                loading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
            this.rootLayout.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
