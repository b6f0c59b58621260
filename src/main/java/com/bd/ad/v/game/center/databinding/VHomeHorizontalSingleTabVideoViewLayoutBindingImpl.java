/*
 * Concrete binding that resolves the header title and video list from the inflated tree and binds
 * the game card's header title to the title view. setGameCard records the card, sets dirty bit
 * 0x1, notifies listeners and requests a rebind. executeBindings drains the dirty bits under the
 * lock and then writes the text.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalSingleTabVideoViewLayoutBindingImpl extends VHomeHorizontalSingleTabVideoViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the video list is found by id, in slot 2. Slot 0 is the root and slot 1 the header
        // title, both found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_rv, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Dirty bits: 0x1 for a new game card, 0x2 for invalidateAll.
     */
    private long mDirtyFlags = -1;

    public VHomeHorizontalSingleTabVideoViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, header title and video list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VHomeHorizontalSingleTabVideoViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            , (com.bd.ad.v.game.center.home.views.HorizontalRecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both tagged views have their lookup tags removed after mapping.
        this.mboundView0.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so the title reflects the current card, or is cleared when
        // none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only the invalidation bit. hasPendingBindings then reports true until the
            // next pass clears it.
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
        // Id 39 routes to setGameCard with an unchecked cast, so passing another type throws
        // ClassCastException.
        if (39 == variableId) {
            setGameCard((com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameCard(@Nullable com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean GameCard) {
        this.mGameCard = GameCard;
        synchronized(this) {
            // ORs in the card bit, so a pending invalidation bit is kept rather than replaced.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners first, then schedules the rebind through the base class.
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
            // Copies the bits and zeroes the field in one locked step, so a setter running
            // concurrently only affects the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean gameCard = mGameCard;
        java.lang.String gameCardHeaderTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no card the title stays null, and the view is set to empty text.
                if (gameCard != null) {
                    // read gameCard.header_title
                    gameCardHeaderTitle = gameCard.getHeader_title();
                }
        }
        // Either dirty bit (0x1 or 0x2) leads here. Example: flags 0x2 from the constructor give
        // 0x2 & 0x3 = 0x2, which is nonzero, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, gameCardHeaderTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gameCard
        flag 1 (0x2L): null
    flag mapping end*/
}
