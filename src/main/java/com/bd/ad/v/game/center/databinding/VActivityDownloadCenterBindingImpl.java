/*
 * Builds the download center binding. The task list and progress bar are mapped by id, and the two
 * include layouts go to slots 3 and 4. Bit 0x1 marks a new view model and 0x2 a full refresh.
 * Invalidation, pending checks, the lifecycle owner and binding execution are each passed to both
 * included bindings. executeBindings sets no view of this layout from the view model.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;

public class VActivityDownloadCenterBindingImpl extends VActivityDownloadCenterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the task list at 1, the progress bar at 2, the title bar at 3
        // and the empty page at 4. Both includes hang off the root at index 0, and names, slots
        // and layouts are matched by position across the three arrays.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_title", "v_layout_empty_page"},
            new int[] {3, 4},
            new int[] {R.layout.layout_title, R.layout.v_layout_empty_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_download_task, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VActivityDownloadCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VActivityDownloadCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.bd.ad.v.game.center.databinding.LayoutTitleBinding) bindings[3]
            , (com.bd.ad.v.game.center.databinding.VLayoutEmptyPageBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-refresh flag and also invalidates both children before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        emptyPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order and stops at the first one with pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (emptyPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 maps to setViewModel; other ids return false and leave the model unchanged.
        if (34 == variableId) {
            setViewModel((com.bd.ad.v.game.center.downloadcenter.viewmodel.DownloadCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.downloadcenter.viewmodel.DownloadCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 and schedules a rebind. executeBindings writes no view from the model,
            // so that pass only runs the children.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        emptyPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.downloadcenter.viewmodel.DownloadCenterViewModel viewModel = mViewModel;
        // Runs the pending bindings of the title bar first, then those of the empty page.
        executeBindingsOn(titleBar);
        executeBindingsOn(emptyPage);
    }
}
