package com.bd.ad.v.game.center.view.floatingview;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * A tap on the ball (onMagnetClick) must be handled, so a lambda can be the listener; the other
 * callbacks default to a no-op.
 */
public interface MagnetViewListener {
    default void onClick() {

    }

    default void onMagnetAdded(FloatingMagnetView v) {

    }

    void onMagnetClick(FloatingMagnetView v, GameDownloadModel model);

    default void onMagnetRelease(FloatingMagnetView v) {

    }

    default void onMagnetMoveEnd(FloatingMagnetView v) {

    }
}
