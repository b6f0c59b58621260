/*
 * Declares typed handles to the title and content text views of a detail info row, plus a bindable
 * ExtraGameInfo. It inflates that row with a caller-chosen parent and attach flag. A subclass
 * implements setExtraGameInfo and copies the info's fields into the text views.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.model.ExtraGameInfo;

public abstract class VItemDetailOtherInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    /**
     * Written only through setExtraGameInfo, which also schedules a rebind.
     */
    @Bindable
    protected ExtraGameInfo mExtraGameInfo;

    protected VItemDetailOtherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public abstract void setExtraGameInfo(@Nullable ExtraGameInfo extraGameInfo);

    @NonNull
    public static VItemDetailOtherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which stays null unless one was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VItemDetailOtherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the parent still supplies layout params
        // but the view is not added; the caller adds it.
        return ViewDataBinding.<VItemDetailOtherInfoBinding>inflateInternal(inflater, R.layout.v_item_detail_other_info, root, attachToRoot, component);
    }
}
