/*
 * Binds a MissionGroupBean's title and description to the group item, while the RecyclerView at
 * slot 3 is located by id and left unbound. setMissionGroup stores the bean, raises dirty bit 1
 * and requests a rebind. executeBindings copies the two strings out under the 3L mask and writes
 * them in one step. The constructor's invalidateAll sets bit 2, so the views are written once even
 * before a group is set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.mission.bean.MissionGroupBean;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public class ItemMissionGroupBindingImpl extends ItemMissionGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView descriptionText;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no bound value and is found by id. The title (slot 1) and the
        // description (slot 2) come from binding tags.
        sViewsWithIds.put(R.id.item_rv, 3);
    }

    public ItemMissionGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, title, description and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMissionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (VMediumTextView) bindings[1]);
        // Tags are cleared only on the views found through binding tags; itemList keeps its own
        // tag.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate and is separate from bit 1, which marks a new group.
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
        // Id 23 is the group variable, and a value of the wrong type fails the cast.
        if (23 == variableId) {
            setMissionGroup((MissionGroupBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMissionGroup(@Nullable MissionGroupBean MissionGroup) {
        this.mMissionGroup = MissionGroup;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of property 23 are notified before the rebind is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under one lock, so a concurrent setMissionGroup is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String missionGroupTitle = null;
        String missionGroupDescription = null;
        MissionGroupBean missionGroup = mMissionGroup;

        // Example: invalidateAll gives 2, and setMissionGroup then ORs in 1 to make 3. Both values
        // pass the mask, and the bean is read once.
        if ((dirtyFlags & 3L) != 0) {

            if (missionGroup != null) {
                // read missionGroup.title
                missionGroupTitle = missionGroup.title;
                // read missionGroup.description
                missionGroupDescription = missionGroup.description;
            }
        }
        // Null strings from a null group are still written, which clears any earlier text.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, missionGroupTitle);
            TextViewBindingAdapter.setText(this.descriptionText, missionGroupDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
