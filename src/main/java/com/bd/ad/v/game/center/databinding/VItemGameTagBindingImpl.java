/*
 * Shows a tag's name in tagView. setTagData stores the TagsBean in mTag, sets bit 1 and requests a
 * rebind; executeBindings writes getName() into tagView when bit 1 or the full-refresh bit 2 is
 * set. A null bean writes a null name. The RelativeLayout root and the text view fill the two
 * slots of the bindings array.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bd.ad.v.game.center.model.TagsBean;

public class VItemGameTagBindingImpl extends VItemGameTagBinding  {
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;

    public VItemGameTagBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VItemGameTagBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tagView.setTag((Object) null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes tagView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass write tagView before any tag is set.
            this.mDirtyFlags = 2;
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
        // Only id 20 is accepted; a non-TagsBean object throws ClassCastException on the cast.
        if (20 != variableId) {
            return false;
        }
        setTagData((TagsBean) variable);
        return true;
    }

    @Override
    public void setTagData(@Nullable TagsBean TagData) {
        this.mTag = TagData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners on id 20 are told of the change right away, while the view itself updates in
        // the scheduled pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String TagDataName;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Cleared under the lock so a setTagData during this pass keeps its bit for the next
            // one.
            this.mDirtyFlags = 0;
        }
        TagsBean TagData = this.mTag;
        // Example: flags 1 with a non-null bean write its getName() value, while flags 0 skip both
        // the read and the write.
        if ((j & 3) == 0 || TagData == null) {
            TagDataName = null;
        } else {
            TagDataName = TagData.getName();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.tagView, TagDataName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the superclass was given a
        // local field count of 0.
        return false;
    }
}
