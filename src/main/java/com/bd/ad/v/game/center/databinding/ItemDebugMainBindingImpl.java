/*
 * Binds a DebugItem to a row: its title, subtitle and icon go into two text views and an image
 * view, and a click on the row root calls the item's performClick. setItem and invalidateAll mark
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, writes the views when bit 1 (item replaced) or bit 2 (full rebind) is set,
 * and attaches the click listener only on bit 2.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.listener.PositionClickListener;
import com.bd.ad.v.game.center.debug.model.DebugItem;

public class ItemDebugMainBindingImpl extends ItemDebugMainBinding implements PositionClickListener.PositionCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * Holds mapped element 3, the view that shows the item's subtitle.
     */
    private final TextView mboundView2;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public ItemDebugMainBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Six views are mapped: the two whose ids are in sViewsWithIds land at 4 and 5, and the
        // rest are found by binding tags.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
    }

    private ItemDebugMainBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[5], (ImageView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout)paramArrayOfObject[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)paramArrayOfObject[3];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(paramView);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Overwrites the initial -1 with bit 2, so the first pass writes every view and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // 26 is the id this binding uses for item, the same one setItem announces; any other id is
        // refused with false.
        if (26 == paramInt) {
            setItem((DebugItem)paramObject);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int paramInt, Object paramObject, int paramInt1) {
        return false;
    }

    @Override
    public void setItem(DebugItem paramDebugItem) {
        this.item = paramDebugItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l1;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setItem that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            l1 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DebugItem debugItem = this.item;
        String title = null;
        long l = l1 & 0x3L;
        Drawable icon;
        String subtitle;
        // A null item leaves all three values null, so the views are cleared rather than keeping
        // the previous row's content.
        if (l != 0L && debugItem != null) {
            title = debugItem.title;
            icon = debugItem.icon;
            subtitle = debugItem.subtitle;
        } else {
            subtitle = null;
            icon = null;
        }
        if (l != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((l1 & 0x2L) != 0L)
            this.mboundView0.setOnClickListener(this.mCallback1);
    }

    @Override
    public final void onPositionClick(int paramInt, View paramView) {
        // Reads the item at click time, so the listener attached once still reaches whichever item
        // is currently bound; a null item makes the click do nothing.
        DebugItem debugItem = this.item;
        if (debugItem != null)
            debugItem.performClick();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fold, 4);
        sViewsWithIds.put(R.id.divide_line_header, 5);
    }
}
