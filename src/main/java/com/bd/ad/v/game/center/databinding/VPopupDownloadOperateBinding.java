/*
 * Holds the delete text of a download options popup. It also provides static inflation from a
 * layout inflater, with no parent view, returning the typed binding.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VPopupDownloadOperateBinding extends ViewDataBinding {

    public final TextView deleteApkText;
    protected VPopupDownloadOperateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deleteApkText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.deleteApkText = deleteApkText;
    }

    /**
     * Uses the app-wide default binding component, so callers need not pass one.
     */
    public static VPopupDownloadOperateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VPopupDownloadOperateBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // The null parent with attach set to false means the returned view is detached and unsized
        // by any container. The caller must add it to a window or view itself.
        return (VPopupDownloadOperateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.bd.ad.v.game.center.R.layout.v_popup_download_operate, null, false, bindingComponent);
    }

}
