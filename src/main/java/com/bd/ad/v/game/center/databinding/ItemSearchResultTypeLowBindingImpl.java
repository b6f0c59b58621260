/*
 * Concrete binding that renders the text string as HTML into a private TextView. setText sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes a snapshot of both under the
 * lock, clears them, and calls ViewBindingAdapters.setHtmlText if either was set. The TextView
 * comes from slot 1 of the two-slot array that mapBindings fills; slot 0 is the root
 * ConstraintLayout.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.utils.ViewBindingAdapters;

public class ItemSearchResultTypeLowBindingImpl extends ItemSearchResultTypeLowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    /**
     * Private rather than exposed on the parent, so the view can only be changed through setText.
     */
    private final TextView textView;

    static {
        sIncludes = null;
        // No id lookups are needed; both views are read by slot index in the constructor.
        sViewsWithIds = null;

    }

    public ItemSearchResultTypeLowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in 0 and the text view in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSearchResultTypeLowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no child views up, because the parent declares none.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Read from slot 1, and its tag is cleared once mapBindings has placed it.
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and is separate from the text bit 0x1, so the first
            // pass renders even if setText is never called.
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
        // Id 10 is the only one accepted; other ids return false and their value is dropped.
        if (10 == variableId) {
            setText((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            // OR keeps any 0x2 still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10 before requesting the rebind.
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
        String text = mText;
        // 0x3 covers both bits. Flags of 0x2 after construction or 0x1 after setText pass, while 0
        // skips the write; a null text is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setHtmlText(this.textView, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
