/*
 * Concrete binding that shows a GameSummaryBean in the picture-list item. A new bean sets bit 0x1
 * and invalidateAll sets bit 0x2, and each call requests a rebind. executeBindings clears the
 * flags under the lock and then, if either bit was set, loads the bean's icon into the picture
 * view and writes its name to the text view. The root ConstraintLayout sits in slot 0 and the two
 * id views in slots 1 and 2.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.R;

public class VHomeHorizontalPicListItemLayoutBindingImpl extends VHomeHorizontalPicListItemLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the array indexes that the private constructor casts, so
        // reordering them breaks the casts.
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // current known dirty flags
    private long mDirtyFlags = -1L;

    public VHomeHorizontalPicListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] must be a NiceImageView and bindings[2] a TextView, or the cast fails during
     * construction.
     */
    private VHomeHorizontalPicListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the -1L initial value, so after construction only the full-refresh bit is
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings zeroes the flags, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the game summary id is handled, and all other ids report false.
        if (3 == variableId) {
            setGameSummary((com.bd.ad.v.game.center.model.GameSummaryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameSummary(@Nullable com.bd.ad.v.game.center.model.GameSummaryBean GameSummary) {
        this.mGameSummary = GameSummary;
        synchronized(this) {
            // OR preserves a pending 0x2, so setting a bean never cancels a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Zeroing inside the lock means a concurrent setGameSummary either lands before the
            // snapshot or sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.model.GameSummaryBean gameSummary = mGameSummary;
        // Example: flags 0x2 after construction, and 0x2 & 0x3 = 2, so the first pass writes the
        // views even with a null bean.
        if ((dirtyFlags & 0x3L) != 0) {
            // The picture view is filled from getIcon of the same bean. A null bean gives a null
            // image source, and every other option is passed as null.
            com.bd.ad.v.game.center.utils.ViewBindingAdapters.loadImageBean(this.picImage, gameSummary == null ? null : gameSummary.getIcon(), (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            // A null bean writes null to the name, clearing text left from an earlier bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameSummary == null ? null : gameSummary.getName());
        }
    }
}
