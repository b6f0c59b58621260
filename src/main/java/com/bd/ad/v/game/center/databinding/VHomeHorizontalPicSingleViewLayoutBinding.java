/*
 * Abstract binding for a card with a header TextView and a NiceImageView picture, bound to one
 * BaseCardBean. The subclass supplies both views through the constructor and implements setCard,
 * and getCard returns the bean last stored in mCard.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.view.NiceImageView;

/**
 * Single-picture card: header title and picture.
 */
public abstract class VHomeHorizontalPicSingleViewLayoutBinding extends ViewDataBinding {

    public final TextView headerTitle;
    public final NiceImageView picImage;

    @Bindable
    protected BaseCardBean mCard;

    protected VHomeHorizontalPicSingleViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTitle, NiceImageView picImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.picImage = picImage;
    }

    public abstract void setCard(@Nullable BaseCardBean card);

    @Nullable
    public BaseCardBean getCard() {
        return mCard;
    }
}
