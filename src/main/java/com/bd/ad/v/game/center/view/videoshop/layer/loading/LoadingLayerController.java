package com.bd.ad.v.game.center.view.videoshop.layer.loading;

/**
 * What the loading layers drive: an indicator shown while the video loads or buffers.
 */
public interface LoadingLayerController {
    interface LoadingIndicator {
        void show();

        void hide();
    }
}
