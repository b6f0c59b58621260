/*
 * Declares typed handles to the views of one download-center list item, from the download button
 * and cover image to the three text lines, and three bindable variables: download info, the
 * adapter's ItemViewHolder and a GameDownloadModel. Subclasses implement the three setters. Only
 * downloadInfo also has a getter here. Both inflate overloads inflate the item layout with a
 * caller-chosen parent and attach flag.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.downloadcenter.adapter.DownloadTaskAdapter;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.ss.android.b.a.d.e;

public abstract class VItemDownloadCenterBinding extends ViewDataBinding {
    @NonNull
    public final com.bd.ad.v.game.center.view.DownloadButton downloadButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    @NonNull
    public final com.bd.ad.v.game.center.view.NiceImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    /**
     * Returned by getDownloadInfo and written only through setDownloadInfo in a subclass.
     */
    @Bindable
    protected e mDownloadInfo;
    /**
     * Holds the adapter's ItemViewHolder for this row, which ties the binding to that holder.
     */
    @Bindable
    protected DownloadTaskAdapter.ItemViewHolder mItemViewHolder;
    @Bindable
    protected GameDownloadModel mGameDownloadModel;

    /**
     * Each view argument is stored unchanged in the final field of the same name, and all of them
     * are exposed publicly.
     */
    protected VItemDownloadCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bd.ad.v.game.center.view.DownloadButton downloadButton
        , View dividerView
        , androidx.constraintlayout.widget.Guideline centerGuideline
        , com.bd.ad.v.game.center.view.NiceImageView coverImage
        , ImageView iconImage
        , LinearLayout infoLayout
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.dividerView = dividerView;
        this.centerGuideline = centerGuideline;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setDownloadInfo(@Nullable e downloadInfo);

    @Nullable
    public e getDownloadInfo() {
        return mDownloadInfo;
    }

    public abstract void setItemViewHolder(@Nullable DownloadTaskAdapter.ItemViewHolder itemViewHolder);

    public abstract void setGameDownloadModel(@Nullable GameDownloadModel gameDownloadModel);

    @NonNull
    public static VItemDownloadCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VItemDownloadCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the parent supplies layout params but does
        // not receive the view, which is the usual pattern for list item views.
        return ViewDataBinding.<VItemDownloadCenterBinding>inflateInternal(inflater, R.layout.v_item_download_center, root, attachToRoot, component);
    }
}
