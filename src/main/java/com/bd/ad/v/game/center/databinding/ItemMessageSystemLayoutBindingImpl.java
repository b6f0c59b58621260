/*
 * Binds a system-message list item. setMessagesDetail or setVariable stores the bean and sets
 * dirty bit 0x1, and invalidateAll sets 0x2; each request leads to executeBindings, which takes
 * and clears the flags under the lock. That pass reads the bean's system part (header, content and
 * icon URL), the formatted time and the unread state, and writes them to the title, content,
 * avatar, time and dot views. Every nested read is null-guarded, so missing parts give null text
 * and a hidden dot.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ItemMessageSystemLayoutBindingImpl extends ItemMessageSystemLayoutBinding {

    @SuppressWarnings("androidx.databinding")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are no included sub-layouts.
        sIncludes = null;
    }

    @SuppressWarnings("androidx.databinding")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 hold the pop-up anchor, the bottom gap and the pop-down anchor. They are
        // found by ID and passed to the superclass but never written during binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pop_up_anchor, 6);
        sViewsWithIds.put(R.id.space_bottom_gap, 7);
        sViewsWithIds.put(R.id.pop_down_anchor, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessageSystemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses nine slots, indices 0 to 8, matching the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMessageSystemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor. Note that slots 8 and 6 go to
        // popDownAnchor and popUpAnchor, in that order.
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that were used to find the bound views.
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.unreadDot.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write every view even when no bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x2 alone already triggers the full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted; other ids return false and change nothing.
        if (36 == variableId) {
            setMessagesDetail((com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessagesDetail(@Nullable com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean MessagesDetail) {
        // Sets the field first, then the flag under the lock, then notifies and requests a rebind,
        // so the pass sees the new bean.
        this.mMessagesDetail = MessagesDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a concurrent change set new bits and get its
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean messagesDetail = mMessagesDetail;
        java.lang.String systemContent = null;
        java.lang.String messageTimeFormat = null;
        int unReadDotVISIBLEViewGONE = 0;
        java.lang.String headerText = null;
        java.lang.String systemIconUrl = null;

        // The mask 0x3 covers both the variable bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // read message.unRead
                boolean messageUnRead = false;

                if (messagesDetail != null) {
                    // read message.system
                    com.bd.ad.v.game.center.message.bean.list.MessageSystemBean system = messagesDetail.getSystem();
                    messageUnRead = messagesDetail.isUnRead();
                    // read message.messageTimeFormat
                    messageTimeFormat = messagesDetail.getMessageTimeFormat();

                    // A null system part leaves content, header and icon URL null, while time and
                    // unread state still come from the outer bean.
                    if (system != null) {
                        // read message.system.content
                        systemContent = system.content;
                        // read message.system.icon
                        com.bd.ad.v.game.center.model.ImageBean systemIcon = system.icon;
                        // read message.system.header
                        headerText = system.header;


                        // The URL needs both the system part and its icon to be non-null.
                        if (systemIcon != null) {
                            // read message.system.icon.url
                            systemIconUrl = systemIcon.getUrl();
                        }
                    }
                }

                unReadDotVISIBLEViewGONE = ((messageUnRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bd.ad.v.game.center.utils.BindingAdapters.loadImage(this.avatarView, systemIconUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority)null, (com.bumptech.glide.request.RequestOptions)null);
            // Content goes through BindingAdapters.setContentText rather than the plain TextView
            // adapter used for time and title.
            com.bd.ad.v.game.center.utils.BindingAdapters.setContentText(this.contentView, systemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, messageTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, headerText);
            // For example, isUnRead() returning false, or a null bean, gives GONE.
            this.unreadDot.setVisibility(unReadDotVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
