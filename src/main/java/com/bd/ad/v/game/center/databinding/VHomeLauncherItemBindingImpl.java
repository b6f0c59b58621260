/*
 * Binds one launcher item layout whose root LinearLayout is itself exposed as rootLayout. Eleven
 * child views are located by id and handed to the superclass. With no variables or expressions,
 * mDirtyFlags only tracks whether invalidateAll has run, and executeBindings just clears it.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VHomeLauncherItemBindingImpl extends VHomeLauncherItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 11 in layout order. Slot 0 is the root, located by its tag,
        // so the array built below has 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_launcher_item, 1);
        sViewsWithIds.put(R.id.cl_launcher_head_icon, 2);
        sViewsWithIds.put(R.id.iv_launcher_avatar, 3);
        sViewsWithIds.put(R.id.iv_launcher_bg, 4);
        sViewsWithIds.put(R.id.rl_launcher_install, 5);
        sViewsWithIds.put(R.id.tv_launcher_install_text, 6);
        sViewsWithIds.put(R.id.cv_scroll_parent, 7);
        sViewsWithIds.put(R.id.ssf_view, 8);
        sViewsWithIds.put(R.id.bt_launcher_download, 9);
        sViewsWithIds.put(R.id.iv_launcher_red, 10);
        sViewsWithIds.put(R.id.tv_launcher_name, 11);
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public VHomeLauncherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VHomeLauncherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, for example bindings[9] is the download button and
        // bindings[0] the root LinearLayout. A wrong slot here would throw ClassCastException or
        // hand the superclass the wrong view.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.DownloadButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.bd.ad.v.game.center.home.launcherview.LauncherConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[3]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.bd.ad.v.game.center.home.launcherview.SrcScrollFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Only the root was located by a binding tag; the other views were found by id, so only
        // the root's tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag so that hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1, overwriting the all-ones initial value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // No expressions follow, so clearing the flags completes the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
