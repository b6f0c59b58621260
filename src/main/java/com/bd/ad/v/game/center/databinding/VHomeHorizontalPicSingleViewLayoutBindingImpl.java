/*
 * Concrete binding for the single-picture card. It locates the header title and picture views
 * through mapBindings and tracks a bit word: 0x1 when setCard stores a new bean and 0x2 on full
 * invalidation. executeBindings takes and clears that word under the lock and, if either bit was
 * set, writes the card's header title into the header TextView. The picture view receives no value
 * from the card in this pass.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalPicSingleViewLayoutBindingImpl extends VHomeHorizontalPicSingleViewLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Header title goes to slot 1 and picture to slot 2, matching the cast order in the
        // private constructor. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_header_title, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VHomeHorizontalPicSingleViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the root plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VHomeHorizontalPicSingleViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1L, so a new binding starts with only 0x2 pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this is true from construction until the first
            // binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the card id is recognised. A non-BaseCardBean object under it throws at the cast,
        // and other ids return false.
        if (39 == variableId) {
            setCard((com.bd.ad.v.game.center.model.BaseCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.bd.ad.v.game.center.model.BaseCardBean Card) {
        this.mCard = Card;
        synchronized(this) {
            // OR leaves an earlier 0x2 in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
            // A setCard call during the pass sets its bit after this reset and is picked up next
            // time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.model.BaseCardBean card = mCard;
        // Example: setCard with flags 0 makes them 0x1, and 0x1 & 0x3 = 1, so the header is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null card sets the header text to null rather than leaving the previous card's
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, card == null ? null : card.getHeader_title());
        }
    }
}
