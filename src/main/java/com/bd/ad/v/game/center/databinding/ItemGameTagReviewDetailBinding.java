/*
 * Ties one TagsBean to the tag text on the review detail page. setTag stores the bean, the
 * concrete binding writes its name into tagText, and getTag reads back the bean last stored. Views
 * are built through inflate, whose three-argument form supplies the default binding component.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.TagsBean;

/**
 * Tag of the game on the review detail page.
 */
public abstract class ItemGameTagReviewDetailBinding extends ViewDataBinding {

    public final TextView tagText;

    /**
     * Null until setTag is called; getTag returns it unchanged.
     */
    @Bindable
    protected TagsBean mTag;

    protected ItemGameTagReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    public abstract void setTag(@Nullable TagsBean tag);

    @Nullable
    public TagsBean getTag() {
        return mTag;
    }

    public static ItemGameTagReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameTagReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemGameTagReviewDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_tag_review_detail, parent, attachToParent, component);
    }
}
