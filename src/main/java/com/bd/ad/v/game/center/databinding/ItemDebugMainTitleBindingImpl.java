/*
 * Binds a DebugItem's title to a single TextView that is also the layout root. setItem records bit
 * 1 in mDirtyFlags and invalidateAll sets bit 2, each under the object lock and followed by a
 * rebind request. executeBindings takes and clears the bits and, if either is set, writes the
 * title.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.debug.model.DebugItem;

public class ItemDebugMainTitleBindingImpl extends ItemDebugMainTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView0;
    private long mDirtyFlags;

    public ItemDebugMainTitleBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Only the root view is mapped, and it is found by its binding tag because sViewsWithIds
        // is null.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
    }

    private ItemDebugMainTitleBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (TextView)paramArrayOfObject[0];
        this.mboundView0.setTag(null);
        setRootTag(paramView);
        // Replaces the initial -1 with bit 2, so the first pass always writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        // 26 is the id for item, matching the one setItem announces; other ids return false.
        if (26 == paramInt) {
            setItem((DebugItem)paramObject);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int paramInt, Object paramObject, int paramInt1) {
        return false;
    }

    @Override
    public void setItem(DebugItem paramDebugItem) {
        this.item = paramDebugItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l1;
        synchronized (this) {
            l1 = this.mDirtyFlags;
            // Clearing inside the same lock means an item set during this pass marks a fresh bit
            // that the next pass picks up.
            this.mDirtyFlags = 0L;
        }
        String title = null;
        DebugItem debugItem = this.item;
        long l = l1 & 0x3L;
        // A null item leaves title null, so the text view is cleared instead of keeping the old
        // title.
        if (l != 0L && debugItem != null) {
            title = debugItem.title;
        }
        if (l != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, title);
        }
    }

    static {
        sViewsWithIds = null;
    }
}
