/*
 * Wires the avatar image so that a click calls MineViewModel.onEmptyGameClick with the bound
 * Activity. setActivity and setViewModel store their value, mark bit 2 or bit 1 of mDirtyFlags and
 * request a rebind. setViewModel also registers the view model as observed slot 0, so a change
 * notification from it sets bit 1 again. executeBindings only attaches the click listener, when
 * bit 4 from invalidateAll is set, and the handler reads both variables at click time.
 */
package com.bd.ad.v.game.center.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.listener.PositionClickListener;
import com.bd.ad.v.game.center.mine.viewModel.MineViewModel;
import com.bd.ad.v.game.center.view.NiceImageView;

public class ItemMineGameEmptyBindingImpl extends ItemMineGameEmptyBinding implements PositionClickListener.PositionCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public ItemMineGameEmptyBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
    }

    private ItemMineGameEmptyBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The 1 tells the base class that one observable slot is tracked, the one setViewModel
        // registers.
        super(paramDataBindingComponent, paramView, 1, (NiceImageView)paramArrayOfObject[1]);
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout)paramArrayOfObject[0];
        this.mboundView0.setTag(null);
        setRootTag(paramView);
        this.mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
    public boolean setVariable(int paramInt, Object paramObject) {
        // 5 is the activity id and 34 the view model id, matching the ids the setters announce;
        // any other id returns false.
        if (5 == paramInt) {
            setActivity((Activity)paramObject);
        } else {
            if (34 != paramInt) {
                return false;
            }
            setViewModel((MineViewModel)paramObject);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int paramInt, Object paramObject, int paramInt1) {
        // Only slot 0, the view model, is observed, so every other slot reports no change.
        switch (paramInt) {
            default:
                return false;
            case 0:
                break;
        }
        return onChangeViewModel((MineViewModel)paramObject, paramInt1);
    }

    @Override
    public void setActivity(Activity paramActivity) {
        this.activity = paramActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MineViewModel paramMineViewModel) {
        // updateRegistration moves observation of slot 0 from the previous model to this one, so
        // change events from the old model stop marking this binding.
        updateRegistration(0, paramMineViewModel);
        this.viewModel = paramMineViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    private boolean onChangeViewModel(MineViewModel paramMineViewModel, int paramInt) {
        // Field id 0 is the id data binding uses for a change of all properties; only that id
        // marks the binding dirty, and other property ids are ignored.
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Activity activity = this.activity;
        MineViewModel mineViewModel = this.viewModel;
        // Neither variable is written to a view, so setActivity and setViewModel change what a
        // click does without any view update; only the full-rebind bit attaches the listener.
        if ((l & 0x4L) != 0L)
            this.avatarImage.setOnClickListener(this.mCallback2);
    }

    @Override
    public final void onPositionClick(int paramInt, View paramView) {
        Activity activity = this.activity;
        MineViewModel mineViewModel = this.viewModel;
        // The current activity is passed even if it is null; with no view model the click does
        // nothing.
        if (mineViewModel != null)
            mineViewModel.onEmptyGameClick(activity);
    }

    static {
        sViewsWithIds = null;
    }
}
