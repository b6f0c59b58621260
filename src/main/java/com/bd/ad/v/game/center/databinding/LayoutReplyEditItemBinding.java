/*
 * Keeps final references to the seven views of the reply bar, each assigned once in the
 * constructor in the order of its parameters. With no bindable variable or inflate helper
 * declared, nothing here writes to the views; they are reached through these public fields.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Reply bar under the review detail: the input, the like and reply counters and the send button.
 */
public abstract class LayoutReplyEditItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final EditText editText;
    public final ImageView likeIcon;
    public final ImageView replyIcon;
    public final TextView likeCount;
    public final TextView replyCount;
    public final TextView sendButton;

    /**
     * Parameter order must match the order in which the concrete binding passes its views.
     * Same-typed neighbours such as likeCount and replyCount would still compile if swapped and
     * land in the wrong fields.
     */
    protected LayoutReplyEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout container, EditText editText, ImageView likeIcon, ImageView replyIcon,
                                         TextView likeCount, TextView replyCount, TextView sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.editText = editText;
        this.likeIcon = likeIcon;
        this.replyIcon = replyIcon;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.sendButton = sendButton;
    }
}
