/*
 * Loads a screenshot ImageBean into the single NiceImageView, which is also the layout root.
 * setImage stores the bean, sets bit 2 and requests a rebind; executeBindings loads the image when
 * bit 2 or the full-refresh bit 4 is set. setSelected only stores its flag, and executeBindings
 * never reads it, so changing it updates no view.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bumptech.glide.Priority;

public class VItemGameDetailScreenshotBindingImpl extends VItemGameDetailScreenshotBinding  {
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public VItemGameDetailScreenshotBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot because the root itself is the image view, so there is no separate
        // mboundView0 field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private VItemGameDetailScreenshotBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NiceImageView) bindings[0]);
        this.imageView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the first load even if setImage was never called, passing a null image.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 33 unboxes the object as a Boolean, so null or a non-Boolean throws. Id 9 takes an
        // ImageBean, and any other id returns false.
        if (33 == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else if (9 != variableId) {
            return false;
        } else {
            setImage((ImageBean) variable);
        }
        return true;
    }

    @Override
    public void setSelected(boolean Selected) {
        // Only the field changes; no dirty bit, notification or rebind follows.
        this.mSelected = Selected;
    }

    @Override
    public void setImage(@Nullable ImageBean Image) {
        this.mImage = Image;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Cleared under the lock so a setImage during this pass keeps its bit for the next
            // one.
            this.mDirtyFlags = 0;
        }
        ImageBean Image = this.mImage;
        // Mask 6 is the setImage bit 2 plus the full-refresh bit 4. For example, flags 2 load the
        // new image and flags 0 skip loading.
        if ((j & 6) != 0) {
            ViewBindingAdapters.loadImageBean(this.imageView, Image, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
