/*
 * Fills the download popup binding's view fields from the inflated layout and applies one fixed
 * style when it binds. The constructor maps six views into an array, passes five of them to the
 * parent by slot, and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings then clears the bits and, if 0x1 was set, makes the download button fake-bold
 * with the factor 1.4 through ViewBindingAdapters. The layout declares no variables, so
 * invalidateAll is what sets that bit.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

public class VDialogDownloadPopupBindingImpl extends VDialogDownloadPopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are assigned by id. Slot 0, the root, and slot 1, the download button, come
        // from view tags.
        sViewsWithIds.put(R.id.v_download_popup_des_tv, 2);
        sViewsWithIds.put(R.id.v_download_popup_cancel_iv, 3);
        sViewsWithIds.put(R.id.v_download_popup_icon_iv, 4);
        sViewsWithIds.put(R.id.v_download_popup_name_tv, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VDialogDownloadPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VDialogDownloadPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent's parameters: slot 1 is the button, 3 the cancel
        // image, 2 the description, 4 the icon and 5 the name. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the two views that were found by tag.
        this.downloadButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // It reports true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

            // This runs only when bit 0x1 is set, which happens on construction and on each later
            // invalidateAll.
            ViewBindingAdapters.setFakeBold(this.downloadButton, 1.4F);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
