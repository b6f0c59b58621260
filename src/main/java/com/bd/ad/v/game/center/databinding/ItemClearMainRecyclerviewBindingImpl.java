/*
 * Binds one clear-space row to a GameDownloadModel. setModel, called directly or through
 * setVariable, stores the model, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings takes and clears the flags and, when either bit is set, writes the
 * game's name into nameView. The icon, size and delete views are not touched here.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;

public class ItemClearMainRecyclerviewBindingImpl extends ItemClearMainRecyclerviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public ItemClearMainRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: the root at 0, then iv_icon, tv_name, tv_size and tv_delete at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemClearMainRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh, distinct from the 0x1 that setModel uses.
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
        // Only this id is handled; it is the one setModel reports through notifyPropertyChanged,
        // and any other id returns false.
        if (19 == variableId) {
            setModel((com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel Model) {
        // The model is stored before the flag is raised, so a pass that sees the flag also sees
        // this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners observing this binding that the model property changed.
        notifyPropertyChanged(19);
        super.requestRebind();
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
        com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel model = mModel;
        // Mask 0x3 covers both bits. After setModel alone the flags are 0x1, and after
        // invalidateAll they are 0x2; either gives a non-zero result, so the name is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model, or a model without game info, clears the text to null rather than
            // throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, model == null || model.getGameInfo() == null ? null : model.getGameInfo().getName());
        }
    }
}
