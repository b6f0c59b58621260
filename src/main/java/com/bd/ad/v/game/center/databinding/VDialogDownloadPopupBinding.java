/*
 * Holds typed references to the views of the download popup layout, so callers can reach them
 * without looking them up. The views are the download button, the cancel and icon images, and the
 * name and description texts. Subclasses pass each view to the constructor, which stores it once
 * in a final field.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.DownloadButton;

public abstract class VDialogDownloadPopupBinding extends ViewDataBinding {
    public final DownloadButton downloadButton;
    public final ImageView cancelIv;
    public final TextView descriptionTv;
    public final ImageView iconIv;
    public final TextView nameTv;

    protected VDialogDownloadPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          DownloadButton downloadButton, ImageView cancelIv, TextView descriptionTv,
                                          ImageView iconIv, TextView nameTv) {
        // The parent receives the binding component, the root view and the count of observed local
        // fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.cancelIv = cancelIv;
        this.descriptionTv = descriptionTv;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
    }
}
