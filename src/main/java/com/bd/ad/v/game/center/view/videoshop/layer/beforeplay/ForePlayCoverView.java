/*
 * Full-size cover for ColorForePlayLayer: a RelativeLayout holding one CENTER_CROP ImageView that
 * loads the given ImageBean at high Glide priority when built and again on reloadCover. show and
 * hide only switch visibility between VISIBLE and GONE, and bind ignores its data.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.beforeplay;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.utils.ViewBindingAdapters;
import com.bumptech.glide.Priority;

class ForePlayCoverView extends RelativeLayout implements ForePlayContract.ForePlayView {
    ForePlayContract.Callback callback;
    /**
     * Kept so reloadCover can load the same image again.
     */
    private ImageBean imageBean;
    private ImageView coverView;

    public ForePlayCoverView(Context context, int layerType, ImageBean imageBean) {
        super(context);
        // layerType is applied directly as the colour int behind the image.
        setBackgroundColor(layerType);
        this.imageBean = imageBean;
        this.coverView = new ImageView(context);
        this.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image fills the whole layout, matching the MATCH_PARENT params the layer gives this
        // view.
        addView(this.coverView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ViewBindingAdapters.loadImageBean(this.coverView, imageBean, null, Priority.HIGH, null);
    }

    @Override
    public void setCallback(ForePlayContract.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void bind(Bundle data) {
    }

    @Override
    public void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        this.setVisibility(GONE);
    }

    public void reloadCover() {
        ViewBindingAdapters.loadImageBean(this.coverView, this.imageBean, null, Priority.HIGH, null);
    }
}
