/*
 * Binds one reply-message list item. A MessagesDetailBean held in mMessagesDetail is turned by
 * executeBindings into text, image URLs and visibilities for the views taken from the inflated
 * layout. setMessagesDetail or setVariable stores the bean, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes the flags and clears
 * them under the lock, then reads and writes views only when one of those two bits is set. Every
 * nested read is null-guarded, so a missing bean or sub-object yields null text and GONE
 * visibility rather than an exception.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

public class ItemMessageReplyLayoutBindingImpl extends ItemMessageReplyLayoutBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null for the include table.
     */
    @SuppressWarnings("androidx.databinding")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that have no binding expression to their slots in the bindings array.
     * Slots 10 to 12 hold the pop-up anchor, the bottom gap and the pop-down anchor, which are
     * passed to the superclass but never written during binding.
     */
    @SuppressWarnings("androidx.databinding")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pop_up_anchor, 10);
        sViewsWithIds.put(R.id.space_bottom_gap, 11);
        sViewsWithIds.put(R.id.pop_down_anchor, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Walks the root view into a 13-slot array (indices 0 to 12), which matches the highest index
     * used below, and hands it to the private constructor.
     */
    public ItemMessageReplyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass field expects. The argument order must match
     * the superclass constructor, and a layout with a view of another type at a slot fails here
     * with ClassCastException.
     */
    private ItemMessageReplyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bd.ad.v.game.center.view.NiceImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.bd.ad.v.game.center.view.text.VMediumTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the tags the layout used to locate bound views, so they no longer look like
        // binding markers.
        this.avatar.setTag(null);
        this.logo.setTag(null);
        // The root and the slot 8 text view have no public field in the superclass, so they are
        // kept here for executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rightTitle.setTag(null);
        this.subTitle.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.contentText.setTag(null);
        this.unreadDot.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets dirty bit 0x2 so the first pass writes every view even before a bean is supplied.
        // With no bean, that pass shows null text and hides the dot and the reply views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than ORing them, so any pending 0x1 is absorbed, because both
        // bits trigger the same full pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still set, that is, between a change and the next
        // executeBindings.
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
        // 36 is the variable id used for messagesDetail. Any other id is refused by returning
        // false and leaves the state untouched. An object that is not a MessagesDetailBean passed
        // with id 36 throws ClassCastException in the cast.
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
        // The field is written before the flag so the rebind reads the new bean. The lock guards
        // only the flags, which are shared with executeBindings.
        this.mMessagesDetail = MessagesDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 36 before the rebind request.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and then zeroing them under the lock means a change made during this
        // pass sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyMyText = null;
        // Reads the field once so the whole pass uses a single bean, even if a setter runs at the
        // same time.
        com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean messagesDetail = mMessagesDetail;
        java.lang.String replyContentReviewContentText = null;
        java.lang.String replyOtherReplyText = null;
        java.lang.String replyOtherAccountNickname = null;
        int unReadDotVISIBLEViewGONE = 0;
        java.lang.String messageTimeFormat = null;
        java.lang.String replyLogoUrl = null;
        int replyIsReplyViewGONEViewVISIBLE = 0;
        java.lang.String replyOtherAccountAvatar = null;

        // Bit 0x1 (new bean) and bit 0x2 (invalidate) both mean recompute everything, and the mask
        // 0x3 covers exactly these two.
        if ((dirtyFlags & 0x3L) != 0) {
                // read message.unRead
                boolean messageUnRead = false;
                // read message.reply
                com.bd.ad.v.game.center.message.bean.list.MessageReplyBean messageReply = null;

                if (messagesDetail != null) {
                    messageUnRead = messagesDetail.isUnRead();
                    // read message.messageTimeFormat
                    messageTimeFormat = messagesDetail.getMessageTimeFormat();
                    messageReply = messagesDetail.getReply();
                }

                // For example, isUnRead() returning true gives VISIBLE for the dot, while a null
                // bean keeps false and gives GONE.
                unReadDotVISIBLEViewGONE = ((messageUnRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read message.reply.isReply
                boolean replyIsReply = false;

                // With no reply object, all reply strings stay null and replyIsReply stays false.
                if (messageReply != null) {
                    // read message.reply.contentReview
                    com.bd.ad.v.game.center.message.bean.list.MessageContentReviewBean replyContentReview = messageReply.contentReview;
                    // read message.reply.otherReply
                    com.bd.ad.v.game.center.message.bean.list.MessageContentBean replyOtherReply = messageReply.otherReply;
                    // read message.reply.otherAccount
                    com.bd.ad.v.game.center.message.bean.list.MessageAccountBean replyOtherAccount = messageReply.otherAccount;
                    replyIsReply = messageReply.isReply();
                    // read message.reply.myReply
                    com.bd.ad.v.game.center.message.bean.list.MessageContentBean replyMyReply = messageReply.myReply;
                    // read message.reply.logoUrl
                    replyLogoUrl = messageReply.getLogoUrl();

                    // The review text needs both contentReview and its content to be non-null. If
                    // either is missing, the right title gets null text.
                    if (replyContentReview != null) {
                        // read message.reply.contentReview.content
                        com.bd.ad.v.game.center.message.bean.list.MessageContentBean replyContentReviewContent = replyContentReview.content;


                        if (replyContentReviewContent != null) {
                            // read message.reply.contentReview.content.text
                            replyContentReviewContentText = replyContentReviewContent.text;
                        }
                    }
                    if (replyOtherReply != null) {
                        // read message.reply.otherReply.text
                        replyOtherReplyText = replyOtherReply.text;
                    }
                    if (replyOtherAccount != null) {
                        // read message.reply.otherAccount.nickname
                        replyOtherAccountNickname = replyOtherAccount.nickname;
                        // read message.reply.otherAccount.avatar
                        replyOtherAccountAvatar = replyOtherAccount.avatar;
                    }
                    if (replyMyReply != null) {
                        // read message.reply.myReply.text
                        replyMyText = replyMyReply.text;
                    }
                }

                // One computed visibility drives both mboundView8 (the own-reply text) and
                // subTitle, so the two always show or hide together.
                replyIsReplyViewGONEViewVISIBLE = ((replyIsReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both image loads pass null for the four optional arguments of
            // BindingAdapters.loadImage, and a null URL is passed through unchanged.
            com.bd.ad.v.game.center.utils.BindingAdapters.loadImage(this.avatar, replyOtherAccountAvatar, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority)null, (com.bumptech.glide.request.RequestOptions)null);
            com.bd.ad.v.game.center.utils.BindingAdapters.loadImage(this.logo, replyLogoUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable) null, (com.bumptech.glide.Priority)null, (com.bumptech.glide.request.RequestOptions)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, replyMyText);
            this.mboundView8.setVisibility(replyIsReplyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitle, replyContentReviewContentText);
            this.subTitle.setVisibility(replyIsReplyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, replyOtherAccountNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, replyOtherReplyText);
            this.unreadDot.setVisibility(unReadDotVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
