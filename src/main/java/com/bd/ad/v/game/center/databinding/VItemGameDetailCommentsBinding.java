/*
 * Abstract binding for a review row holding one TextView, commentView, and the bindable ReviewBean
 * whose text the concrete subclass shows in it.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.ReviewBean;

public abstract class VItemGameDetailCommentsBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentView;
    @Bindable
    protected ReviewBean mReview;

    protected VItemGameDetailCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentView = TextView;
    }
}
