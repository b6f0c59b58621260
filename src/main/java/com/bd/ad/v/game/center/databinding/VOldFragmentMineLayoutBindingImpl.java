/*
 * Binds the older profile screen: it resolves twenty view slots, two of which are included row
 * layouts, and keeps both child bindings in step with the parent. Dirty bits are 0x1 and 0x2 for
 * changes reported by the children, 0x4 for the user and 0x8 for a full refresh. setUser and
 * invalidateAll set bits and request a rebind. executeBindings then hands the user to the
 * signed-in row and runs both children's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to both children, so they behave as one binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class VOldFragmentMineLayoutBindingImpl extends VOldFragmentMineLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots match the count given to mapBindings. The includes sit inside slot 2, the
        // content layout, and land in slots 4 and 5, in the same order as the two layout names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"v_mine_logined_item", "v_mine_logout_item"},
            new int[] {4, 5},
            new int[] {R.layout.v_mine_logined_item,
                R.layout.v_mine_logout_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_dialog, 3);
        sViewsWithIds.put(R.id.v_mine_gl, 6);
        sViewsWithIds.put(R.id.v_mine_login_connect_rl, 7);
        sViewsWithIds.put(R.id.v_main_login_connect_icon_iv, 8);
        sViewsWithIds.put(R.id.v_mine_login_connect_bt, 9);
        sViewsWithIds.put(R.id.v_mine_login_connect_qq_tv, 10);
        sViewsWithIds.put(R.id.v_mine_question_rl, 11);
        sViewsWithIds.put(R.id.v_main_question_icon_iv, 12);
        sViewsWithIds.put(R.id.v_main_question_bt, 13);
        sViewsWithIds.put(R.id.v_mine_logout_rl, 14);
        sViewsWithIds.put(R.id.v_main_logout_icon_iv, 15);
        sViewsWithIds.put(R.id.v_main_logout_bt, 16);
        sViewsWithIds.put(R.id.tv_mine_guest, 17);
        sViewsWithIds.put(R.id.tv_mine_bind, 18);
        sViewsWithIds.put(R.id.bt_bind, 19);
    }
    /**
     * The root linear layout lives in slot 0. It is kept only here because the base class exposes
     * no field for it.
     */
    private final android.widget.LinearLayout rootLayout;

    public VOldFragmentMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VOldFragmentMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 is for the two included bindings. They are watched as local
        // fields 0 and 1, which are the cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.bd.ad.v.game.center.databinding.VMineLoginedItemBinding) bindings[4]
            , (com.bd.ad.v.game.center.databinding.VMineLogoutItemBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and leaves only the full-refresh bit. The children
                // are invalidated directly because their own flags are separate.
                mDirtyFlags = 0x8L;
        }
        loginedItem.invalidateAll();
        logoutItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children hold their own dirty state, so the parent reports pending work when either
        // child does, even if its own flags are 0.
        if (loginedItem.hasPendingBindings()) {
            return true;
        }
        if (logoutItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of the user
        if (2 == variableId) {
            setUser((com.bd.ad.v.game.center.login.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 and raises property id 2, the same id that setVariable maps to the user.
     */
    public void setUser(com.bd.ad.v.game.center.login.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so lifecycle-aware updates in the rows follow the
        // parent screen.
        loginedItem.setLifecycleOwner(lifecycleOwner);
        logoutItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoginedItemChanged((com.bd.ad.v.game.center.databinding.VMineLoginedItemBinding) object, fieldId);
            case 1 :
                return onLogoutItemChanged((com.bd.ad.v.game.center.databinding.VMineLogoutItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoginedItemChanged(com.bd.ad.v.game.center.databinding.VMineLoginedItemBinding LoginedItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the child marks bit 0x1 and returns true so that a parent rebind is
            // scheduled. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLogoutItemChanged(com.bd.ad.v.game.center.databinding.VMineLogoutItemBinding LogoutItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.login.User user = mUser;

        // Mask 0xc covers the user bit and the full-refresh bit. For example, flags of 0x4 pass
        // the user on, while flags of only 0x1, a change from the child, skip it.
        if ((dirtyFlags & 0xcL) != 0) {

                this.loginedItem.setUser(user);
        }
            // These calls run on every pass, whatever the parent's bits are, so each child applies
            // its own pending changes here.
            executeBindingsOn(loginedItem);
            executeBindingsOn(logoutItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginedItem
        flag 1 (0x2L): logoutItem
        flag 2 (0x4L): user
        flag 3 (0x8L): null
      flag mapping end*/
}
