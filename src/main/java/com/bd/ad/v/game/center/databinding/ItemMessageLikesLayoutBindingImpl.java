/*
 * Binds one MessagesDetailBean to a message row. setMessagesDetail stores the bean, raises dirty
 * bit 0x1 and asks for a rebind. executeBindings then snapshots and clears the flags. If bit 0x1
 * or the invalidate-all bit 0x2 is set, it reads the bean's like entry, that entry's account, the
 * unread flag and the formatted time, and pushes them into two image loads, four texts and the
 * dot's visibility.
 */
package com.bd.ad.v.game.center.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.BindingAdapters;
import com.bumptech.glide.Priority;

public class ItemMessageLikesLayoutBindingImpl extends ItemMessageLikesLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three unbound views are found by id, in slots 8 to 10. Slots 0 to 7 are the
        // views carrying binding tags in the layout, which is why the constructor clears exactly
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pop_up_anchor, 8);
        sViewsWithIds.put(R.id.space_bottom_gap, 9);
        sViewsWithIds.put(R.id.pop_down_anchor, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new MessagesDetailBean and bit 0x2 a full invalidation; the initial -1 sets
     * both.
     */
    private long mDirtyFlags = -1L;

    public ItemMessageLikesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, seven bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMessageLikesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.avatar.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightTitle.setTag(null);
        this.subTitle.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.unreadDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1, though executeBindings treats both alike through the
                // 0x3 mask.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id this binding accepts, the same id setMessagesDetail passes to
        // notifyPropertyChanged; any other id returns false and stores nothing.
        if (36 == variableId) {
            setMessagesDetail((com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessagesDetail(@Nullable com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean MessagesDetail) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // bean.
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
        // A setMessagesDetail call racing with this pass sets 0x1 again after the reset and so
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses the same bean.
        com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean messagesDetail = mMessagesDetail;

        java.lang.String messagesDetailLikeLogoUrl = null;
        java.lang.String messagesDetailMessageTimeFormat = null;
        java.lang.String messagesDetailLikeAccountAvatar = null;
        int messagesDetailUnReadVisibility = 0;
        java.lang.String messagesDetailLikeAccountNickname = null;
        java.lang.String messagesDetailLikeRightTitle = null;
        java.lang.String messagesDetailLikeSubTitle = null;
        boolean messagesDetailUnRead = false;
        com.bd.ad.v.game.center.message.bean.list.MessageLikeBean messagesDetailLike = null;
        com.bd.ad.v.game.center.message.bean.list.MessageAccountBean messagesDetailLikeAccount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, the like stays null, unread stays false and the time stays
                // null, so the texts are set to null and the dot is GONE.
                if (messagesDetail != null) {
                    // read messagesDetail.like
                    messagesDetailLike = messagesDetail.getLike();
                    // read messagesDetail.unRead
                    messagesDetailUnRead = messagesDetail.isUnRead();
                    // read messagesDetail.messageTimeFormat
                    messagesDetailMessageTimeFormat = messagesDetail.getMessageTimeFormat();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(messagesDetailUnRead) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // the unread dot is shown only for unread messages
                messagesDetailUnReadVisibility = ((messagesDetailUnRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null like leaves the logo URL, both titles and the account null; the account is
            // read as a field, not through a getter.
            if(messagesDetailLike != null) {
                // read messagesDetail.like.logoUrl
                messagesDetailLikeLogoUrl = messagesDetailLike.getLogoUrl();
                // read messagesDetail.like.account
                messagesDetailLikeAccount = messagesDetailLike.account;
                // read messagesDetail.like.rightTitle
                messagesDetailLikeRightTitle = messagesDetailLike.getRightTitle();
                // read messagesDetail.like.subTitle
                messagesDetailLikeSubTitle = messagesDetailLike.getSubTitle();
            }


                // Nickname and avatar URL come from the account only when it is present; otherwise
                // both stay null.
                if (messagesDetailLikeAccount != null) {
                    // read messagesDetail.like.account.nickname
                    messagesDetailLikeAccountNickname = messagesDetailLikeAccount.nickname;
                    // read messagesDetail.like.account.avatar
                    messagesDetailLikeAccountAvatar = messagesDetailLikeAccount.avatar;
                }
        }
        // Example: setMessagesDetail(bean) with unread true and a like whose account is null sets
        // the flags to 0x1. This block then loads the logo URL, passes a null avatar URL, sets
        // both titles and the time, sets a null nickname and makes the dot VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both images go through loadImage with both Drawable arguments, the Priority and the
            // RequestOptions passed as null.
            BindingAdapters.loadImage(this.avatar, messagesDetailLikeAccountAvatar, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            BindingAdapters.loadImage(this.logo, messagesDetailLikeLogoUrl, (Drawable) null, (Drawable) null, (Priority) null, (com.bumptech.glide.request.RequestOptions) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitle, messagesDetailLikeRightTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, messagesDetailLikeSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messagesDetailMessageTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, messagesDetailLikeAccountNickname);
            this.unreadDot.setVisibility(messagesDetailUnReadVisibility);
        }
    }
}
