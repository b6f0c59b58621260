/*
 * Abstract binding for a local-game list item that exposes its icon and name views as final
 * fields, assigned once in the constructor; the concrete subclass writes nothing into them.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ItemMineGameLocalBinding extends ViewDataBinding {

    @NonNull
    public final NiceImageView gameIcon;

    @NonNull
    public final TextView gameName;

    protected ItemMineGameLocalBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView gameIcon, TextView gameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

}
