/*
 * Binds the signed-in user row: it holds a User and, on rebind, shows that user's nick name in the
 * subtitle view and gives the subtitle a fake-bold stroke of 1.4. Setters and invalidateAll set
 * bits in mDirtyFlags under the instance lock and then ask for a rebind. executeBindings later
 * takes and clears those bits in one locked step, so each change is applied once. Bit 0x1 tracks
 * the user, and bit 0x2 tracks the fixed styling, which only a full invalidation sets.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import com.bd.ad.v.game.center.R;

public class VMineLoginedItemBindingImpl extends VMineLoginedItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get fixed slots: the avatar at 2 and the
        // login-days text at 3. Slot 0 is the root and slot 1 is the subtitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_mine_user_avatar_iv, 2);
        sViewsWithIds.put(R.id.login_days_tv, 3);
    }

    public VMineLoginedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VMineLoginedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full refresh sets only the styling bit. The
                // 0x3 mask in executeBindings still refreshes the text from that bit.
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
        // 2 is the variable id of the user
        if (2 == variableId) {
            setUser((com.bd.ad.v.game.center.login.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(com.bd.ad.v.game.center.login.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String userNickName = null;
        com.bd.ad.v.game.center.login.User user = mUser;

        // Mask 0x3 reacts to either bit. After only setUser the flags are 0x1, so the text updates
        // and the 0x2 styling step is skipped. A null user leaves the nick name null, which clears
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.nickName
                    userNickName = user.nickName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userNickName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.bd.ad.v.game.center.utils.ViewBindingAdapters.setFakeBold(this.subtitleText, 1.4f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
      flag mapping end*/
}
