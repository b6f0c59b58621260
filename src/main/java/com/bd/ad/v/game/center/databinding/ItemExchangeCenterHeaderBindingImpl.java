/*
 * Implements the exchange-center header binding, which has no bound variables and so only wires
 * views. Five views are mapped: the ConstraintLayout root at 0, and four TextViews at 1 to 4,
 * found by the ids tv_my_coin_title, tv_my_coin, tv_earn_coin and tv_hot_game_benefit. mDirtyFlags
 * carries one bit, which invalidateAll sets and executeBindings clears without touching any view.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ItemExchangeCenterHeaderBindingImpl extends ItemExchangeCenterHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public ItemExchangeCenterHeaderBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
    }

    private ItemExchangeCenterHeaderBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The base class receives elements 3, 4, 2 and 1, that is tv_earn_coin,
        // tv_hot_game_benefit, tv_my_coin and tv_my_coin_title, in that order.
        super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)paramArrayOfObject[0];
        // Only the root was located by binding tag, so it is the only view whose tag is cleared;
        // the four children were found by id.
        this.mboundView0.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // There is nothing to bind, so clearing the flag is the whole effect, and afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int paramInt, Object paramObject, int paramInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_my_coin_title, 1);
        sViewsWithIds.put(R.id.tv_my_coin, 2);
        sViewsWithIds.put(R.id.tv_earn_coin, 3);
        sViewsWithIds.put(R.id.tv_hot_game_benefit, 4);
    }
}
