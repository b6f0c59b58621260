/*
 * Container for the cover's loading spinner that forwards show and hide to an inner
 * DefaultLoadingView, becoming visible before showing the spinner and hiding the spinner before
 * going GONE.
 */
package com.bd.ad.v.game.center.view.videoshop.layer.loading;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * 播放封面页loading视图
 */
public class CoverLoadingLayout extends RelativeLayout implements LoadingLayerController.LoadingIndicator {

    private DefaultLoadingView loadingView;

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        loadingView.show();
    }

    @Override
    public void hide() {
        loadingView.hide();
        setVisibility(View.GONE);
    }

    protected CoverLoadingLayout() {
        super(null);
    }
}
