/*
 * Abstract binding for a reserved-game list item. It holds the container, icon and name views,
 * plus the bindable game summary that the subclass renders into them.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ItemMineGameReserveBinding extends ViewDataBinding {

    /**
     * The summary last passed to setGameSummary. It may be null, in which case the subclass passes
     * a null name and a null icon URL on to the views.
     */
    @Bindable
    protected GameSummaryBean mGameSummary;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NiceImageView gameIcon;

    @NonNull
    public final TextView nameText;

    protected ItemMineGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, NiceImageView gameIcon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.gameIcon = gameIcon;
        this.nameText = nameText;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind instead of updating the
     * views at once.
     */
    public abstract void setGameSummary(@Nullable GameSummaryBean gameSummary);

}
