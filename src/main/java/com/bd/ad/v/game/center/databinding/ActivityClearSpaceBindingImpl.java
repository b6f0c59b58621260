/*
 * Fills the clear-space binding from the inflated layout and records pending work as a bit mask of
 * dirty flags. setTitle and invalidateAll set bits and request a rebind. executeBindings takes the
 * mask and clears it under the lock, then pushes the title into the included title bar when a
 * matching bit is set. The view model reference is only stored; no view reads it here.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.clear.model.ClearViewModel;

public class ActivityClearSpaceBindingImpl extends ActivityClearSpaceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: slot 0 is the root, slot 1 is the included title bar layout, and slots 2 to 5
        // are the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"v_title_bar_layout"}, new int[]{1}, new int[]{R.layout.v_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_top, 2);
        sViewsWithIds.put(R.id.clear_view, 3);
        sViewsWithIds.put(R.id.rv_clear, 4);
        sViewsWithIds.put(R.id.tv_clear_all, 5);
    }

    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit until the first invalidateAll replaces it. The bits are 0x1 view model
     * changed, 0x2 title bar changed, 0x4 title set and 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityClearSpaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityClearSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, which match the two cases that onFieldChange handles.
        super(bindingComponent, root, 2
                , (com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) bindings[1]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated as well, so the whole tree rebinds and not just this level.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 9 and 37 are accepted; any other id changes nothing and returns false.
        if (9 == variableId) {
            setTitle((String) variable);
        } else if (37 == variableId) {
            setViewModel((com.bd.ad.v.game.center.clear.model.ClearViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ClearViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.bd.ad.v.game.center.clear.model.ClearViewModel) object, fieldId);
            case 1:
                return onChangeTitleBar((com.bd.ad.v.game.center.databinding.VTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ClearViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(VTitleBarLayoutBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;

        // 0xc covers the title bit and the full-invalidation bit. After setTitle the mask is 0x4,
        // and 0x4 & 0xc is nonzero, so the title is pushed. A title-bar-only change of 0x2 skips
        // this step.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setTitle(Title);
        }
        // Runs the title bar's own pending bindings in the same pass, after its title has been
        // set.
        executeBindingsOn(titleBar);
    }
}
