/*
 * Concrete binding that maps the root, the tab list, the header title and the video list from the
 * inflated view tree. It binds the category games card's header title to the title view.
 * setCategoryGamesCard marks dirty bit 0x1 and requests a rebind. executeBindings takes the bits
 * under the lock and writes the title when bit 0x1 or 0x2 is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalTabVideoViewLayoutBindingImpl extends VHomeHorizontalTabVideoViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Tab list in slot 2 and video list in slot 3. The root and header title take slots 0 and
        // 1 through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_rv, 2);
        sViewsWithIds.put(R.id.video_rv, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public VHomeHorizontalTabVideoViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, header title, tab list and video list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VHomeHorizontalTabVideoViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (tab list, title, video list), so the
        // slots are read as 2, 1, 3.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            , (com.bd.ad.v.game.center.home.views.HorizontalRecyclerView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(root);
        // Without this first pass the title would stay as inflated until a card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending card bit. Bit 0x2 alone still causes the full 0x3-masked
            // update.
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
        // Id 39 is the only variable this layout accepts; everything else returns false.
        if (39 == variableId) {
            setCategoryGamesCard((com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryGamesCard(@Nullable com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean CategoryGamesCard) {
        this.mCategoryGamesCard = CategoryGamesCard;
        synchronized(this) {
            // Example: flags 0 after a pass become 0x1, and the next pass sees 0x1 & 0x3 = 1, so
            // it rereads the card.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        // Requests the pass through the base class, which is where the rebind scheduling lives.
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
            // Locked read-and-reset keeps the setters and this pass from losing a bit between
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean categoryGamesCard = mCategoryGamesCard;
        java.lang.String categoryGamesCardHeaderTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card yields a null title, and the header becomes empty.
                if (categoryGamesCard != null) {
                    // read categoryGamesCard.header_title
                    categoryGamesCardHeaderTitle = categoryGamesCard.getHeader_title();
                }
        }
        // The same mask as above, so the text write always follows a card change or an
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, categoryGamesCardHeaderTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): categoryGamesCard
        flag 1 (0x2L): null
    flag mapping end*/
}
