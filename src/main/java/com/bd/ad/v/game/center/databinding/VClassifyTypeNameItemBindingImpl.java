/*
 * Binds a CategoryBean to a category list item, showing the category's name in nameText.
 * setCategory, or setVariable with id 8, stores the bean, marks bit 0x1 dirty and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings later copies and clears the dirty
 * bits under the lock and, when either bit is set, writes the name into the text view, or null
 * when the category is null. The selected-state image view is looked up by id only and never
 * bound.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class VClassifyTypeNameItemBindingImpl extends VClassifyTypeNameItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value 2 is the slot in the bindings array where mapBindings stores the view with
        // this id. Slot 0, the root layout, and slot 1, the name text, are filled from view tags
        // instead.
        sViewsWithIds.put(R.id.v_classify_type_selected_iv, 2);
    }

    public VClassifyTypeNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: root layout, name text and selected image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VClassifyTypeNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root layout and name text were found through their tags, which are cleared here once
        // the views are captured.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2. Because
                // executeBindings tests the mask 0x3, the name is still rewritten on the next
                // pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for category. Any other id leaves the binding untouched and returns
        // false, telling the caller the variable does not belong to this layout.
        if (8 == variableId) {
            setCategory((com.bd.ad.v.game.center.model.CategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(com.bd.ad.v.game.center.model.CategoryBean Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 8 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setCategory arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        com.bd.ad.v.game.center.model.CategoryBean category = mCategory;

        // The mask 0x3 covers both the category bit and the invalidate bit. For example, after
        // only setCategory the flags are 0x1, and 0x1 & 0x3 = 0x1, which is not 0, so the name is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the category is null, categoryName keeps its initial null and the text view
            // receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
