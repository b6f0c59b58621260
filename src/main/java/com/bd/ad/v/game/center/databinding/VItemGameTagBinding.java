/*
 * Abstract binding for a tag chip holding one TextView, tagView, and a bindable TagsBean. It
 * inflates R.layout.v_item_game_tag so the subclass can show the tag's name.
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
import com.bd.ad.v.game.center.model.TagsBean;

public abstract class VItemGameTagBinding extends ViewDataBinding {
    @Bindable
    protected TagsBean mTag;
    @NonNull
    public final TextView tagView;

    /**
     * Implementations store the bean in mTag and schedule a rebind that writes its name.
     */
    public abstract void setTagData(@Nullable TagsBean TagsBean);

    protected VItemGameTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = TextView;
    }

    @NonNull
    public static VItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VItemGameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding registered for this layout id is this type.
        return (VItemGameTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_item_game_tag, root, attachToRoot, component);
    }

}
