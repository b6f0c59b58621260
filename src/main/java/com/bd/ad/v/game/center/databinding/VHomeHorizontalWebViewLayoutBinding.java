/*
 * Declares typed view handles and a bindable WebViewCardBean for the horizontal web-view card
 * layout, and inflates that layout into a binding. A subclass provides setWebViewCard and the
 * actual binding logic. Both inflate overloads pass no parent and do not attach, so the caller
 * must add the returned root view to its hierarchy itself.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.view.NiceImageView;
import com.bd.ad.v.game.center.view.text.VMediumTextView;

public abstract class VHomeHorizontalWebViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NiceImageView coverImage;
    @NonNull
    public final LinearLayout moreGameLayout;
    @NonNull
    public final VMediumTextView headerTitle;
    /**
     * Written only through setWebViewCard in the subclass, which also marks the binding dirty and
     * schedules a rebind.
     */
    @Bindable
    protected WebViewCardBean mWebViewCard;

    protected VHomeHorizontalWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NiceImageView coverImage
        , LinearLayout moreGameLayout
        , VMediumTextView headerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.moreGameLayout = moreGameLayout;
        this.headerTitle = headerTitle;
    }

    public abstract void setWebViewCard(@Nullable WebViewCardBean webViewCard);

    @NonNull
    public static VHomeHorizontalWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VHomeHorizontalWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so layout params that a parent would
        // supply are not applied to the root.
        return ViewDataBinding.<VHomeHorizontalWebViewLayoutBinding>inflateInternal(inflater, R.layout.v_home_horizontal_web_view_layout, null, false, component);
    }
}
