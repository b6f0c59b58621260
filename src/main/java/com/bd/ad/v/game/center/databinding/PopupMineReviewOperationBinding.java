/*
 * Holds two text views and inflates them from popup_mine_review_operation. The layout has no bound
 * variables, so the binding only gives typed access to the two views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;

/**
 * Pop-up menu of an own review: modify and delete.
 */
public abstract class PopupMineReviewOperationBinding extends ViewDataBinding {

    public final TextView modifyButton;
    public final TextView deleteButton;

    protected PopupMineReviewOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView modifyButton, TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyButton = modifyButton;
        this.deleteButton = deleteButton;
    }

    public static PopupMineReviewOperationBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupMineReviewOperationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root is
        // placed.
        return (PopupMineReviewOperationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_mine_review_operation, null, false, component);
    }
}
