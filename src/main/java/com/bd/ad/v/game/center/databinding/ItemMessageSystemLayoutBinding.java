/*
 * Declares the view fields and the bindable bean of a system-message list item. The implementing
 * subclass fills each final view field once through the constructor and supplies
 * setMessagesDetail, which stores the bean and schedules a rebind.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageSystemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.bd.ad.v.game.center.view.NiceImageView avatarView;
    @NonNull
    public final android.view.View popDownAnchor;
    @NonNull
    public final android.view.View popUpAnchor;
    @NonNull
    public final android.widget.Space spaceBottomGap;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final com.bd.ad.v.game.center.view.text.VMediumTextView titleView;
    @NonNull
    public final android.view.View unreadDot;
    /**
     * Holds the current bean for the item. It is protected so the subclass can read it while
     * binding, and it is null until a bean is set.
     */
    @Bindable
    protected com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean mMessagesDetail;

    /**
     * Callers must pass views in the exact parameter order. Swapping two views of the same type,
     * such as the two anchor views, would compile but bind the wrong views.
     */
    protected ItemMessageSystemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.view.NiceImageView avatarView
        , android.view.View popDownAnchor
        , android.view.View popUpAnchor
        , android.widget.Space spaceBottomGap
        , android.widget.TextView contentView
        , android.widget.TextView timeView
        , com.bd.ad.v.game.center.view.text.VMediumTextView titleView
        , android.view.View unreadDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.popDownAnchor = popDownAnchor;
        this.popUpAnchor = popUpAnchor;
        this.spaceBottomGap = spaceBottomGap;
        this.contentView = contentView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.unreadDot = unreadDot;
    }
    /**
     * Implementations store the bean, which may be null, and request a rebind.
     */
    public abstract void setMessagesDetail(@Nullable com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean.MessagesDetailBean MessagesDetail);
}
