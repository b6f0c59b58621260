/*
 * Builds the debug settings binding from a layout whose root includes layout_title. Bit 0x1 marks
 * a new view model and 0x2 a full refresh. Invalidation, pending checks, the lifecycle owner and
 * binding execution are each passed on to the included title bar, so the pair acts as one binding.
 * On a full refresh the title is set from the v_title_debug_setting string resource.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;

public class VActivityDebugSettingBindingImpl extends VActivityDebugSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the filter input at 1, the list at 2, and the included title
        // bar at 3, declared on the root (index 0).
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_keyword_filter, 1);
        sViewsWithIds.put(R.id.rv_setting_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VActivityDebugSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VActivityDebugSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.bd.ad.v.game.center.databinding.LayoutTitleBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar as well, because its bindings are rebuilt separately from this
        // one.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted as the view model; any other id returns false.
        if (34 == variableId) {
            setViewModel((com.bd.ad.v.game.center.debug.setting.DebugSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bd.ad.v.game.center.debug.setting.DebugSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so LiveData bound inside the title bar follows the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        com.bd.ad.v.game.center.debug.setting.DebugSettingViewModel viewModel = mViewModel;
        // Only a full refresh (0x2) sets the title. A view model change alone (0x1) does not,
        // because the title comes from a resource, not from the model.
        if ((dirtyFlags & 0x2L) != 0) {
            titleBar.setTitle(getRoot().getResources().getString(R.string.v_title_debug_setting));
        }
        // Runs the title bar's pending bindings, including the setTitle call just made.
        executeBindingsOn(titleBar);
    }
}
