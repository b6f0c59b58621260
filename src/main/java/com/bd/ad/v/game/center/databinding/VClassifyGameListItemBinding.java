/*
 * Declares the views of one row in a categorized game list, with a GameSummaryBean supplying the
 * content. The concrete subclass finds the views and implements setGameSummary, which stores the
 * bean and triggers a rebind. Callers reach the views through the public final fields.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class VClassifyGameListItemBinding extends ViewDataBinding {
    /**
     * Written by setGameSummary in the subclass and read on each executeBindings pass.
     */
    @Bindable
    protected GameSummaryBean mGameSummary;
    public final TextView introText;
    /**
     * The download button is captured but has no value bound to it.
     */
    public final DownloadButton downloadButton;
    public final NiceImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView describeText;

    protected VClassifyGameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView introText, DownloadButton downloadButton, NiceImageView icon,
                                           ConstraintLayout rootLayout, TextView nameText, TextView describeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introText = introText;
        this.downloadButton = downloadButton;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.describeText = describeText;
    }

    public abstract void setGameSummary(GameSummaryBean gameSummary);
}
