/*
 * Concrete binding for item_review_title that copies the title string into titleView. Two dirty
 * bits drive updates: setTitle sets 0x1 and invalidateAll sets 0x2. executeBindings takes a
 * snapshot of both under the lock, clears them, and calls TextViewBindingAdapter.setText if either
 * was set. A call to setVariable with id 10 ends in setTitle, which notifies listeners and
 * requests the rebind that later runs executeBindings.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.view.text.VMediumTextView;

public class ItemReviewTitleBindingImpl extends ItemReviewTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // No id lookups are needed; the constructor still reads the title view from slot 1 of the
        // two-slot array.
        sViewsWithIds = null;

    }

    public ItemReviewTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemReviewTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (VMediumTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the title view's tag once mapBindings has placed it in its slot.
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and is separate from the title bit 0x1, so a full
            // refresh rewrites the text even when the title never changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // 10 is the only variable id accepted; any other id returns false and its value is
        // dropped.
        if (10 == variableId) {
            setTitle((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Marks only the title as changed; the OR keeps any 0x2 still pending from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // 0x3 covers both bits. Flags of 0x2 after construction or 0x1 after setTitle both pass,
        // while 0 skips the write; a null title is passed to setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
