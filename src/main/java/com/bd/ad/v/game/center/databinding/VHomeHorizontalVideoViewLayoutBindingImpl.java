/*
 * Binds a horizontal video card layout: a title text view and a horizontal list inside a
 * ConstraintLayout root, driven by one TopVideoCardBean variable. Setting the card or calling
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. The data binding runtime later
 * calls executeBindings, which takes and clears the flags under the object lock and copies the
 * card's header title into headerTitle. The list view is only looked up here and is never written
 * by this class.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalVideoViewLayoutBindingImpl extends VHomeHorizontalVideoViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the list's view id to slot 2 of the bindings array. The title (slot 1) and root
        // (slot 0) are found through their layout binding tags instead, which is why only those
        // two tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_rv, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VHomeHorizontalVideoViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, title and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VHomeHorizontalVideoViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[1]
            , (com.bd.ad.v.game.center.home.views.HorizontalRecyclerView) bindings[2]
            );
        // The root and title views carry the binding tags that mapBindings used to find them; they
        // are cleared here once the views have been captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(root);
        // Sets flag 1 so that the first executeBindings writes the title even if no card is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction the all-ones field initializer
                // has become exactly 0x2.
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
        // Only id 39 is handled, the same id that setTopVideoCard passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (39 == variableId) {
            setTopVideoCard((com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopVideoCard(@Nullable com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean TopVideoCard) {
        this.topVideoCard = TopVideoCard;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit, for example 0x2 | 0x1 = 0x3, so neither cause
            // of the rebind is dropped.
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
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringHeaderTitle = null;
        com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean topVideoCard = this.topVideoCard;

        // 0x3 covers both flags, so either a new card (0x1) or invalidateAll (0x2) rereads the
        // title. With a null card the title string stays null and that null is what gets written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topVideoCard != null) {
                    // read topVideoCard.header_title
                    javaLangStringHeaderTitle = topVideoCard.getHeader_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, javaLangStringHeaderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topVideoCard
        flag 1 (0x2L): null
    flag mapping end*/
}
