/*
 * Binds the shared error layout to a BaseViewModel so that a tap on the error text calls the
 * model's retry. A PositionClickListener built once in the constructor routes clicks back into
 * onPositionClick, which reads whichever view model is current at that moment. executeBindings
 * attaches that listener only on a full rebind. Because the model is read on click, swapping it
 * through setViewModel needs no view update, though it still sets a dirty bit and requests a
 * rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;

public class VCommonVmErrorLayoutBindingImpl extends VCommonVmErrorLayoutBinding implements com.bd.ad.v.game.center.listener.PositionClickListener.PositionCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id table: the root container and the error text take slots
        // 0 and 1, and both have their tags cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VCommonVmErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VCommonVmErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, holds the view model that setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.bd.ad.v.game.center.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind and is the only bit that executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        // Bit 0x1 records the model change; executeBindings does not test it, so the pass it
        // triggers only clears it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BaseViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.base.mvvm.BaseViewModel viewModel = this.viewModel;
        // mCallback1 is final, so attaching it on each full rebind is enough; a model change
        // alone, bit 0x1, skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.errorText.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // clicking the error text asks the view model to retry
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        com.bd.ad.v.game.center.base.mvvm.BaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A null model, whether before setViewModel or after it is cleared, makes the click do
        // nothing; the position argument is not read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.retry();
        }
    }
}
