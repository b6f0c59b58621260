/*
 * Abstract binding for a recommended-game row. It exposes the download button, icon, intro, name
 * and score views along with a bindable GameSummaryBean. It inflates
 * R.layout.v_item_game_detail_recommend_games so the concrete subclass can fill those views from
 * the summary.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class VItemGameDetailRecommendGamesBinding extends ViewDataBinding {
    @NonNull
    public final DownloadButton btnDownload;
    @NonNull
    public final NiceImageView iconView;
    @NonNull
    public final TextView introView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView scoreView;
    @Bindable
    protected GameSummaryBean mSummary;

    /**
     * Implementations store the summary and schedule a rebind that refreshes the icon and the
     * three text views.
     */
    public abstract void setSummary(@Nullable GameSummaryBean GameSummaryBean);

    /**
     * Parameter order is button, icon, intro, name, score. The subclass passes bindings slots 5,
     * 1, 3, 2 and 4 in that order, so reordering either side swaps views.
     */
    protected VItemGameDetailRecommendGamesBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadButton DownloadButton, NiceImageView NiceImageView, TextView TextView, TextView TextView2, TextView TextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = DownloadButton;
        this.iconView = NiceImageView;
        this.introView = TextView;
        this.nameView = TextView2;
        this.scoreView = TextView3;
    }

    @NonNull
    public static VItemGameDetailRecommendGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VItemGameDetailRecommendGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding registered for this layout id is this type.
        return (VItemGameDetailRecommendGamesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_item_game_detail_recommend_games, root, attachToRoot, component);
    }

}
