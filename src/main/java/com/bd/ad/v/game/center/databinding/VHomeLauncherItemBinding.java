/*
 * Holds typed handles to every view of one launcher item: the outer LinearLayout, an inner item
 * layout, an avatar, a background image, a download button, install and name texts, a red-dot
 * image and a scroll frame inside a card. It declares no bindable variables, so callers set view
 * contents directly through these public fields. A subclass supplies the views in the order the
 * constructor expects.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VHomeLauncherItemBinding extends ViewDataBinding {
    @NonNull
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headIconLayout;
    @NonNull
    public final com.bd.ad.v.game.center.home.launcherview.LauncherConstraintLayout itemLayout;
    @NonNull
    public final androidx.cardview.widget.CardView scrollParentCard;
    @NonNull
    public final com.bd.ad.v.game.center.view.NiceImageView avatarImage;
    @NonNull
    public final com.bd.ad.v.game.center.view.NiceImageView backgroundImage;
    @NonNull
    public final android.widget.ImageView redDotImage;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout installLayout;
    @NonNull
    public final com.bd.ad.v.game.center.home.launcherview.SrcScrollFrameLayout scrollFrame;
    @NonNull
    public final android.widget.TextView installText;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Each argument is stored unchanged in the matching final field. A subclass passes them in
     * this parameter order, which is not the order of the binding slots.
     */
    protected VHomeLauncherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.view.DownloadButton downloadButton
        , androidx.constraintlayout.widget.ConstraintLayout headIconLayout
        , com.bd.ad.v.game.center.home.launcherview.LauncherConstraintLayout itemLayout
        , androidx.cardview.widget.CardView scrollParentCard
        , com.bd.ad.v.game.center.view.NiceImageView avatarImage
        , com.bd.ad.v.game.center.view.NiceImageView backgroundImage
        , android.widget.ImageView redDotImage
        , android.widget.LinearLayout rootLayout
        , android.widget.RelativeLayout installLayout
        , com.bd.ad.v.game.center.home.launcherview.SrcScrollFrameLayout scrollFrame
        , android.widget.TextView installText
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.headIconLayout = headIconLayout;
        this.itemLayout = itemLayout;
        this.scrollParentCard = scrollParentCard;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.redDotImage = redDotImage;
        this.rootLayout = rootLayout;
        this.installLayout = installLayout;
        this.scrollFrame = scrollFrame;
        this.installText = installText;
        this.nameText = nameText;
    }

}
