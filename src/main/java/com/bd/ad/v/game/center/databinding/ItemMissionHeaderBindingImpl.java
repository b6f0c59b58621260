/*
 * Binds a MissionGoldBean to the mission header by writing its acquired and available strings into
 * two text views. Eight of the ten header views are located by id and only handed to the parent;
 * the two bound text views come from binding tags at slots 1 and 2. setMissionGold stores the bean
 * and raises dirty bit 1, and the constructor's invalidateAll raises bit 2. requestRebind
 * schedules executeBindings, which snapshots and clears the flags under the lock before writing
 * the texts.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.mission.bean.MissionGoldBean;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public class ItemMissionHeaderBindingImpl extends ItemMissionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 map the unbound header views by id. Slots 1 and 2 are left to binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_gold_slash, 4);
        sViewsWithIds.put(R.id.tv_exchange, 5);
        sViewsWithIds.put(R.id.space_shadow_top, 6);
        sViewsWithIds.put(R.id.tv_daily_day_suffix, 7);
        sViewsWithIds.put(R.id.tv_daily_day, 8);
        sViewsWithIds.put(R.id.tv_daily_day_prefix, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    public ItemMissionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, one for each index from 0 to 10 used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemMissionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[10], (Space) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (VMediumTextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the two bound text views carry binding tags that need clearing.
        this.acquiredText.setTag(null);
        this.availableText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate bit, separate from bit 1, which setMissionGold sets.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 12 selects the gold variable; other ids return false.
        if (12 == variableId) {
            setMissionGold((MissionGoldBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMissionGold(@Nullable MissionGoldBean MissionGold) {
        this.mMissionGold = MissionGold;
        synchronized (this) {
            // The OR keeps a pending bit 2 until executeBindings clears both bits together.
            mDirtyFlags |= 1L;
        }
        // Observers of property 12 are notified before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a concurrent setMissionGold sets
            // bit 1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String missionGoldAvailable = null;
        MissionGoldBean missionGold = mMissionGold;
        String missionGoldAcquired = null;

        if ((dirtyFlags & 3L) != 0) {

            // A null bean leaves both strings null.
            if (missionGold != null) {
                // read missionGold.acquired
                missionGoldAcquired = missionGold.acquired;
                // read missionGold.available
                missionGoldAvailable = missionGold.available;
            }
        }
        // Example: a bean with acquired "30" and available "100" puts those strings into
        // acquiredText and availableText. No other header view is touched.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.acquiredText, missionGoldAcquired);
            TextViewBindingAdapter.setText(this.availableText, missionGoldAvailable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
