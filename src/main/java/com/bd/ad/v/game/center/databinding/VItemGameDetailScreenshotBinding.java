/*
 * Abstract binding for a screenshot item made of one NiceImageView. It holds a bindable ImageBean
 * and a bindable selected flag, and inflates R.layout.v_item_game_detail_screenshot so the
 * subclass can load the image into imageView.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class VItemGameDetailScreenshotBinding extends ViewDataBinding {
    @NonNull
    public final NiceImageView imageView;
    @Bindable
    protected ImageBean mImage;
    @Bindable
    protected boolean mSelected;

    /**
     * Implementations store the image and schedule a rebind that loads it into imageView.
     */
    public abstract void setImage(@Nullable ImageBean ImageBean);

    /**
     * Takes a primitive, so the subclass's setVariable unboxes a Boolean to call it, and a null
     * there throws.
     */
    public abstract void setSelected(boolean selected);

    protected VItemGameDetailScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView NiceImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = NiceImageView;
    }

    @NonNull
    public static VItemGameDetailScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VItemGameDetailScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VItemGameDetailScreenshotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_item_game_detail_screenshot, root, attachToRoot, component);
    }

}
