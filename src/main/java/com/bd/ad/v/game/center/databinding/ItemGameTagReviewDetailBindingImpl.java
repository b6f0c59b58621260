/*
 * Binds a TagsBean's name into the tag text view. setTag records the bean, marks dirty bit 0x1 and
 * asks for a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags
 * under the lock and, if either bit is set, copies the name into the view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;

public class ItemGameTagReviewDetailBindingImpl extends ItemGameTagReviewDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public ItemGameTagReviewDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGameTagReviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means refresh everything; it is kept apart from 0x1 so a full refresh still
            // binds even when no tag was ever set.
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
        // 20 is the only id this binding answers to; any other id returns false and leaves the
        // stored bean unchanged.
        if (20 == variableId) {
            setTag((com.bd.ad.v.game.center.model.TagsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable com.bd.ad.v.game.center.model.TagsBean Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts.
        notifyPropertyChanged(20);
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
        com.bd.ad.v.game.center.model.TagsBean tag = mTag;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean gives null text instead of throwing, so clearing the bean blanks the
            // view; a non-null bean shows whatever getName returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tag == null ? null : tag.getName());
        }
    }
}
