/*
 * Abstract binding for a row with a NiceImageView icon and a TextView name, both bound to one
 * GameSummaryBean. The subclass supplies both views through the constructor and implements
 * setGameSummary, which stores into mGameSummary. getGameSummary returns that stored bean, or null
 * before any set.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.NiceImageView;

/**
 * Game line under a home video card: icon and name.
 */
public abstract class VHomeCardDownloadInfoLayoutBinding extends ViewDataBinding {

    public final NiceImageView iconImage;
    public final TextView nameText;

    @Bindable
    protected GameSummaryBean mGameSummary;

    protected VHomeCardDownloadInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public abstract void setGameSummary(@Nullable GameSummaryBean gameSummary);

    @Nullable
    public GameSummaryBean getGameSummary() {
        return mGameSummary;
    }
}
