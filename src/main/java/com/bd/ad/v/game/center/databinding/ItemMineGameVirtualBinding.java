/*
 * Abstract binding for a virtual-game list item that exposes its container, icon, name, install
 * label and new-item marker views. The subclass binds no data to them.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ItemMineGameVirtualBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NiceImageView gameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView installText;

    public final ImageView ivNewTip;

    protected ItemMineGameVirtualBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, NiceImageView gameIcon, TextView gameName, TextView installText, ImageView ivNewTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.installText = installText;
        this.ivNewTip = ivNewTip;
    }

}
