/*
 * Declares the binding for one ranking list row. It holds final references to the row's eight
 * views and the bindable game summary, which subclasses accept through setGameSummary.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.GameSummaryBean;

public abstract class VRankingListItemBinding extends ViewDataBinding {


    @Bindable
    protected GameSummaryBean mGameSummary;

    public abstract void setGameSummary(GameSummaryBean gameSummary);

    /**
     * Each view argument is stored in its same-named public field, so a subclass's super call must
     * pass the views in exactly this order.
     */
    protected  VRankingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView introText
        , com.bd.ad.v.game.center.view.DownloadButton downloadButton
        , com.bd.ad.v.game.center.view.NiceImageView iconImage
        , android.widget.ImageView rankImage
        , android.widget.TextView rankText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView nameText
        , android.widget.TextView scoreText
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introText = introText;
        this.downloadButton = downloadButton;
        this.iconImage = iconImage;
        this.rankImage = rankImage;
        this.rankText = rankText;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }
    public final android.widget.TextView introText;
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    public final com.bd.ad.v.game.center.view.NiceImageView iconImage;
    public final android.widget.ImageView rankImage;
    public final android.widget.TextView rankText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView scoreText;
}
