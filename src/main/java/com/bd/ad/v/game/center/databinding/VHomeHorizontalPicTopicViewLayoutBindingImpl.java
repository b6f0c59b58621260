/*
 * Maps the inflated view tree into the base class fields and copies the event card's header title
 * into the header text view. Setting the card sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock. It writes the title
 * only when a bit in its 0x3 mask is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalPicTopicViewLayoutBindingImpl extends VHomeHorizontalPicTopicViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by a binding tag, keyed to fixed slots in the bindings
        // array. Slot 0 is the root and slot 1 is the header title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_layout_more_game, 2);
        sViewsWithIds.put(R.id.pic_iv, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the card changed and bit 0x2 means a full invalidation. The initial -1 has
     * every bit set until the constructor resets it.
     */
    private long mDirtyFlags = -1;

    public VHomeHorizontalPicTopicViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for the root, the header title and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VHomeHorizontalPicTopicViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order: slot 2, then 3,
        // then 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[3]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags used to locate these views once they have been found.
        this.mboundView0.setTag(null);
        this.headerTitle.setTag(null);
        // Ties this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first pass, so the title is written even if no card is ever set; with no card
        // it ends up empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by the invalidation bit alone;
            // the 0x3 mask still matches it.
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
        // Only id 39 is handled. Any other id returns false, so the caller learns that the
        // variable does not belong to this layout.
        if (39 == variableId) {
            setEventCard((com.bd.ad.v.game.center.home.model.bean.EventCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventCard(@Nullable com.bd.ad.v.game.center.home.model.bean.EventCardBean EventCard) {
        this.mEventCard = EventCard;
        synchronized(this) {
            // Example: a fresh binding holds 0x2 after invalidateAll; this makes it 0x3, and the
            // next pass reads 0x3 and resets it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts, before the rebind
        // is requested.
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
            // Snapshot and reset happen under the lock the setter uses. A card set during the pass
            // therefore raises a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.home.model.bean.EventCardBean eventCard = mEventCard;
        java.lang.String eventCardHeaderTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves the title null, which clears the header text.
                if (eventCard != null) {
                    // read eventCard.header_title
                    eventCardHeaderTitle = eventCard.getHeader_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either a card change or a full invalidation, because both bits fall inside
            // the 0x3 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, eventCardHeaderTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventCard
        flag 1 (0x2L): null
    flag mapping end*/
}
